/*
 * Reduces fulfilment options and a fulfilment result to two home-delivery flags: global comes from
 * the product summary, local from the result's first fulfilment options.
 */
package app.fulfilment.data

import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult

data class DeliveryData(
    val globalDelivery: Boolean,
    val localDelivery: Boolean
) {
    companion object {
        fun create(optionSummary: ProductFulfilmentOptions?, result: FulfilmentResult?): DeliveryData {

            // Each == true maps a null anywhere in its chain to false.
            return DeliveryData(
                globalDelivery = optionSummary?.isAvailableForHomeOrBulkDelivery == true,
                localDelivery = result?.firstFulfilmentOptions?.isHomeDeliveryMethodAvailable == true
            )
        }
    }
}
