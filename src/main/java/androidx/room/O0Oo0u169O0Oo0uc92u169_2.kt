package androidx.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.sqlite.SQLiteStatement
import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.AppCoroutines
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.dradedor.ydjkb.splash.HomeActivity
import formatting.LogFormatter
import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2
import logging.Logger2
import app.menstrual.model.SymptomType
import network.NetworkInterceptor
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import belteRio.SportsRecord
import utils.AppHelper

// Shared function object; the case index selects which lambda body runs.
public class O0Oo0u169O0Oo0uc92u169_2(@JvmField public val oOoOŞoOoO๓Ş: Int) : Function1<Any?, Any?> {
    /**
     * The input is cast to the type this case expects, so passing any other type throws
     * ClassCastException. Cases that only have side effects return Unit.
     */
    public override fun invoke(input: Any?): Any? {
        when (oOoOŞoOoO๓Ş) {
            0 -> {
                val it = input as SQLiteStatement
                return RoomRawQuery.oOooOęoOooOၑę(it)
            }
            1 -> {
                val it = input as SQLiteStatement
                return oOooOęoOooOၑę(it)
            }
            2 -> {
                val it = input as SQLiteStatement
                return TriggerBasedInvalidationTracker.oOooOęoOooOၑę(it)
            }
            3 -> {
                val config = input as NetworkConfig
                // The base URL depends on AppHelper.isDebug. The interceptor is appended to the
                // existing list rather than replacing it, so each call on the same config adds one
                // more NetworkInterceptor.
                config.baseUrl = if (AppHelper.isDebug) "http://203.0.113.18:9999/" else "https://app.example/"
                config.okHttpInterceptors = config.okHttpInterceptors + NetworkInterceptor()
                return Unit
            }
            4 -> {
                // Case 4 ignores its Boolean and does nothing.
                val it = input as Boolean
                return Unit
            }
            5 -> {
                val msg = input as String
                Logger2.logErrorWithTag("NetDataManager", "earningsInfo: " + msg)
                return Unit
            }
            6 -> {
                val response = input as PolicyLinksResponse
                PrivacyManager.policyLinks = response
                // The response is persisted under "PRIVACY_POLICY" when nothing is cached or the
                // cached value is not equal to it. An equal response skips the write but is still
                // assigned above.
                val cached = o0000u1a0o0000ub4bu1a0_2.O0oOOŲO0oOOࢲŲ()
                if (cached == null) {
                    o0000u1a0o0000ub4bu1a0_2.OoOO0ƏOoOO0ҞƏ("PRIVACY_POLICY", response)
                } else if (cached != response) {
                    o0000u1a0o0000ub4bu1a0_2.OoOO0ƏOoOO0ҞƏ("PRIVACY_POLICY", response)
                }
                Logger2.logInfo("NetDataManager", "getPolicyLinks: " + response + " ")
                return Unit
            }
            7 -> {
                val msg = input as String
                // The message is not used here. Policy links fall back to the cached value, which
                // may be null.
                PrivacyManager.policyLinks = o0000u1a0o0000ub4bu1a0_2.O0oOOŲO0oOOࢲŲ()
                return Unit
            }
            8 -> {
                val record = input as SportsRecord
                // This builds one comma-joined line of nine fields in a fixed order: id, date,
                // type, startTime, duration, distance, calories, steps, note.
                return LogFormatter.builderOf(record.id, ",")
                    .append(record.date).append(",").append(record.type).append(",")
                    .append(record.startTime).append(",").append(record.duration).append(",")
                    .append(record.distance).append(",").append(record.calories).append(",")
                    .append(record.steps).append(",").append(record.note).toString()
            }
            9 -> {
                val it = input as View
                // The clicked view is not used. The clipboard and toast use the context from
                // AppCoroutines, not the view's context.
                val systemService = AppCoroutines.getContext().getSystemService("clipboard")
                (systemService as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("\u90ae\u7bb1", "support@mail.example"))
                AppHelper.showToast("\u90ae\u7bb1\u5df2\u590d\u5236: support@mail.example", AppCoroutines.getContext())
                return Unit
            }
            10 -> {
                val context = input as Context
                // The intent is only built here. Starting it is left to the caller.
                return Intent(context, HomeActivity::class.java)
            }
            11 -> {
                val it = input as SymptomType
                // This returns the enum constant's name, so renaming a SymptomType constant
                // changes the returned string.
                return it.name
            }
            12 -> return kotlin.time.O00ooťO00ooӂť(input as Char)
            13 -> return kotlin.time.oOooOęoOooOၑę(input as Char)
            14 -> return kotlin.time.oOoooĚoOoooюĚ(input as Char)
            15 -> return kotlin.time.oOOooşoOOooವş(input as Char)
            16 -> return kotlin.time.oOoOŞoOoO๓Ş(input as Char)
            17 -> return kotlin.time.`O000oŠO000o͗Š`(input as Char)
            18 -> return ResourceFileSystem.oOoooĚoOoooюĚ(input as ZipEntry)
            else -> return okio.internal.oOooOęoOooOၑę(input as ZipEntry)
        }
    }
}
