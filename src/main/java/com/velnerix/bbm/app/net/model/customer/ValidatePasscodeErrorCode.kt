/*
 * Lists the reasons a one-time passcode validation can fail.
 */
package com.velnerix.bbm.app.net.model.customer

enum class ValidatePasscodeErrorCode {
    ONE_TIME_PASSCODE_REQUIRED,
    FLOW_ID_REQUIRED,
    PF_REQUIRED,
    ONE_TIME_PASSCODE_LENGTH_INVALID,
    ONE_TIME_PASSCODE_VALIDATION_FAILED,
    ONE_TIME_PASSCODE_EXPIRED;
}
