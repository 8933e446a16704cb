package res

import com.velnerix.bbm.R

/**
 * Layouts of the onboarding steps, as fields for Java and Kotlin callers alike.
 */
object Layouts {
    @JvmField val fragmentNotifications = R.layout.fragment_notifications
}
