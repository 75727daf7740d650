package app.menstrual.model

/** How heavy the flow was. */
enum class FlowLevel(val displayName: String) {
    LIGHT("量少"),
    MEDIUM("量中"),
    HEAVY("量多")
}
