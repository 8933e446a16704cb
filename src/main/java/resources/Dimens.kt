package resources

import com.velnerix.bbm.R

/**
 * Dimensions read through this name, as fields for Java and Kotlin callers alike.
 */
object Dimens {
    @JvmField val suggest_image_size = R.dimen.suggest_image_size
}
