package bbm.forgottenpassword.submitpassword.domain

/**
 * Codes a 400 response can map to; any other code is reported as a server error.
 */
enum class SubmitNewPasswordErrorCode {

    /**
     * This error occurs when the user enters a password which violates one or more of the rules.
     */
    INCORRECT_PASSWORD,

    /**
     * This error occurs when the login password string is empty.
     */
    PASSWORD_IS_EMPTY,

    /**
     * This error occurs when the token has expired due to expiry of the reset link.
     */
    CUSTOMER_SECRET_LINK_EXPIRED;
}
