/*
 * Stores one cycle, with its start and end dates kept as strings.
 */
package app.menstrual.model

/**
 * The secondary constructor leaves endDate null, sets isComplete false and stamps
 * System.currentTimeMillis().
 */
data class MenstrualCycle(
    val id: Long,
    val startDate: String,
    val endDate: String?,
    val cycleLength: Int,
    val periodLength: Int,
    val isComplete: Boolean,
    val timestamp: Long
) {
    // Helper constructor for creating new cycles
    constructor(id: Long, startDate: String, cycleLength: Int, periodLength: Int) : this(
        id = id,
        startDate = startDate,
        endDate = null,
        cycleLength = cycleLength,
        periodLength = periodLength,
        isComplete = false,
        timestamp = System.currentTimeMillis()
    )
}
