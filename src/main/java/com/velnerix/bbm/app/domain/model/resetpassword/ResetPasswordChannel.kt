package com.velnerix.bbm.app.domain.model.resetpassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Channels that a password reset can be requested on
 */
@Parcelize
enum class ResetPasswordChannel(val apiValue: String) : Parcelable {
    /**
     * Use apiValue rather than name, since the lowercase strings differ from the constant names.
     */
    EMAIL("email"),
    SMS("sms");
}
