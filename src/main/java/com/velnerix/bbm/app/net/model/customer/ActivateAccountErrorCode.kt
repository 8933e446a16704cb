package com.velnerix.bbm.app.net.model.customer

/**
 * Error codes the account activation endpoint answers with (the "code" of an error response).
 */
enum class ActivateAccountErrorCode {
    EMAIL_REQUIRED,
    PASSWORD_REQUIRED,
    EMAIL_INVALID,
    INVALID_CREDENTIALS,
    VERIFICATION_LINK_REQUIRED,
    VERIFICATION_LINK_EXPIRED,
    CUSTOMER_ACCOUNT_LOCKED
}
