package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The mobile number held for a customer's email, and whether that number may receive SMS (a
 * confirmed number). Passed between the forgotten-password and activation screens.
 */
@Parcelize
data class CustomerMobileInfo(
    val email: String,
    val mobileNumber: String,
    val mobileNumberConfirmed: Boolean
) : Parcelable {

    val phoneNumber: String get() = mobileNumber

    val allowedForSms: Boolean get() = mobileNumberConfirmed
}
