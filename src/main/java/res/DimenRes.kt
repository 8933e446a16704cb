package res

import com.velnerix.bbm.R

/**
 * Dimensions of the product widget, as fields for Java and Kotlin callers alike.
 */
object DimenRes {
    /** Width and height of the product widget's image (ProductWidgetView). */
    @JvmField val productImageSize = R.dimen.product_widget_image_size
}
