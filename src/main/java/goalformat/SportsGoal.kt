package goalformat

object SportsGoal {
    /** The goal suffix shown after a value: ("8000", "步数") gives "/8000步数", an unset goal "/--步数". */
    @JvmStatic
    fun formatGoal(goal: String, unit: String): String = if (goal.isEmpty()) "/--$unit" else "/$goal$unit"
}
