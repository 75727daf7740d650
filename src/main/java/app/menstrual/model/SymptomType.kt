package app.menstrual.model

/** Symptoms that can be recorded for a day. */
enum class SymptomType(val displayName: String) {
    CRAMPS("痉挛"),
    HOT_FLASHES("潮热"),
    NAUSEA("恶心"),
    HAIR_LOSS("脱发"),
    CHILLS("发冷"),
    CONSTIPATION("便秘"),
    BLADDER_INCONTINENCE("尿失禁")
}
