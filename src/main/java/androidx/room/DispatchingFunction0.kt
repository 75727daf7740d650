/*
 * Lets one Function0 class stand in for many small lambdas: the constructor fixes a target object
 * and a case number, and invoke casts the target to the type that case needs and runs its action.
 * Some cases just delegate to a Callable, a Runnable or another Function0. Others run app actions:
 * relaunching the splash screen from the application, toggling period dates on a cycle calendar,
 * starting the splash flow, opening a sports record popup and confirming a training day. The
 * calendar and splash cases read and write flags and date strings through AdUtils key-value calls.
 * Cases with no action here throw UnsupportedOperationException.
 */
package androidx.room

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ads.AdUtils
import app.common.util.CommonUtils
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.App
import com.dradedor.ydjkb.popup.SportsRecordPopup
import com.dradedor.ydjkb.splash.ui.FragmentIndexHolder
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.dradedor.ydjkb.splash.ui.SplashAdCallback
import com.dradedor.ydjkb.splash.ui.SplashActivity
import com.dradedor.ydjkb.splash.ui.SportsFragment
import com.dradedor.ydjkb.splash.ui.TrainDayActivity
import com.dradedor.ydjkb.splash.ui.runSplashAd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.cycle.CycleDateHelper
import java.util.concurrent.Callable
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.launch

/**
 * Dispatches a zero-argument call to one of several actions, chosen by [caseIndex].
 */
class DispatchingFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * Each case casts target to the type that case expects, so a target of any other type throws
     * ClassCastException. Cases 5-9 are the app's; the others were Room/OkHttp/Okio/kotlin lambdas.
     */
    override fun invoke(): Any? {
        // caseIndex is fixed at construction, so an instance takes the same branch on every call;
        // negative indices and any above 11 fall to the else branch and throw.
        when (caseIndex) {
            // The Callable's result is passed back unchanged, null included.
            0 -> return (target as Callable<*>).call()
            1 -> {
                (target as Runnable).run()
                // A Runnable has no result, so Unit is returned to satisfy the Function0 return
                // type.
                return kotlin.Unit
            }
            // Room's own lambdas (SharedSQLiteStatement, AndroidSQLiteDriverConnectionPool,
            // FrameworkSQLiteOpenHelper): Room is not part of this app.
            2, 3, 4 -> throw UnsupportedOperationException("Room lambda $caseIndex: Room is not in this app")
            5 -> {
                val app: App = target as App

                // The flag defaults to false, so nothing is launched until the agreement has been
                // stored as true.
                val agreed = AdUtils.getBool("privacy_agreed", false)
                if (agreed && AdManager.queryKeyState("bg_splash_ad")) {
                    val intent = Intent(app, SplashActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("type", "Foreground")
                    intent.putExtras(bundle)
                    // startActivity is called on the application Context rather than an Activity,
                    // and Android requires NEW_TASK in that case or it throws
                    // AndroidRuntimeException.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(intent)
                }

                return kotlin.Unit
            }
            6 -> {
                val activity: MenstrualCycleActivity = target as MenstrualCycleActivity
                // When no date is selected nothing is changed or shown, and invoke returns null
                // instead of Unit.
                val selectedDate = activity.selectedDate
                if (selectedDate != null) {
                    CommonUtils.logDebugWithTag("MenstrualDataManager", "=== handleButtonClick ===")
                    CommonUtils.logDebugWithTag("MenstrualDataManager", "点击日期: " + selectedDate)
                    CommonUtils.logDebugWithTag("MenstrualDataManager", "是否当月: " + CycleDateHelper.isCurrentMonth(selectedDate))

                    var message = ""

                    // The first matching check wins, so a date that is a stored start is always
                    // treated as a start before the end-date checks run; the else branch records a
                    // new start.
                    when {
                        CycleDateHelper.isStartDate(selectedDate) -> {
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "取消月经开始记录")
                            val lastStartDate = CycleDateHelper.getStartDate(selectedDate)
                            // An empty result means no start is stored, so the clearing is skipped
                            // but the cancel message is still shown.
                            if (lastStartDate.isNotEmpty()) {
                                try {
                                    val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                                    val calendar = java.util.Calendar.getInstance()
                                    // A string that does not parse throws ParseException, which
                                    // the catch below logs while leaving both keys untouched.
                                    calendar.time = format.parse(lastStartDate)!!

                                    val year = calendar.get(java.util.Calendar.YEAR)
                                    // Calendar.MONTH is zero-based: for a stored date in the third
                                    // month, month is 2, the keys end in _<year>_2, and the log
                                    // below prints month + 1, which is 3.
                                    val month = calendar.get(java.util.Calendar.MONTH)

                                    // These keys address the month of the stored start date, not
                                    // the month of the latest period: the selected date is that start.
                                    val startKey = "menstrual_start_date_${year}_${month}"
                                    val endKey = "menstrual_end_date_${year}_${month}"

                                    CommonUtils.logDebugWithTag("MenstrualDataManager", "清除月份数据: $year-${month + 1}")
                                    // Both keys are overwritten with empty strings rather than
                                    // removed.
                                    AdUtils.putValue(startKey, "")
                                    AdUtils.putValue(endKey, "")
                                } catch (e: Exception) {
                                    CommonUtils.logErrorWithTagAndThrowable("MenstrualDataManager", "清除数据失败", e)
                                }
                            }
                            message = "已取消月经记录"
                        }
                        CycleDateHelper.isEndDate(selectedDate) -> {
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "取消月经结束记录")
                            // This two-argument call passes an empty string together with the
                            // selected date.
                            CycleDateHelper.saveEndDate("", selectedDate)
                            message = "已取消结束日期"
                        }
                        CycleDateHelper.canSetEndDate(selectedDate) -> {
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "设置月经结束日期")
                            // The one-argument overload is called with the selected date to store
                            // it as the end.
                            CycleDateHelper.saveEndDate(selectedDate)
                            message = "已设置月经结束"
                        }
                        else -> {
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "设置月经开始日期")
                            // Save the selected start date and clear the end date of its month
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "=== saveStartDate ===")
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "输入日期: $selectedDate")
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "是否当月: ${CycleDateHelper.isCurrentMonth(selectedDate)}")

                            // Both keys are built from the same selected date, so the start and
                            // its end address the same slot.
                            val startKey = CycleDateHelper.buildKey(selectedDate, "menstrual_start_date_")
                            val endKey = CycleDateHelper.buildKey(selectedDate, "menstrual_end_date_")
                            CommonUtils.logDebugWithTag("MenstrualDataManager", "存储key: $startKey")

                            // The two branches differ only in what they log; the values stored
                            // below are the same either way.
                            if (CycleDateHelper.isCurrentMonth(selectedDate)) {
                                CommonUtils.logDebugWithTag("MenstrualDataManager", "当月操作：记录月经开始并可生成预测")
                            } else {
                                CommonUtils.logDebugWithTag("MenstrualDataManager", "其他月份操作：记录月经开始但不生成预测")
                            }

                            AdUtils.putValue(startKey, selectedDate)
                            // Clearing the end key keeps an older end date from pairing with the
                            // new start.
                            AdUtils.putValue(endKey, "")
                            message = "已设置月经开始"
                        }
                    }

                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    // The calendar is redrawn after the store has changed, so it shows the new
                    // state.
                    activity.refreshCalendar()
                    return kotlin.Unit
                }

                return null
            }
            7 -> {
                val activity: SplashActivity = target as SplashActivity
                val splashActivity = activity

                // The progress job is started before either splash path is chosen.
                splashActivity.progressJob.start()
                // FirstLaunch defaults to true, so until it is stored as false, runSplashAd runs
                // in a coroutine in the activity's lifecycleScope, which is cancelled when the
                // activity is destroyed.
                if (AdUtils.getBool("FirstLaunch", true)) {
                    splashActivity.lifecycleScope.launch { splashActivity.runSplashAd() }
                } else {
                    // The return value reports whether the full-screen ad was shown;
                    // SplashAdCallback is given the activity.
                    val isShowAd = AdManager.showFullScreenAd("splash_ad", splashActivity, SplashAdCallback(splashActivity))
                    // navigateAfterSplash is called here only when the full-screen ad was not shown.
                    if (!isShowAd) {
                        splashActivity.navigateAfterSplash()
                    }
                }

                return kotlin.Unit
            }
            8 -> {
                val fragment: SportsFragment = target as SportsFragment

                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is not attached, so this case assumes it is.
                AdManager.showHalfScreenAd("interstitial_ad_on_dialog", fragment.requireActivity())

                val popup: BasePopupView = SportsRecordPopup(fragment.requireContext())
                val builder = XPopup.Builder(fragment.requireContext())
                builder.autoDismiss(true)
                val callback = FragmentIndexHolder(fragment, 1)
                // The popup is built directly rather than by the builder, so the builder's
                // settings, autoDismiss included, reach it only through this popupInfo, on which
                // the callback is also set.
                val resultListener = builder.popupInfo
                resultListener.xPopupCallback = callback
                popup.popupInfo = resultListener
                popup.show()

                return kotlin.Unit
            }
            9 -> {
                val activity: TrainDayActivity = target as TrainDayActivity
                // All the work is delegated to the activity's onConfirm.
                activity.onConfirm()
                return kotlin.Unit
            }
            // kotlin.time.AbstractLongTimeSource's lazy zero reading (its protected read()).
            10 -> throw UnsupportedOperationException("kotlin.time lambda 10: AbstractLongTimeSource.read() is protected")
            // OkHttp's Handshake.peerCertificates: the certificates, or none when the peer is unverified.
            11 -> return try {
                (target as Function0<*>).invoke()
            } catch (e: SSLPeerUnverifiedException) {
                // An unverified peer yields an empty list instead of an exception; any other
                // exception from the wrapped function propagates.
                emptyList<Any>()
            }
            // OkHttp's / Okio's own lambdas (ConnectPlan, Http2Connection, RealWebSocket,
            // ResourceFileSystem): OkHttp and Okio are not part of this app.
            else -> throw UnsupportedOperationException("OkHttp/Okio lambda $caseIndex: OkHttp is not in this app")
        }
    }
}
