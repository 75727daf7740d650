package app.menstrual.model

/** How painful the day was. */
enum class PainLevel(val displayName: String) {
    NO_PAIN("无痛感"),
    MILD_PAIN("轻微疼痛"),
    MODERATE_PAIN("中度疼痛"),
    SEVERE_PAIN("严重疼痛"),
    EXTREME_PAIN("剧烈疼痛")
}
