/*
 * Order list row for an outstanding balance, shaped like the deposit pay row but with its own
 * fixed view type.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.TotalValue

data class OutStandingBalanceItem(
    val text: Int,
    val totalValue: TotalValue
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.OUTSTANDING_BALANCE
}
