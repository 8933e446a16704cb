/*
 * Order list row for one purchased product, keeping the full product model next to its quantity
 * and purchase price. The discount and logistical order id are optional, and the view type is
 * always basket item.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.Product

data class OrderHistoryProductItem(
        val id: String,
        val quantity: Int,
        val purchasePrice: Double,
        val fullProduct: Product,
        val productDiscount: String?,
        val logisticalOrderId: String?,
        val isContactAvailable: Boolean
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.BASKET_ITEM
}
