/*
 * Reset-password error codes: the new password is missing or invalid.
 */
package com.velnerix.bbm.app.net.model.customer

enum class ResetPasswordErrorCode {
    NEW_PASSWORD_REQUIRED,
    NEW_PASSWORD_INVALID
}
