package com.velnerix.bbm.app.net.model.login

/**
 * Enumeration mapping error codes concerning ATG login scenarios
 */
enum class AtgLoginErrorCode {
    /**
     * This shares its name with GciLoginErrorCode.CUSTOMER_ACCOUNT_LOCKED, but the two enum types
     * never compare equal.
     */
    CUSTOMER_ACCOUNT_LOCKED,
    CUSTOMER_ACCOUNT_CANCELLED,
    CUSTOMER_ACCOUNT_INACTIVE
}
