/*
 * Converts product fulfilment attributes from the backend into a ProductFulfilmentOptions with an
 * optional home delivery method and a click-and-collect group. Each source method is mapped by a
 * private helper into a ProductDeliveryMethod. Home delivery and the same-day and next-day
 * shipping methods replace a missing availability with Availability.INVALID. The click-and-collect
 * group object is built even when the backend sends no click-and-collect data; its methods are
 * then null and isStoreSpecific is false.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.FulfilmentMethod
import com.velnerix.bbm.app.domain.model.ProductClickCollectDeliveryMethods
import com.velnerix.bbm.app.domain.model.ProductDeliveryMethod
import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions
import com.velnerix.bbm.app.net.model.fulfilment.FulfilmentAttributes
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.BackendDeliveryMethod
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendDeliveryMethods
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendFulfilmentCenter
import com.velnerix.bbm.app.net.model.product.ShippingMethodResponse

class ProductFulfilmentOptionsMapper {

    /**
     * The method type comes from the outer delivery method's shippingMethodType. Availability and
     * messages are read inside shippingMethod.run, so they resolve against the nested shipping
     * method first.
     */
    private fun mapHomeDelivery(method: BackendDeliveryMethod): ProductDeliveryMethod =
        with(method) {
            shippingMethod.run {
                ProductDeliveryMethod(
                    FulfilmentMethod.parse(method.shippingMethodType),
                    availability ?: Availability.INVALID,
                    shortMessage,
                    shortMessageLanguageKey,
                    longMessageLanguageKey,
                    longMessage
                )
            }
        }

    /**
     * The fulfilment method is fixed to CLICK_AND_COLLECT_FULFILMENT_CENTER. Availability is
     * passed through without a fallback, no language keys are set, and a lead time is carried that
     * the other helpers do not set.
     */
    private fun mapFulfilmentCenter(center: ClickCollectBackendFulfilmentCenter): ProductDeliveryMethod =
        with(center) {
            ProductDeliveryMethod(
                FulfilmentMethod.CLICK_AND_COLLECT_FULFILMENT_CENTER,
                availability,
                shortMessage,
                longMessage = longMessage,
                leadTime = leadTime
            )
        }

    /**
     * The response has no method type of its own, so the caller supplies it.
     */
    private fun mapShippingMethod(
        response: ShippingMethodResponse,
        method: FulfilmentMethod
    ): ProductDeliveryMethod = with(response) {
        ProductDeliveryMethod(
            method,
            availability ?: Availability.INVALID,
            shortMessage,
            shortMessageLanguageKey,
            longMessageLanguageKey,
            longMessage
        )
    }

    fun mapFulfilmentOptions(fulfilmentAttributes: FulfilmentAttributes): ProductFulfilmentOptions {
        val homeDelivery = fulfilmentAttributes.homeDelivery?.let {
            mapHomeDelivery(
                it
            )
        }
        val clickAndCollect: ClickCollectBackendDeliveryMethods? = fulfilmentAttributes.clickAndCollect

        val clickAndCollectSameDay =
            clickAndCollect?.clickCollectSameDay?.let {
                mapShippingMethod(
                    it,
                    FulfilmentMethod.CLICK_AND_COLLECT_SAME_DAY
                )
            }
        val clickAndCollectNextDay =
            clickAndCollect?.clickCollectNextDay?.let {
                mapShippingMethod(
                    it,
                    FulfilmentMethod.CLICK_AND_COLLECT_NEXT_DAY
                )
            }

        val clickAndCollectFulfilmentCenter =
            clickAndCollect?.fulfilmentCenter?.let { mapFulfilmentCenter(it) }

        // The group is created unconditionally, so callers always get a non-null clickAndCollect
        // object, even when all three methods are null.
        val clickCollectDeliveryMethods = ProductClickCollectDeliveryMethods(
            sameDay = clickAndCollectSameDay,
            nextDay = clickAndCollectNextDay,
            center = clickAndCollectFulfilmentCenter,
            isStoreSpecific = clickAndCollect?.isStoreSpecific ?: false
        )

        return ProductFulfilmentOptions(
            home = homeDelivery,
            clickAndCollect = clickCollectDeliveryMethods
        )
    }
}
