package res

import com.velnerix.bbm.R

/**
 * Dimensions of the order-history rows, as fields for Java and Kotlin callers alike.
 */
object AnalyticsModule {
    /** Width and height of an ordered product's image. */
    @JvmField val productImageSize = R.dimen.order_product_image_size
}
