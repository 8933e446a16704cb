package resources

import com.velnerix.bbm.R

/**
 * Drawables read through this name, as fields for Java and Kotlin callers alike.
 */
object Drawables {
    /** Shown while a product image loads, and when it fails (the product page's image carousel). */
    @JvmField val imagePlaceholder = R.drawable.image_placeholder
    @JvmField val imageError = R.drawable.image_error
    /** The product page's image miniatures: the shown image's and the others' backgrounds. */
    @JvmField val miniatureSelectedBackground = R.drawable.miniature_selected_background
    @JvmField val miniatureBackground = R.drawable.miniature_background
    @JvmField val suggest_placeholder = R.drawable.suggest_placeholder
    @JvmField val suggest_error = R.drawable.suggest_error
}
