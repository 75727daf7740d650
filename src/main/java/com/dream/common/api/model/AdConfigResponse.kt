package com.dream.common.api.model

/** The server's ad config: which ad keys are on (adOpVos) and extra values (adInfoVos). */
data class AdConfigResponse(
    val status: Boolean? = null,
    val adInfoVos: List<AdInfoVo> = emptyList(),
    val adOpVos: List<AdOpVo> = emptyList()
) {
    data class AdInfoVo(val opKey: String, val opValue: String?)
    data class AdOpVo(val op: String, val opStatus: String?)
}
