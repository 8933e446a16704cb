package colors

import com.velnerix.bbm.R

/**
 * Text colours of the category rows, as fields for Java and Kotlin callers alike.
 */
object CategoryColors {
    @JvmField val categoryText = R.color.category_text
    @JvmField val categoryWithoutContentText = R.color.category_without_content_text
}
