package resources

import com.velnerix.bbm.R

/**
 * Layouts read through this name, as fields for Java and Kotlin callers alike.
 */
object Layouts {
    @JvmField val search_row = R.layout.search_row
    @JvmField val imageText = R.layout.image_text
}
