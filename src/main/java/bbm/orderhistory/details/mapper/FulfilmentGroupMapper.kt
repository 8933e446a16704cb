/*
 * Turns an order's fulfilment groups into a flat list of header rows, each followed by that
 * group's product rows. A cancelled order instead gets one cancelled marker followed by every
 * basket item. Groups are handled one fulfilment method at a time, in the order the method enum
 * declares its entries. Within a method, the first group always shows its header details. Later
 * groups show the date or address details only when they differ from the other groups of the same
 * method. The product-row logic resolves each item's promotion text and flags the last item from
 * each marketplace seller.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.OrderFulfilmentGroup
import com.velnerix.bbm.app.domain.model.orderhistory.OrderFulfilmentMethod
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import app.orderhistory.model.BulkDeliveryItem
import app.orderhistory.model.CourierDeliveryItem
import app.orderhistory.model.FulfilmentCentreDeliveryItem
import app.orderhistory.model.HomeDeliveryItem
import app.orderhistory.model.LockerDeliveryItem
import app.orderhistory.model.MarketplaceDeliveryItem
import app.orderhistory.model.TransportCompanyDeliveryItem
import app.order.items.CancelledOrderItem
import app.order.items.ClickCollectHeaderItem
import app.order.items.OrderHistoryProductItem
import app.order.items.OrderListItem

class FulfilmentGroupMapper {

    /**
     * Checks whether every group's address, with null read as empty, contains the last group's
     * address as a substring. For example, "12 High St, Flat 2" contains "12 High St". If the last
     * group has no address, it becomes the empty string, which every address contains, so the
     * result is true.
     */
    private fun allSameDeliveryAddress(allFulfilmentGroups: List<OrderFulfilmentGroup>): Boolean {
        if (allFulfilmentGroups.isNotEmpty()) {
            allFulfilmentGroups.forEach { fulfilmentGroup ->
                if (fulfilmentGroup.deliveryAddress.orEmpty().contains(allFulfilmentGroups.last().deliveryAddress.orEmpty())) {

                } else {
                    return false
                }
            }
        }
        // An empty list also yields true.
        return true
    }

    /**
     * Cancelled orders ignore fulfilment groups, so the item rows carry no logistical order id and
     * are not filtered by group.
     */
    private fun mapCancelledOrder(details: OrderDetails): List<Any> {
        val result = mutableListOf<Any>(CancelledOrderItem())
        result.addAll(mapBasketItems(details))
        return result
    }

    private fun mapFulfilmentGroups(details: OrderDetails): List<Any> {
        val result = mutableListOf<Any>()

        // Looping over the enum entries rather than over the groups makes the output ordered by
        // method. The input order of the groups is kept only within a method.
        OrderFulfilmentMethod.entries.forEach { method ->
            val groupsWithTheSameFulfilmentType = details.fulfilmentGroups.filter {
                it.orderFulfilmentMethod == method
            }

            // groupIndex restarts at 0 for each method, so the first group of every method counts
            // as the first group.
            groupsWithTheSameFulfilmentType.forEachIndexed { groupIndex, group ->
                val basketItemUIModels =
                    mapBasketItems(details, group.logisticalOrderId, group.basketItemIds)

                // The awaiting-payment flag is true for every header once any payment group of the
                // order is awaiting payment. The two similarity checks are evaluated over the
                // groups of this method only.
                val header = createFulfilmentItem(
                    fulfilmentGroup = group,
                    itemQuantity = basketItemUIModels.size,
                    isFirstGroup = groupIndex == 0,
                    orderStatus = details.orderStatus,
                    hasUnsettledPayment = details.paymentGroups.any { paymentGroup ->
                        paymentGroup.isAwaitingPayment
                    },
                    doGroupsHaveTheSame = doGroupsHaveTheSame(groupsWithTheSameFulfilmentType),
                    allSameDeliveryAddress = allSameDeliveryAddress(groupsWithTheSameFulfilmentType)
                )

                // A null header, which comes from the unknown method, drops the whole group,
                // including its product rows.
                if (header != null) {
                    result.add(header)
                    result.addAll(basketItemUIModels)
                }
            }
        }

        return result
    }

    /**
     * Compares every group with the last one on four delivery fields: delivery date, lead time,
     * latest date and earliest date. All four must match for each group. Because two nulls do not
     * match, a null in any of these fields on the last group makes the result false, since the
     * last group is also compared with itself.
     */
    private fun doGroupsHaveTheSame(allFulfilmentGroups: List<OrderFulfilmentGroup>): Boolean {
        allFulfilmentGroups.forEach { currentFulfilmentGroup ->
            val lastFulfilmentGroup = allFulfilmentGroups.last()
            // The && chain stops at the first field that differs, so later fields are not read for
            // that group.
            val isDeliverySimilar =
                haveSameValue(
                    lastFulfilmentGroup,
                    currentFulfilmentGroup,
                    OrderFulfilmentGroup::deliveryDate
                ) && haveSameValue(
                    lastFulfilmentGroup,
                    currentFulfilmentGroup,
                    OrderFulfilmentGroup::leadTime
                ) && haveSameValue(
                    lastFulfilmentGroup,
                    currentFulfilmentGroup,
                    OrderFulfilmentGroup::latestDeliveryDate
                ) && haveSameValue(
                    lastFulfilmentGroup,
                    currentFulfilmentGroup,
                    OrderFulfilmentGroup::earliestDeliveryDate
                )
            if (!isDeliverySimilar) {
                return false
            }
        }
        return true
    }

    // Two missing values do not count as the same value.
    private fun haveSameValue(
        fulfilmentGroup: OrderFulfilmentGroup,
        otherFulfilmentGroup: OrderFulfilmentGroup,
        selector: (OrderFulfilmentGroup) -> String?
    ): Boolean {
        val value = selector(fulfilmentGroup)
        val otherValue = selector(otherFulfilmentGroup)
        // For example, "Mon" and "Mon" give true, "Mon" and null give false, and null and null
        // give false.
        return (value != null || otherValue != null) && value == otherValue
    }

    private fun createFulfilmentItem(
        fulfilmentGroup: OrderFulfilmentGroup,
        itemQuantity: Int,
        isFirstGroup: Boolean,
        orderStatus: OrderStatus,
        hasUnsettledPayment: Boolean,
        doGroupsHaveTheSame: Boolean,
        allSameDeliveryAddress: Boolean
    ): OrderListItem? {
        // Both flags are always true for the first group of a method. For later groups, a flag is
        // true only when the matching similarity check failed. Each delivery item receives them as
        // its returnable and trackable arguments.
        val shouldShowDeliveryDateHeader = isFirstGroup || !doGroupsHaveTheSame
        val shouldShowDeliveryAddressHeader = isFirstGroup || !allSameDeliveryAddress

        // The when covers every method, and a new enum entry fails to compile here until it is
        // handled.
        return when (fulfilmentGroup.orderFulfilmentMethod) {
            OrderFulfilmentMethod.ORDER_CLICK_COLLECT,
            OrderFulfilmentMethod.ORDER_CLICK_COLLECT_FULFILMENT_CENTER -> {
                // Both click-and-collect methods share this row type. The view type is
                // CLICK_COLLECT only for the plain method and the fulfilment-centre variant
                // otherwise. The row header is visible only for the first group.
                ClickCollectHeaderItem(
                    headerVisible = isFirstGroup,
                    dateVisible = shouldShowDeliveryDateHeader,
                    itemQuantity = itemQuantity,
                    orderStatus = orderStatus,
                    isAwaitingPayment = hasUnsettledPayment,
                    collectDate = fulfilmentGroup.collectionDate,
                    storeName = fulfilmentGroup.storeName,
                    itemViewType = OrderListItem.OrderItemType
                        .CLICK_COLLECT.takeIf { fulfilmentGroup.orderFulfilmentMethod == OrderFulfilmentMethod.ORDER_CLICK_COLLECT }
                        ?: OrderListItem.OrderItemType.CLICK_COLLECT_FULFILMENT_CENTER
                )
            }

            OrderFulfilmentMethod.ORDER_HOME_DELIVERY -> {
                HomeDeliveryItem(
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.deliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime
                )
            }

            OrderFulfilmentMethod.ORDER_BULK_DELIVERY -> {
                BulkDeliveryItem(
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.deliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime
                )
            }

            OrderFulfilmentMethod.ORDER_MARKETPLACE_DELIVERY -> {
                MarketplaceDeliveryItem(
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.latestDeliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime,
                    leadTime = fulfilmentGroup.marketplaceProductLeadTime
                )
            }

            OrderFulfilmentMethod.ORDER_NAMED_DAY_DELIVERY -> {
                TransportCompanyDeliveryItem(
                    productName = fulfilmentGroup.deliveryDate,
                    trackingNumber = fulfilmentGroup.startDateTime,
                    carrierName = fulfilmentGroup.endDateTime,
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime,
                    highlighted = hasUnsettledPayment
                )
            }

            OrderFulfilmentMethod.ORDER_STANDARD_DELIVERY -> {
                CourierDeliveryItem(
                    courierCode = fulfilmentGroup.startDateTime,
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.deliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime,
                    highlighted = hasUnsettledPayment
                )
            }

            OrderFulfilmentMethod.ORDER_FULFILMENT_CENTER -> {
                FulfilmentCentreDeliveryItem(
                    fulfilmentCentreCode = fulfilmentGroup.startDateTime,
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.deliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime,
                    highlighted = hasUnsettledPayment
                )
            }

            OrderFulfilmentMethod.ORDER_COLLECTION_POINT -> {
                LockerDeliveryItem(
                    lockerNumber = fulfilmentGroup.startDateTime,
                    cancellable = isFirstGroup,
                    returnable = shouldShowDeliveryDateHeader,
                    trackable = shouldShowDeliveryAddressHeader,
                    quantity = itemQuantity,
                    orderStatus = orderStatus,
                    productName = fulfilmentGroup.deliveryDate,
                    productCode = fulfilmentGroup.deliveryAddress,
                    reference = fulfilmentGroup.leadTime,
                    highlighted = hasUnsettledPayment,
                    lockerInfo = fulfilmentGroup.lockerInfo
                )
            }

            // Returning null here makes mapFulfilmentGroups leave out the group and its items.
            OrderFulfilmentMethod.ORDER_UNKNOWN -> {
                null
            }
        }

    }

    private fun mapBasketItems(
        details: OrderDetails,
        itemsContainerId: String? = null,
        itemIds: List<String>? = null
    ): List<OrderHistoryProductItem> {
        // Without a basket, there are no product rows at all.
        val basket = details.basket ?: return emptyList()

        // A null id list means all basket items. An empty list matches no items.
        val items = when {
            itemIds == null -> basket.basketItems
            else -> basket.basketItems.filter {
                it.id in itemIds
            }
        }
        return items.mapIndexed { basketItemsIndex: Int, item ->
            val promotion = basket.promotions.firstOrNull {
                it.rawPromoCode == item.productDiscountCode
            }

            // True only for the last item sold by this marketplace seller.
            val marketplaceLastItem = when (item.fullProduct.isMarketplaceProduct) {
                false -> false
                // The search runs over the filtered items, so "last" means last within this group.
                // For example, with items A (seller X), B (seller Y) and C (seller X), A gets
                // false while B and C get true.
                true -> items.indexOfLast {
                    it.fullProduct.sellerName == item.fullProduct.sellerName
                } == basketItemsIndex
            }

            OrderHistoryProductItem(
                logisticalOrderId = itemsContainerId,
                id = item.id,
                quantity = item.quantity,
                purchasePrice = item.priceAtPurchase,
                productDiscount = promotion?.description,
                isContactAvailable = marketplaceLastItem,
                fullProduct = item.fullProduct
            )
        }
    }

    /**
     * Only the CANCELED status takes the cancelled path. Every other status, including unknown
     * ones, is mapped by fulfilment group.
     */
    fun map(orderDetails: OrderDetails): List<Any> {
        val result = when (orderDetails.orderStatus) {
            OrderStatus.CANCELED -> mapCancelledOrder(orderDetails)
            else -> mapFulfilmentGroups(orderDetails)
        }
        return result
    }

    private companion object

}
