package androidx.room

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.App
import com.dradedor.ydjkb.popup.SportsRecordPopup
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.dradedor.ydjkb.splash.ui.SplashAdCallback
import com.dradedor.ydjkb.splash.ui.SplashAdCoroutine
import com.dradedor.ydjkb.splash.ui.SportsDialogCallback
import com.dradedor.ydjkb.splash.ui.SplashActivity
import com.dradedor.ydjkb.splash.ui.SportsFragment
import com.dradedor.ydjkb.splash.ui.TrainDayActivity
import com.lxj.xpopup.core.BasePopupView
import app.cycle.CycleDateHelper
import dialog.PermissionDialogBuilder
import logging.Logger
import preferences.AppHelper
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function0
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2
import kotlinx.coroutines.oOOO0u1dfoOOO0u821u1df_2
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem

/**
 * Dispatches a zero-argument call to one of several actions, chosen by [caseIndex].
 */
class DispatchingFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * Each case casts target to the type that case expects, so a target of any other type throws
     * ClassCastException. Any index above 15 falls through to the ResourceFileSystem case.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return RoomDatabase.`oOoOŞoOoO๓Ş`(target as Callable<*>)
            1 -> return RoomDatabase.`O000oŠO000o͗Š`(target as Runnable)
            2 -> return SharedSQLiteStatement.`oOooOęoOooOၑę`(target as SharedSQLiteStatement)
            3 -> return AndroidSQLiteDriverConnectionPool.`oOooOęoOooOၑę`(target as AndroidSQLiteDriverConnectionPool)
            4 -> return FrameworkSQLiteOpenHelper.`oOooOęoOooOၑę`(target as FrameworkSQLiteOpenHelper)
            5 -> {
                val app: App = target as App

                val agreed = AppHelper.getBoolean("privacy_agreed", false)
                // The foreground splash opens only when the privacy flag is stored as true and the
                // "bg_splash_ad" key state allows it.
                if (agreed && AdManager.queryKeyState("bg_splash_ad")) {
                    val intent = Intent(app, SplashActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("type", "Foreground")
                    intent.putExtras(bundle)
                    // The context here is the App, not an Activity, and starting an activity from
                    // it requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(intent)
                }

                return kotlin.Unit
            }
            6 -> {
                val activity: MenstrualCycleActivity = target as MenstrualCycleActivity
                val selectedDate = activity.selectedDate
                if (selectedDate != null) {
                    Logger.d("MenstrualDataManager", "=== handleButtonClick ===")
                    Logger.d("MenstrualDataManager", "点击日期: " + selectedDate)
                    Logger.d("MenstrualDataManager", "是否当月: " + CycleDateHelper.isCurrentMonth(selectedDate))

                    var message = ""

                    // Branch order matters. A date that is the stored start is cancelled before
                    // any end-date rule is tried, and a date becomes a new start only when none of
                    // the first three rules match.
                    when {
                        CycleDateHelper.isStartDate(selectedDate) -> {
                            Logger.d("MenstrualDataManager", "取消月经开始记录")
                            val lastStartDate = CycleDateHelper.getStartDate()
                            // An empty stored start date skips clearing entirely.
                            if (lastStartDate.isNotEmpty()) {
                                // A parse failure is only logged. The keys stay as they were, yet
                                // the toast still reports the cancellation.
                                try {
                                    val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                                    val calendar = java.util.Calendar.getInstance()
                                    calendar.time = format.parse(lastStartDate)!!

                                    val year = calendar.get(java.util.Calendar.YEAR)
                                    // Calendar.MONTH is zero-based, so the keys carry 0 to 11
                                    // while the log adds 1. A March start date gives the key
                                    // suffix "_2" and logs month 3.
                                    val month = calendar.get(java.util.Calendar.MONTH)

                                    // These keys address the month of the stored start date, not
                                    // the month of selectedDate.
                                    val startKey = "menstrual_start_date_${year}_${month}"
                                    val endKey = "menstrual_end_date_${year}_${month}"

                                    Logger.d("MenstrualDataManager", "清除月份数据: $year-${month + 1}")
                                    AppHelper.putString(startKey, "")
                                    AppHelper.putString(endKey, "")
                                } catch (e: Exception) {
                                    Logger.e("MenstrualDataManager", "清除数据失败", e)
                                }
                            }
                            message = "已取消月经记录"
                        }
                        CycleDateHelper.isEndDate(selectedDate) -> {
                            Logger.d("MenstrualDataManager", "取消月经结束记录")
                            CycleDateHelper.saveEndDate("")
                            message = "已取消结束日期"
                        }
                        CycleDateHelper.canSetEndDate(selectedDate) -> {
                            Logger.d("MenstrualDataManager", "设置月经结束日期")
                            CycleDateHelper.saveEndDate(selectedDate)
                            message = "已设置月经结束"
                        }
                        else -> {
                            Logger.d("MenstrualDataManager", "设置月经开始日期")
                            // Save the selected start date and clear the end date of its month
                            Logger.d("MenstrualDataManager", "=== saveStartDate ===")
                            Logger.d("MenstrualDataManager", "输入日期: $selectedDate")
                            Logger.d("MenstrualDataManager", "是否当月: ${CycleDateHelper.isCurrentMonth(selectedDate)}")

                            val startKey = CycleDateHelper.buildKey(selectedDate, "menstrual_start_date_")
                            val endKey = CycleDateHelper.buildKey(selectedDate, "menstrual_end_date_")
                            Logger.d("MenstrualDataManager", "存储key: $startKey")

                            // Both branches only log. The start date is stored the same way for
                            // the current month and other months.
                            if (CycleDateHelper.isCurrentMonth(selectedDate)) {
                                Logger.d("MenstrualDataManager", "当月操作：记录月经开始并可生成预测")
                            } else {
                                Logger.d("MenstrualDataManager", "其他月份操作：记录月经开始但不生成预测")
                            }

                            AppHelper.putString(startKey, selectedDate)
                            // A new start also empties that month's end key, so an earlier end
                            // date does not carry over.
                            AppHelper.putString(endKey, "")
                            message = "已设置月经开始"
                        }
                    }

                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    activity.refreshCalendar()
                    return kotlin.Unit
                }

                // With no selected date nothing is saved, shown or refreshed, and null is returned
                // instead of Unit.
                return null
            }
            7 -> {
                val activity: SplashActivity = target as SplashActivity
                val splashActivity = activity

                (splashActivity.progressJob as oOOO0u1dfoOOO0u821u1df_2).`o000OƢo000OཱƢ`()
                // A missing "FirstLaunch" entry counts as a first launch and takes the coroutine
                // path instead of the full-screen ad.
                if (AppHelper.getBoolean("FirstLaunch", true)) {
                    o0000u1a0o0000ub4bu1a0_2.`OoO0ƊOoO0јƊ`(splashActivity.lifecycleScope, null, null, SplashAdCoroutine(splashActivity, null), 3)
                } else {
                    val isShowAd = AdManager.showFullScreenAd("splash_ad", splashActivity, SplashAdCallback(splashActivity))
                    // navigateNext is called here only when the full-screen ad was not shown.
                    if (!isShowAd) {
                        splashActivity.navigateNext()
                    }
                }

                return kotlin.Unit
            }
            8 -> {
                val fragment: SportsFragment = target as SportsFragment

                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached.
                AdManager.showHalfScreenAd("interstitial_ad_on_dialog", fragment.requireActivity())

                val popup: BasePopupView = SportsRecordPopup(fragment.requireContext())
                val builder = PermissionDialogBuilder(fragment.requireContext())
                builder.setFlag(true)
                val callback = SportsDialogCallback(fragment, 1)
                val resultListener = builder.resultListener
                resultListener.callback = callback
                // The result listener gets its callback before it is set on the popup, and both
                // happen before the popup's final call.
                popup.`oOoOŞoOoO๓Ş` = resultListener
                popup.`O0oOOŲO0oOOࢲŲ`()

                return kotlin.Unit
            }
            9 -> {
                val activity: TrainDayActivity = target as TrainDayActivity
                activity.onConfirm()
                return kotlin.Unit
            }
            10 -> {
                val source: AbstractLongTimeSource = target as AbstractLongTimeSource
                return AbstractLongTimeSource.`oOooOęoOooOၑę`(source)
            }
            11 -> {
                val block: Function0<*> = target as Function0<*>
                return Handshake.`oOooOęoOooOၑę`(block)
            }
            12 -> {
                val handshake: Handshake = target as Handshake
                return ConnectPlan.`oOooOęoOooOၑę`(handshake)
            }
            13 -> {
                val connection: Http2Connection = target as Http2Connection
                return Http2Connection.`O000oŠO000o͗Š`(connection)
            }
            14 -> {
                val webSocket: RealWebSocket = target as RealWebSocket
                return RealWebSocket.`oOoOŞoOoO๓Ş`(webSocket)
            }
            15 -> {
                val writer: WebSocketWriter = target as WebSocketWriter
                return RealWebSocket.`oOoooĚoOoooюĚ`(writer)
            }
            else -> {
                val fileSystem: ResourceFileSystem = target as ResourceFileSystem
                return ResourceFileSystem.`oOooOęoOooOၑę`(fileSystem)
            }
        }
    }
}
