package app.menstrual.model

/** Colour of the flow. */
enum class ColorType(val displayName: String) {
    BRIGHT_RED("鲜红色"),
    DARK_RED("暗红色"),
    LIGHT_RED("浅红色"),
    BROWN("褐色"),
    BLACK("黑色")
}
