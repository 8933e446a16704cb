/*
 * Reduces a product's fulfilment options and a fulfilment lookup result to two click-and-collect
 * flags and a store name; missing input gives false or null and never throws.
 */
package app.fulfilment.data

import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult

data class ClickCollectData(
    val globalCc: Boolean,
    val localCc: Boolean,
    val storeName: String?
) {
    companion object {
        fun create(optionSummary: ProductFulfilmentOptions?, result: FulfilmentResult?): ClickCollectData {

            // Comparing with true turns a null summary or null flag into false, so globalCc is
            // true only when the flag is true.
            val clickCollectForItem = optionSummary?.isAvailableForClickAndCollect == true
            val clickCollectAtStore = result?.firstFulfilmentOptions?.isClickCollectMethodAvailable == true
            // storeName stays null if the result, its store meta or its attributes are missing.
            val storeName = result?.storeMeta?.storeAttributes?.name

            return ClickCollectData(
                globalCc = clickCollectForItem,
                localCc = clickCollectAtStore,
                storeName = storeName,
            )
        }
    }
}
