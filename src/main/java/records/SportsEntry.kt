package records

/** One exercise entry: what the CSV export writes (one line per entry) and what entries are matched by (id). */
data class SportsEntry(
    val id: Long,
    val date: String,
    val type: String,
    val startTime: String,
    val duration: String,
    val distance: String,
    val calories: String,
    val steps: String,
    val note: String
)
