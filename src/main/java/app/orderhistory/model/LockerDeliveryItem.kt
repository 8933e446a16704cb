/*
 * Order-history row for a locker delivery. It carries optional locker info and a locker number
 * alongside the shared OrderItemBase fields, and buildLockerDetails turns the locker info into
 * multi-line display text.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.orderhistory.LockerInfo
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.utils.HtmlUtils.appendIfNotNull
import com.velnerix.bbm.app.utils.appendWithDivider

class LockerDeliveryItem(
    val lockerInfo: LockerInfo?,
    val lockerNumber: String?,
    cancellable: Boolean,
    returnable: Boolean,
    trackable: Boolean,
    quantity: Int,
    orderStatus: OrderStatus,
    productName: String?,
    productCode: String?,
    reference: String?,
    highlighted: Boolean
) : OrderItemBase(
    cancellable = cancellable,
    returnable = returnable,
    trackable = trackable,
    quantity = quantity,
    orderStatus = orderStatus,
    productName = productName,
    productCode = productCode,
    reference = reference,
    highlighted = highlighted
) {

    override val itemViewType = OrderItemType.LOCKER_DELIVERY

    /**
     * Returns null when lockerInfo is null. Otherwise it builds the address line from city,
     * street, building and flat, ends that line, then puts the locker id in parentheses on its own
     * line, followed by the location description.
     */
    fun buildLockerDetails(): String? = lockerInfo?.run {
        StringBuilder().apply {
            appendWithDivider(city, ", ")
            appendWithDivider(street, " ")
            appendIfNotNull(buildingNumber)
            appendIfNotNull(flatNumber?.let { "/$it" } ?: "")
            appendLine()
            appendLine("($lockerId)")
            appendIfNotNull(locationDescription)
        }.toString()
    }
}
