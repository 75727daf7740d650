package com.dream.baselib.utils

import com.umeng.commonsdk.UMConfigure

/** Whether the statistics SDK has already been initialised in this process. */
object InitGuard {
    fun isInitialized(): Boolean = UMConfigure.isInit
}
