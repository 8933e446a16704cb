package app.delivery.mapper

import com.velnerix.bbm.app.domain.model.ProductInStore
import com.velnerix.bbm.app.net.model.fulfilment.FulfilmentAttributes
import com.velnerix.bbm.app.net.model.product.ProductStockType

/**
 * Maps the in-store part of a V1 fulfilment item (stock type and level, quantity, aisle and bay)
 * into the domain ProductInStore. Null when the item carries no in-store data.
 */
class ProductInStoreMapper {

    fun toProductInStore(attributes: FulfilmentAttributes?): ProductInStore? =
        attributes?.inStore?.let { inStore ->
            ProductInStore(
                inStore.productType ?: ProductStockType.Invalid,
                inStore.description,
                inStore.stockLevel,
                inStore.quantity,
                inStore.productLocation?.bay,
                inStore.productLocation?.aisle
            )
        }
}
