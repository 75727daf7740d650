/*
 * Bundles one-argument lambdas that capture nothing into one Function1 class, with caseIndex
 * choosing the branch that invoke runs on its input. The branches set up a NetworkConfig, handle
 * the success and failure callbacks of network requests, and keep the privacy policy links in
 * PrivacyManager and in persisted storage in step. Others turn a SportsEntry into a
 * comma-separated line, copy text to the clipboard, build an Intent and map a SymptomType to its
 * name.
 */
package androidx.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import ads.AdUtils
import app.common.util.CommonUtils
import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.AppCoroutines
import com.dream.baselib.utils.JsonUtils
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.dradedor.ydjkb.splash.HomeActivity
import com.google.gson.Gson
import app.menstrual.model.SymptomType
import network.NetworkInterceptor
import records.SportsEntry

// Shared function object; the case index selects which lambda body runs.
public class CaseFunction1(@JvmField public val caseIndex: Int) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Room's own lambdas over a SQLiteStatement (RoomRawQuery, TriggerBasedInvalidationTracker):
            // Room is not part of this app.
            0, 1, 2 -> throw UnsupportedOperationException("Room lambda $caseIndex: Room is not in this app")
            3 -> {
                val config = input as NetworkConfig
                // The base URL depends on AdUtils.isDebug. The interceptor is appended to the
                // existing list rather than replacing it, so each call on the same config adds one
                // more NetworkInterceptor.
                config.baseUrl = if (AdUtils.isDebug) "http://203.0.113.18:9999/" else "https://app.example/"
                config.okHttpInterceptors = config.okHttpInterceptors + NetworkInterceptor()
                return Unit
            }
            4 -> {
                // This is a no-op callback: the Boolean is only cast, and Unit is returned.
                val it = input as Boolean
                return Unit
            }
            5 -> {
                val msg = input as String
                // On the earnings request's error path, the message is only logged under the
                // NetDataManager tag.
                CommonUtils.logErrorWithTag("NetDataManager", "earningsInfo: " + msg)
                return Unit
            }
            6 -> {
                val response = input as PolicyLinksResponse
                // The fresh response becomes the in-memory value before the persisted copy is
                // checked, so it is used even when storing it is skipped.
                PrivacyManager.policyLinks = response
                val cached = JsonUtils.fromJsonWithClass(AdUtils.getString("PRIVACY_POLICY", ""), PolicyLinksResponse::class.java)
                // The JSON stored under PRIVACY_POLICY is rewritten only when no cached object
                // comes back or the cached one is not equal to the response, and an equal cache is
                // left untouched. Both branches write the same Gson serialization.
                if (cached == null) {
                    AdUtils.putValue("PRIVACY_POLICY", Gson().toJson(response))
                } else if (cached != response) {
                    AdUtils.putValue("PRIVACY_POLICY", Gson().toJson(response))
                }
                CommonUtils.logDebugWithTag("NetDataManager", "getPolicyLinks: " + response + " ")
                return Unit
            }
            7 -> {
                val msg = input as String
                // On the failure path the message is ignored. The in-memory links fall back to
                // whatever the persisted PRIVACY_POLICY JSON parses to, which may be null.
                PrivacyManager.policyLinks = JsonUtils.fromJsonWithClass(AdUtils.getString("PRIVACY_POLICY", ""), PolicyLinksResponse::class.java)
                return Unit
            }
            8 -> {
                val record = input as SportsEntry
                // Builds one comma-separated line of nine fields in the order id, date, type,
                // startTime, duration, distance, calories, steps, note. There is no header and no
                // quoting of field values.
                return StringBuilder().append(record.id).append(",")
                    .append(record.date).append(",").append(record.type).append(",")
                    .append(record.startTime).append(",").append(record.duration).append(",")
                    .append(record.distance).append(",").append(record.calories).append(",")
                    .append(record.steps).append(",").append(record.note).toString()
            }
            9 -> {
                val it = input as View
                // The clicked view is ignored. The application-wide context from AppCoroutines
                // supplies both the clipboard service, looked up by its service name, and the
                // toast.
                val systemService = AppCoroutines.globalContext.getSystemService("clipboard")
                (systemService as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("\u90ae\u7bb1", "support@mail.example"))
                AdUtils.showToast("\u90ae\u7bb1\u5df2\u590d\u5236: support@mail.example", AppCoroutines.globalContext)
                return Unit
            }
            10 -> {
                val context = input as Context
                // This only builds an explicit Intent for HomeActivity from the given context;
                // starting it is left to the caller.
                return Intent(context, HomeActivity::class.java)
            }
            11 -> {
                val it = input as SymptomType
                // Yields the enum constant's declared name, which does not change with the locale.
                return it.name
            }
            // kotlin.time's private Char tests of Duration parsing: the stdlib keeps its own.
            12, 13, 14, 15, 16, 17 -> throw UnsupportedOperationException("kotlin.time lambda $caseIndex: private to the stdlib")
            // Okio's own lambdas over a ZipEntry: Okio is not part of this app.
            else -> throw UnsupportedOperationException("Okio lambda $caseIndex: Okio is not in this app")
        }
    }
}
