/*
 * Immutable display data for one product row: stock level, optional icon resource, names,
 * availability text, and an optional click-and-collect availability that defaults to null.
 */
package app.list.items

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.product.ProductStockLevel

data class ProductItemViewData(
    val stockLevel: ProductStockLevel,
    val availabilityIconResId: Int?,
    val productNames: Collection<String>,
    val stockAvailabilityDescription: String,
    val availability: Store.ClickAndCollect.Availability? = null
)
