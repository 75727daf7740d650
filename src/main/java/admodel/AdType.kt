package admodel

/** Ad formats that are reported when shown. */
enum class AdType { VIDEO, SPLASH }
