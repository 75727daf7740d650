/*
 * Aggregate cycle statistics; prediction dates and current cycle day may be null.
 */
package app.menstrual.model

data class CycleSummary(
    val avgCycleLength: Int,
    val avgPeriodLength: Int,
    val lastCycleLength: Int,
    val nextPredictedDate: String?,
    val ovulationDate: String?,
    val totalCycles: Int,
    val currentCycleDay: Int? = null
)
