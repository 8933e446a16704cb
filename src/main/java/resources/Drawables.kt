package resources

import com.velnerix.bbm.R

/**
 * Drawables read through this name, as fields for Java and Kotlin callers alike.
 */
object Drawables {
    @JvmField val suggest_placeholder = R.drawable.suggest_placeholder
    @JvmField val suggest_error = R.drawable.suggest_error
}
