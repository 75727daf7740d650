package app.menstrual.model

/** Kind of a day's menstrual record, as stored and as shown on the calendar. */
enum class RecordType(val displayName: String) {
    MENSTRUAL("月经期"),
    PREDICTED_MENSTRUAL("预测经期"),
    OVULATION("排卵日"),
    FERTILE("易孕期"),
    PREDICTED("预测")
}
