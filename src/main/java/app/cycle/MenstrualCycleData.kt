/*
 * Pairs a cycle's start and end dates, both kept as strings.
 */
package app.cycle

data class MenstrualCycleData(
    val startDate: String,
    val endDate: String
)
