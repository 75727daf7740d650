package app.menstrual.model

/**
 * trainingType is a raw Int, and timestamp has no default and must be supplied.
 */
data class TrainingRecord(
    val id: Long,
    val trainingType: Int,
    @JvmField val date: String,
    val timestamp: Long
)
