/*
 * Holds one day's activity totals alongside matching goal values, all kept as strings.
 */
package belteRio

data class SportsRecord(
    val date: String,
    val steps: String,
    val calories: String,
    val exerciseTime: String,
    val activityTime: String,
    val goalSteps: String,
    val goalCalories: String,
    val goalExerciseTime: String,
    val goalActivityTime: String
)
