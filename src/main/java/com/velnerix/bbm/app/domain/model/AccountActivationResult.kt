package com.velnerix.bbm.app.domain.model

/**
 * The result of activating an account: the profile and basket the customer had before (the origin
 * ones), so that basket can be merged into the activated account.
 */
data class AccountActivationResult(
    val originProfileId: String?,
    val originBasketId: String?
)
