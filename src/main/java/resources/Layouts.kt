package resources

import com.velnerix.bbm.R

/**
 * Layouts read through this name, as fields for Java and Kotlin callers alike.
 */
object Layouts {
    @JvmField val nestedRow = com.velnerix.bbm.R.layout.nested_row
    @JvmField val recyclerList = com.velnerix.bbm.R.layout.recycler_list
    @JvmField val textImage = com.velnerix.bbm.R.layout.text_image
    @JvmField val threeLabel = com.velnerix.bbm.R.layout.three_label

    @JvmField val search_row = R.layout.search_row
    @JvmField val imageText = R.layout.image_text

    // Checkout: the web checkout screens (CheckoutWebFragment).
    @JvmField val checkout = R.layout.fragment_checkout2
}
