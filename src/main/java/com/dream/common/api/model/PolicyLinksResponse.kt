package com.dream.common.api.model

/** The links of the user agreement and the privacy policy. */
data class PolicyLinksResponse(
    val userAgreement: String?,
    val privacyPolicy: String?
)
