package app.menstrual.model

/**
 * 日历天数据类
 */
data class CalendarDay(
    val solarDate: Int, // 公历日期
    val lunarDate: String, // 农历日期
    val isCurrentMonth: Boolean = true, // 是否是当前月
    val isToday: Boolean = false, // 是否是今天
    val isFuture: Boolean = false, // 是否是未来日期
    val isCheckedIn: Boolean = false, // 是否已打卡
    val isSelected: Boolean = false, // 是否被选中
    val menstrualType: RecordType? = null // 月经期类型
)
