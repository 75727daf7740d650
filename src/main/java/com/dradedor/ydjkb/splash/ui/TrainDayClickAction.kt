/*
 * Handles the training-day screen's callbacks through an integer code fixed at construction,
 * casting the untyped input to the type that code expects. The codes replace the records, tint the
 * monthly summary, confirm on success, set the selected day or date, close, open a month picker,
 * load an ad, or redraw the check-in buttons. Most branches write activity state first and then
 * refresh the views that read it.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.room.DispatchingFunction0
import androidx.room.IntArgCallback
import app.menstrual.model.CalendarDay
import app.menstrual.model.TrainingRecord
import app.menstrual.model.TrainingSummary
import helper.DatePickerHelper

internal class TrainDayClickAction(
    private val activity: com.dradedor.ydjkb.splash.ui.TrainDayActivity,
    private val action: Int
) : (Any?) -> Unit {
  /**
   * Each action code expects its own type in input, and a mismatched type makes the cast throw.
   */
  override fun invoke(input: Any?) {

            when(action){
              0-> {
                val newRecords = input as List<TrainingRecord>
                // Records must be assigned before refreshCalendar, so that the redraw reads the
                // new list.
                activity.records = newRecords
                activity.refreshCalendar()
              }
              1 -> {
                val summary = input as TrainingSummary
                val summaryText = "本月打卡: ${summary.totalDays}次"
                val spannable = android.text.SpannableString(summaryText)

                val numStr = summary.totalDays.toString()
                // Finds the count to tint. For example, totalDays 7 gives "本月打卡: 7次", with the
                // digit spanning index 6 to 7. The prefix has no digits, so the first match is the
                // count.
                val startIndex = summaryText.indexOf(numStr)
                val endIndex = startIndex + numStr.length

                // indexOf returns -1 when nothing matches, and the guard then skips tinting
                // instead of passing a negative start.
                if (startIndex != -1) {
                  spannable.setSpan(
                      android.text.style.ForegroundColorSpan(
                          android.graphics.Color.parseColor("#FF841A")
                      ),
                      startIndex,
                      endIndex,
                      android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                }
                activity.binding
                    .summaryText.text = spannable
              }
              2 -> {
                val isSuccess = input as Boolean
                // A false result does nothing, because confirmation runs only on success.
                if (isSuccess) {
                  activity.onConfirm()
                }
              }
              3 -> {
                // A null input clears the selection, and the buttons are then redrawn to match it.
                activity.selectedDay = input as String?
                activity.
                updateCheckInButtons()
              }
              4 -> {
                val day = input as CalendarDay
                // Only days of the shown month that are not in the future are selectable, and
                // other taps are ignored.
                if (day.isCurrentMonth &&!day.isFuture) {
                  // Zero-pads the date, so month 3 and day 5 become 03 and 05, and the year is
                  // padded to four digits.
                  val selectedDateStr = "%04d-%02d-%02d".format(activity.currentYear,
                      activity.currentMonth, day.solarDate)
                  activity.viewModel.setSelectedDate(selectedDateStr)

                  // The calendar is redrawn after the view model gets the new date, so the
                  // selection is shown.
                  activity.refreshCalendar()
                }
              }
              5->{
                val view = input as android.view.View
                activity.finish()
              }
              6->{
                val view = input as android.view.View
                android.util.Log.d("BlankFragment3","点击月份选择")
                // 显示日期选择器
                val datePickerManager =
                    DatePickerHelper()

                // Opens the picker on the activity's current year and month, then shows the
                // helper's host, which must be a Dialog or the cast throws.
                datePickerManager.showDatePicker(
                    activity,
                    com.dradedor.ydjkb.splash.ui.BaseActivityActionListener(
                        activity,
                        1
                    ),
                    activity.
                    currentYear,
                    activity.
                    currentMonth,
                    true
                )

                (datePickerManager.host as android.app.Dialog).
                show()
              }
              7->{
                val clickedView = input as android.view.View
                kotlinx.coroutines.AdLoader.loadAd(
                    activity,
                    activity,
                    "valuation_ad_on_sportday",
                    DispatchingFunction0(activity, 9),
                    IntArgCallback(18)
                )
              }
              else ->{
                // Every code above 7 lands here and only redraws the check-in buttons.
                val clickedView = input as android.view.View
                activity.updateCheckInButtons()
              }
            }

  }
}
