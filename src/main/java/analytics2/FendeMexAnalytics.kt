/*
 * Turns a basket product into tracking parameters by mapping its EAN, long description, formatted
 * price and quantity to fixed keys, then passing that map to ProductTrackingParams.buildParams.
 */
package analytics2

import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct

object FendeMexAnalytics {

    fun buildProductParams(product: FendeMexBasketProduct): Map<String, String> {
        return ProductTrackingParams.buildParams(mapOf(
                "EAN" to product.productEan,
                "product_name" to product.longDescription,
                "prodPrice" to product.actualPriceFormatted,
                "prodQuantity" to product.quantity.toString()))
    }
}
