/*
 * Turns the fulfilment groups of an order details response into OrderFulfilmentGroup models, one
 * per group and in list order. For each group it picks a fulfilment method from the shipping
 * method type, fulfilment source, delivery provider and tenant. It also builds a market-adjusted
 * lead time and formats the delivery address. The tenant id from AccountSettings decides both the
 * address layout and the fulfilment-centre choice for click and collect, so the same response can
 * map differently per tenant.
 */
package com.velnerix.bbm.app.mapper.order

import app.config2.AccountSettings
import app.delivery.mapper.LeadTimeMapper
import com.velnerix.bbm.app.domain.model.FulfilmentMethod
import com.velnerix.bbm.app.domain.model.HomeDeliveryProvider
import com.velnerix.bbm.app.domain.model.HomeDeliveryProvider.COLLECTION_POINT
import com.velnerix.bbm.app.domain.model.HomeDeliveryProvider.FULFILMENT_CENTER
import com.velnerix.bbm.app.domain.model.HomeDeliveryProvider.NAMED_DAY_DELIVERY
import com.velnerix.bbm.app.domain.model.HomeDeliveryProvider.STANDARD_DELIVERY
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.domain.model.orderhistory.OrderFulfilmentGroup
import com.velnerix.bbm.app.domain.model.orderhistory.OrderFulfilmentMethod.*
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse.Data.Attributes.FulfilmentGroup
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse.Data.Attributes.FulfilmentGroup.DeliveryAddress
import com.velnerix.bbm.app.utils.StoreRegion
import com.velnerix.bbm.app.utils.StoreRegion.BQUK
import com.velnerix.bbm.app.utils.StoreRegion.CAFR
import com.velnerix.bbm.app.utils.StoreRegion.CAPL
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.app.utils.appendWithDivider

