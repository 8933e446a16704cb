package layouts

import bbm.forgottenpassword.R

/**
 * Layouts of the password-reset steps read through this name, as fields for Java and Kotlin
 * callers alike.
 */
object Layouts {
    @JvmField val CHOOSE_CHANNEL = R.layout.fragment_choose_reset_password_channel
}
