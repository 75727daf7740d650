package app.menstrual.model

/** Whether a period day had bleeding. */
enum class BleedingStatus(val displayName: String) {
    HAS_BLEEDING("有出血"),
    NO_BLEEDING("无出血")
}
