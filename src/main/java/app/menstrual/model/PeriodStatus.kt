package app.menstrual.model

/** Where a day falls in the cycle. */
enum class PeriodStatus(val displayName: String) {
    IN_PERIOD("经期中"),
    NOT_IN_PERIOD("非经期"),
    PREDICTED_PERIOD("预测经期"),
    OVULATION_PERIOD("排卵期"),
    FERTILE("易孕期")
}
