/*
 * Order list row pairing an integer text value with a total, always of the deposit pay type.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.TotalValue

data class DepositPayItem(
    val text: Int,
    val totalValue: TotalValue
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.DEPOSIT_PAY
}
