package admodel

/** Why a splash ad closed (CSJ close types 1..4). */
enum class SplashCloseType { CLICK_SKIP, COUNT_DOWN_OVER, CLICK_JUMP, VIDEO_PLAYER_COMPLETE }
