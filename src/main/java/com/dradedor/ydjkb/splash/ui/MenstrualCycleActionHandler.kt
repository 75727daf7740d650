/*
 * Handles clicks and popup callbacks for the menstrual cycle screen, with the action number fixed
 * at construction choosing what each invoke does. Actions 1 to 4 show an interstitial ad, then
 * open a record popup for the selected date and give it a new handler with action 9 to 12 as its
 * callback, so the popup can make the calendar refresh. Action 8 turns a clicked calendar day into
 * a yyyy-MM-dd selected date, moving the activity's year and month when the day belongs to a
 * neighbouring month. Actions 5 and 6 start other screens, and action 7 shows a bottom-sheet date
 * picker.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradedor.ydjkb.popup.ColorPopup
import com.dradedor.ydjkb.popup.MenstrualPopup
import com.dradedor.ydjkb.popup.PainPopup
import com.dradedor.ydjkb.popup.SymptomsPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.menstrual.model.CalendarDay
import helper.DatePickerHelper

/**
 * 月经周期页面的点击与回调处理，按 action 区分具体操作
 */
class MenstrualCycleActionHandler(
    val activity: MenstrualCycleActivity,
    val action: Int
) : Function1<Any?, Unit> {

    /**
     * Only action 8 reads p1, casting it to CalendarDay; a null or any other type makes that cast
     * throw.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val selectedDate = activity.selectedDate
                // With no selected date nothing happens, not even the ad.
                if (selectedDate != null) {
                    // Action 10 only calls refreshCalendar, so whenever the popup invokes this
                    // callback the month is redrawn.
                    val callback = MenstrualCycleActionHandler(activity, 10)
                    AdManager.showHalfScreenAd("interstitial_ad_on_dialog", activity)
                    val popupView: BasePopupView = MenstrualPopup(activity, selectedDate, callback)
                    val builder = XPopup.Builder(activity)
                    builder.dismissOnBackPressed(true)
                    builder.dismissOnTouchOutside(true)
                    // The builder only serves to produce popupInfo with back-press and
                    // outside-touch dismissal, and that info is set on the view before show() so
                    // those options apply.
                    popupView.popupInfo = builder.popupInfo
                    popupView.show()
                }
            }
            2 -> {
                val selectedDate = activity.selectedDate
                if (selectedDate != null) {
                    val callback = MenstrualCycleActionHandler(activity, 9)
                    AdManager.showHalfScreenAd("interstitial_ad_on_dialog", activity)
                    val popupView: BasePopupView = SymptomsPopup(activity, selectedDate, callback)
                    val builder = XPopup.Builder(activity)
                    builder.dismissOnBackPressed(true)
                    builder.dismissOnTouchOutside(true)
                    popupView.popupInfo = builder.popupInfo
                    popupView.show()
                }
            }
            3 -> {
                val selectedDate = activity.selectedDate
                if (selectedDate != null) {
                    val callback = MenstrualCycleActionHandler(activity, 11)
                    AdManager.showHalfScreenAd("interstitial_ad_on_dialog", activity)
                    val popupView: BasePopupView = ColorPopup(activity, selectedDate, callback)
                    val builder = XPopup.Builder(activity)
                    builder.dismissOnBackPressed(true)
                    builder.dismissOnTouchOutside(true)
                    popupView.popupInfo = builder.popupInfo
                    popupView.show()
                }
            }
            4 -> {
                val selectedDate = activity.selectedDate
                if (selectedDate != null) {
                    val callback = MenstrualCycleActionHandler(activity, 12)
                    AdManager.showHalfScreenAd("interstitial_ad_on_dialog", activity)
                    val popupView: BasePopupView = PainPopup(activity, selectedDate, callback)
                    val builder = XPopup.Builder(activity)
                    builder.dismissOnBackPressed(true)
                    builder.dismissOnTouchOutside(true)
                    popupView.popupInfo = builder.popupInfo
                    popupView.show()
                }
            }
            5 -> {
                activity.startActivity(Intent(activity, NounActivity::class.java))
            }
            6 -> {
                activity.startActivity(Intent(activity, CycleStatisticsActivity::class.java))
            }
            7 -> {
                val picker = DatePickerHelper()
                val callback = BaseActivityActionListener(activity, 0)
                picker.showDatePicker(activity, callback, activity.year, activity.month, false)
                // The cast is nullable, so a null host passes here, but a host of any other type
                // throws ClassCastException.
                val dialog: BottomSheetDialog? = picker.host as BottomSheetDialog?
                // The dialog is expected to be set by showDatePicker(). The !! throws if it is still null.
                dialog!!.show()
            }
            8 -> {
                val calendarDay = p1 as CalendarDay
                val isCurrentMonth = calendarDay.isCurrentMonth
                val solarDate = calendarDay.solarDate
                val date: String
                // Days of the shown month keep the activity's year and month; the format
                // zero-pads, so month 3 and day 7 end in -03-07.
                if (isCurrentMonth) {
                    date = String.format(
                        "%04d-%02d-%02d",
                        activity.year, activity.month, solarDate
                    )
                } else {
                    // 点击非本月的日期时切换到相邻月份：大于 15 号为上个月，否则为下个月
                    val year: Int
                    // Starts at 12 because the January branch never assigns it, which lands that
                    // case on December.
                    var month = 12
                    if (solarDate > 15) {
                        val currentMonth = activity.month
                        // For example, with month 1 shown, a leading day 30 selects month 12 of
                        // the year before; with month 12 shown, a trailing day 2 selects month 1
                        // of the next year.
                        if (currentMonth == 1) {
                            year = activity.year - 1
                        } else {
                            year = activity.year
                            month = currentMonth - 1
                        }
                    } else {
                        val currentMonth = activity.month
                        if (currentMonth == 12) {
                            year = activity.year + 1
                            month = 1
                        } else {
                            year = activity.year
                            month = currentMonth + 1
                        }
                    }
                    // Year and month are stored before refreshCalendar so the redraw switches to
                    // the neighbouring month.
                    activity.year = year
                    activity.month = month
                    date = String.format("%04d-%02d-%02d", year, month, solarDate)
                }
                activity.selectedDate = date
                activity.refreshCalendar()
            }
            // Actions 9 to 11 and every other value, including 12 from PainPopup, only refresh the
            // calendar.
            9 -> {
                activity.refreshCalendar()
            }
            10 -> {
                activity.refreshCalendar()
            }
            11 -> {
                activity.refreshCalendar()
            }
            else -> {
                activity.refreshCalendar()
            }
        }
    }
}
