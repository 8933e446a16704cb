/*
 * Immutable display data for one store row. It bundles formatted texts, flags, an optional stock
 * quantity and stock info, the store itself, and the product rows shown under it.
 */
package app.list.items

import com.velnerix.bbm.app.domain.model.Store

data class StoreItemViewData(
    val firstItem: Boolean,
    val storeName: String,
    val hasInfoIcon: Boolean,
    val openingTimesText: String,
    val distanceText: String,
    val stockQuantity: Int?,
    val availabilityTextStyle: Int,
    val productItemViewData: Collection<ProductItemViewData>,
    val store: Store,
    val stockInfoData: ProductItemViewData?
)
