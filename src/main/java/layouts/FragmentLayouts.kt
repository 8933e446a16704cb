package layouts

import bbm.forgottenpassword.R

/**
 * Layouts of the password-reset screens read through this name, as fields for Java and Kotlin
 * callers alike.
 */
object FragmentLayouts {
    @JvmField val enterResetPasswordCode = R.layout.fragment_enter_reset_password_code
    @JvmField val fragment_submit_new_password = R.layout.fragment_submit_new_password
    @JvmField val e = R.layout.fragment_forgotten_password
    @JvmField val fragmentEnterResetPasswordEmail = R.layout.fragment_enter_reset_password_email
    @JvmField val createNewPassword = R.layout.fragment_create_new_password
    @JvmField val fragmentResetPasswordSuccess = R.layout.fragment_reset_password_success
}
