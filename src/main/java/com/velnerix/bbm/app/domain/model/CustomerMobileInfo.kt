package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer's mobile number and whether a reset code may be sent to it by SMS.
 */
@Parcelize
data class CustomerMobileInfo(
    val email: String,
    val phoneNumber: String,
    val allowedForSms: Boolean
) : Parcelable
