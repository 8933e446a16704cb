package com.velnerix.bbm.app.net.model.login

/**
 * Enumeration mapping error codes concerning GCI login scenarios
 */
enum class GciLoginErrorCode {
    /**
     * valueOf accepts and name returns these exact identifiers, so renaming one changes the text
     * it matches.
     */
    USERNAME_REQUIRED,
    USERNAME_INVALID,
    PASSWORD_REQUIRED,
    INVALID_CREDENTIALS,
    CUSTOMER_ACCOUNT_UNACTIVATED,
    CUSTOMER_ACCOUNT_LOCKED,
    ACTIVATED_CUSTOMER_ALREADY_EXISTS,
    DEACTIVATED_CUSTOMER_ALREADY_EXISTS
}
