package res

import com.velnerix.bbm.R

/**
 * Theme attributes read by the onboarding splash.
 */
object Attrs {
    val greetingTheme = R.attr.greetingTheme
    val greetingLayout = R.attr.greetingLayout
}
