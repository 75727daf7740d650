package app.menstrual.model

/**
 * 日期与所选颜色的数据模型
 */
data class ColorData(
    val date: String,
    val selectedColor: ColorType? // 标记日期选择的颜色类型
)