class FulfilmentGroupMapper(
    private val appConfig: AccountSettings,
    private val leadTimeMapper: LeadTimeMapper
) {
    private companion object {
        private const val COMMA_SEPARATOR = ", "
        private const val SLASH_SEPARATOR = "/"
        private const val COMMA = ","
        private const val FULFILMENT_CENTER_APL_SOURCE = "FC-PayAndCollect"
        private const val MARKET_PLACE_SOURCE = "Marketplace-DeliveryToHome"
    }

    /**
     * The address layout is chosen by the region looked up from appConfig.tenantId. BQUK and
     * CAFR share the UK layout. A null address gives null.
     */
    private fun formatAddress(deliveryAddress: DeliveryAddress?) =
        if (deliveryAddress != null) when (StoreRegion.fromRawValue(appConfig.tenantId)) {
            BQUK, CAFR -> formatUkAddress(deliveryAddress)
            // The Canadian layout puts the street line first and the postal code before the city,
            // and uses the default separator of joinWithSeparator instead of COMMA_SEPARATOR.
            CAPL -> formatCaAddress(deliveryAddress)
        } else null

    private fun formatUkAddress(deliveryAddress: DeliveryAddress) =
        StringFormatter.joinWithSeparator(deliveryAddress.houseNumber,
            deliveryAddress.houseName,
            deliveryAddress.addressLine1,
            deliveryAddress.city,
            deliveryAddress.postalCode,
            separator = COMMA_SEPARATOR)

    private fun formatCaAddress(deliveryAddress: DeliveryAddress) =
        StringFormatter.joinWithSeparator(deliveryAddress.addressLine1,
            formatHouseAndApartment(deliveryAddress),
            deliveryAddress.postalCode,
            deliveryAddress.city)

    /**
     * Builds the house part of the Canadian layout: with an apartment number, the house number is
     * added with the slash divider and the apartment number follows with the comma divider.
     * Without an apartment number, only the house number is added, with the comma divider.
     */
    private fun formatHouseAndApartment(deliveryAddress: DeliveryAddress) =
        with(StringBuilder()) {
            if (deliveryAddress.apartmentNumber != null) {
                appendWithDivider(deliveryAddress.houseNumber, divider = SLASH_SEPARATOR)
                if (appendWithDivider(deliveryAddress.apartmentNumber, divider = COMMA) == null) {
                    appendWithDivider(deliveryAddress.houseNumber, divider = COMMA)
                }
            } else appendWithDivider(deliveryAddress.houseNumber, divider = COMMA)

            toString()
        }

    /**
     * Arguments up to basketLineId are positional, so their order must match the
     * OrderFulfilmentGroup constructor. The lead time starts from the min and max delivery days,
     * takes the earliest and latest delivery dates as its date range, and then goes through
     * adjustForMarket. storeName is null when any link in the collection store chain is missing.
     */
    private fun FulfilmentGroup.toFulfilmentGroup() = OrderFulfilmentGroup(
                logisticalOrderId,
                toFulfilmentMethod(this),
                deliveryMessage,
                deliveryDate,
                startDateTime,
                endDateTime,
                earliestDeliveryDate,
                latestDeliveryDate,
                formatAddress(deliveryAddress),
                collectionDate,
                "$leadTime",
        leadTimeMapper.adjustForMarket(
            LeadTime.fromDays(minDeliveryDay, maxDeliveryDay).copy(
                date = LeadTime.Date(earliestDeliveryDate, latestDeliveryDate)
            )
        ),
                basketLineId,
                storeName = collectionStore?.attributes?.store?.name,
                lockerId = lockerId
    )

    /**
     * The three click and collect types give the fulfilment-centre variant only when
     * fulfilmentSource contains FULFILMENT_CENTER_APL_SOURCE and the raw tenant id equals
     * CAPL.value. For example, a next-day group with that source under a BQUK tenant still maps to
     * ORDER_CLICK_COLLECT. Shipping types that match no branch give ORDER_UNKNOWN.
     */
    private fun toFulfilmentMethod(fulfilmentGroup: OrderDetailsResponse.Data.Attributes.FulfilmentGroup) =
        when (FulfilmentMethod.parse(fulfilmentGroup.shippingMethodType)) {
            FulfilmentMethod.CLICK_AND_COLLECT_SAME_DAY,
            FulfilmentMethod.CLICK_AND_COLLECT_NEXT_DAY,
            FulfilmentMethod.CLICK_AND_COLLECT_FULFILMENT_CENTER ->
                if(fulfilmentGroup.fulfilmentSource.contains(FULFILMENT_CENTER_APL_SOURCE) && appConfig.tenantId == CAPL.value) {
                    ORDER_CLICK_COLLECT_FULFILMENT_CENTER
                } else {
                    ORDER_CLICK_COLLECT
                }
            // For home delivery, a marketplace source wins over the delivery provider, which is
            // checked only otherwise; a provider that matches no branch falls back to
            // ORDER_HOME_DELIVERY.
            FulfilmentMethod.HOME_DELIVERY -> if(fulfilmentGroup.fulfilmentSource.contains(MARKET_PLACE_SOURCE)) {
                ORDER_MARKETPLACE_DELIVERY
            } else {
                when (HomeDeliveryProvider.parse(fulfilmentGroup.deliveryProvider)) {
                    NAMED_DAY_DELIVERY -> ORDER_NAMED_DAY_DELIVERY
                    STANDARD_DELIVERY -> ORDER_STANDARD_DELIVERY
                    COLLECTION_POINT -> ORDER_COLLECTION_POINT
                    FULFILMENT_CENTER -> ORDER_FULFILMENT_CENTER
                    else -> ORDER_HOME_DELIVERY
                }
            }
            FulfilmentMethod.BULK_DELIVERY -> ORDER_BULK_DELIVERY
            else -> ORDER_UNKNOWN
        }

    /**
     * Maps each group in order, so an empty list gives an empty list.
     */
    fun toFulfilmentGroups(fulfilmentGroupResponse: List<OrderDetailsResponse.Data.Attributes.FulfilmentGroup>) =
        fulfilmentGroupResponse.map { fulfilmentGroup -> fulfilmentGroup.toFulfilmentGroup() }
}
