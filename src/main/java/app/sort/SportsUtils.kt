/*
 * Keeps a daily sports tally in stored strings and archives it into a history list.
 * resetDailyIfNeeded compares today's yyyy-MM-dd date with the stored last reset date. When the
 * date changes, it packs the previous day's totals and goals into a SportsRecord, merges that into
 * the list loadRecords parses, writes the list back and clears the totals. Records are
 * comma-separated fields joined by "|", so the writer and loadRecords must keep the same
 * nine-field order. toShortDate and formatProgress only format values for display.
 */
package app.sort

import ads.AdUtils
import belteRio.SportsRecord

object SportsUtils {
    val dayFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
    private val monthDayFormat = java.text.SimpleDateFormat("MM.dd", java.util.Locale.getDefault())
    val yearMonthFormat = java.text.SimpleDateFormat("yyyy年MM月", java.util.Locale.getDefault())

    fun loadRecords(): List<SportsRecord> {
        val recordsStr = AdUtils.getString("sports_records", "")
        if (recordsStr.isEmpty()) return emptyList()
        return try {
            // An entry with fewer than nine fields is dropped, and fields past the ninth are
            // ignored.
            recordsStr.split("|").mapNotNull { entry ->
                val parts = entry.split(",")
                if (parts.size >= 9) {
                    SportsRecord(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7], parts[8])
                } else null
            }
        } catch (e: Exception) {
            // Any exception while parsing returns no records at all, not the ones parsed so far.
            emptyList()
        }
    }

    /** 将 YYYY-MM-DD 转为 MM.DD */
    fun toShortDate(dateStr: String): String {
        return try {
            val d = dayFormat.parse(dateStr)
            // If parsing gives null or throws, the input string is returned unchanged.
            d?.let { monthDayFormat.format(it) } ?: dateStr
        } catch (e: Exception) { dateStr }
    }

    /** 跨天时将上一天数据存档（跳过无数据的日期）并重置 */
    fun resetDailyIfNeeded() {
        val today = dayFormat.format(java.util.Date())
        val lastDate = AdUtils.getString("last_reset_date", "")
        // This runs once per calendar day in the default time zone. On the very first run lastDate
        // is empty, so nothing is archived, but totals are still cleared and today is stored.
        if (lastDate != today) {
            if (lastDate.isNotEmpty()) {
                // 存档上一天的数据
                val steps = AdUtils.getString("sports_steps", "")
                val calories = AdUtils.getString("sports_calories", "")
                val exercise = AdUtils.getString("sports_exercise_time", "")
                val activity = AdUtils.getString("sports_activity_time", "")
                val goalSteps = AdUtils.getString("sports_goal_steps", "")
                val goalCal = AdUtils.getString("sports_goal_calories", "")
                val goalEx = AdUtils.getString("sports_goal_exercise_time", "")
                val goalAct = AdUtils.getString("sports_goal_activity_time", "")

                // 只有至少有任意一项数据时才存档
                val hasAnyData = steps.isNotEmpty() || calories.isNotEmpty() ||
                        exercise.isNotEmpty() || activity.isNotEmpty()

                // Goals alone do not count as data, so a day with only goals set is not archived.
                if (hasAnyData) {
                    val record = SportsRecord(lastDate, steps, calories, exercise, activity, goalSteps, goalCal, goalEx, goalAct)
                    val records = loadRecords().toMutableList()
                    // 查找是否已有同一天的记录，有则覆盖，无则添加到头部
                    val existingIndex = records.indexOfFirst { it.date == record.date }
                    // A record for the same date is replaced in place, and a new date is inserted
                    // at index 0.
                    if (existingIndex >= 0) {
                        records[existingIndex] = record
                    } else {
                        records.add(0, record)
                    }
                    // Fields are written in the same order that loadRecords passes them to
                    // SportsRecord.
                    AdUtils.putValue(
                        "sports_records",
                        records.joinToString("|") { "${it.date},${it.steps},${it.calories},${it.exerciseTime},${it.activityTime},${it.goalSteps},${it.goalCalories},${it.goalExerciseTime},${it.goalActivityTime}" }
                    )
                }
            }
            // 重置累计数据
            AdUtils.putValue("sports_steps", "")
            AdUtils.putValue("sports_calories", "")
            AdUtils.putValue("sports_exercise_time", "")
            AdUtils.putValue("sports_activity_time", "")
            // Only the four totals are cleared and goals are kept. Storing today last marks the
            // reset as done.
            AdUtils.putValue("last_reset_date", today)
        }
    }

    /**
     * An empty value shows as 0, and an empty goal shows as "--". For example, ("1200", "",
     * "kcal") gives "1200/--kcal".
     */
    fun formatProgress(value: String, goal: String, unit: String): String {
        val v = if (value.isEmpty()) "0" else value
        val g = if (goal.isEmpty() || goal == "--") "--" else goal
        return "$v/$g$unit"
    }
}
