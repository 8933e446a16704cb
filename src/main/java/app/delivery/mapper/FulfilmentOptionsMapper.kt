/*
 * Converts a backend fulfilment item into domain fulfilment options by mapping its home delivery,
 * store pick and warehouse pick entries into DeliveryMethod values. Lead times that arrive as maps
 * are handed to LeadTimeMapper.
 */
package app.delivery.mapper

import com.velnerix.bbm.app.domain.model.fulfilment.DeliveryMethod
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentMethodType
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptionsV2
import com.velnerix.bbm.app.net.model.fulfilmentV2.BackendDeliveryMethodV2
import com.velnerix.bbm.app.net.model.fulfilmentV2.FulfilmentItemV2

class FulfilmentOptionsMapper(private val deliveryLeadTimeMapper: LeadTimeMapper) {

    fun toFulfilmentOptions(fulfilmentItem: FulfilmentItemV2): FulfilmentOptionsV2 {
        // If the attributes are missing, or one of the three entries is missing, that slot becomes
        // null.
        return FulfilmentOptionsV2(
            fulfilmentItem.ean,
            fulfilmentItem.attributes?.homeDelivery?.let { toDeliveryMethod(it) },
            fulfilmentItem.attributes?.clickAndCollectStorePick?.let {
                toDeliveryMethod(it, FulfilmentMethodType.STORE)
            },
            fulfilmentItem.attributes?.clickAndCollectWarehousePick?.let {
                toDeliveryMethod(it, FulfilmentMethodType.WAREHOUSE)
            }
        )
    }

    /**
     * A given type overrides the backend one; home delivery passes none, so its type comes from
     * parsing v.type.
     */
    private fun toDeliveryMethod(
        v: BackendDeliveryMethodV2,
        type: FulfilmentMethodType? = null
    ): DeliveryMethod =
        DeliveryMethod(
            type ?: FulfilmentMethodType.parse(v.type),
            v.availability,
            v.shortMessage,
            v.longMessage,
            v.quantity,
            v.locationSpecific,
            v.leadTime as? String,
            (v.leadTime as? Map<String, *>)?.let {
                // The lead time is either text or a min/max map; any other value leaves both
                // fields null.
                deliveryLeadTimeMapper.parseLeadTime(it)
            }
        )
}
