package com.velnerix.bbm.app.domain.model.user

/**
 * A customer's mobile number, with its country dial code when it is shown with one.
 */
data class MobileNumber(
    val countryDialCode: String? = null,
    val number: String
) {
    val countryCode: String? get() = countryDialCode
}
