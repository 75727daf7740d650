package app.sort

/**
 * 步数数据
 */
data class StepData(
    val steps: Int,
    val calories: Int,
    val walkingTime: Int,
    val date: String
)
