/*
 * Builds tracking parameters for a looked-up item from its EAN, long description and
 * currency-formatted price; unlike FendeMexAnalytics, it sends no quantity key.
 */
package analytics2

import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup

object ItemLookupAnalytics {

    fun buildItemParams(item: ItemLookup): Map<String, String> {
        return ProductTrackingParams.buildParams(mapOf(
                "EAN" to item.ean,
                "product_name" to item.productLongDescription,
                "prodPrice" to item.sellingPriceValueWithCurrency))
    }
}
