/*
 * Holds one year's cycle statistics as preformatted text fields.
 */
package app.cycle

data class CycleStatisticsData(
    val year: String,
    val periodRange: String,
    val daysSinceLastPeriod: String,
    val bleedingInfo: String,
    val colorInfo: String,
    val painInfo: String,
    val symptomsInfo: String
)
