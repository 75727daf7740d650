/*
 * Builds inclusive lists of yyyy-MM-dd day strings between two dates with the shared companion
 * formatters, and holds month-day and year formatters next to them.
 */
package app.cycle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class CycleDateUtils {
    companion object {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val monthDayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())

        val yearFormat = SimpleDateFormat("yyyy年", Locale.getDefault())

        /**
         * Steps one day at a time from start through end inclusive. An empty end means start plus
         * four days, which gives five strings. An end earlier than start gives an empty list.
         */
        fun getDateRange(startDate: String, endDate: String): List<String> {
            try {
                // 解析日期
                val startDay = dayFormat.parse(startDate)!!
                var endDay: Date
                if (endDate.isNotEmpty()) {
                    endDay = dayFormat.parse(endDate)!!
                } else {
                    // 未给出结束日期时，默认取开始日期后 4 天
                    val calendar = Calendar.getInstance()
                    calendar.time = startDay
                    calendar.add(Calendar.DATE, 4)
                    endDay = calendar.time
                }

                // 生成日期范围
                val dates = mutableListOf<String>()
                val calendar = Calendar.getInstance()
                calendar.time = startDay

                // Both bounds sit at midnight because each comes from a date-only parse or from a
                // calendar offset of one, so comparing whole Date values keeps the last day.
                while (calendar.time <= endDay) {
                    dates.add(dayFormat.format(calendar.time))
                    calendar.add(Calendar.DATE, 1)
                }

                return dates
            } catch (e: Exception) {
                // 解析失败时返回空列表
            }
            // Reached only when a parse or format call throws, including the !! on a null parse
            // result.
            return emptyList()
        }
    }


}
