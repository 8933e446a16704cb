/*
 * Builds the refund summary rows for a returned order: subtotal refund, delivery refund and total
 * refund, in that order and all in the return order's currency. An order with no return order
 * yields an empty list.
 */
package bbm.orderhistory.details.mapper

import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import app.order.items.DeliveryCostOrRefundItem
import app.order.items.SubTotalPriceItem
import app.order.items.TotalPriceOrRefundItem

class ReturnRefundMapper {
    fun buildRefundSummary(orderDetails: OrderDetails): List<Any> = mutableListOf<Any>().also { list ->
        orderDetails.returnOrder?.let { returnOrder ->
            list.add(SubTotalPriceItem(returnOrder.subTotalRefund, returnOrder.currencyCode))
            list.add(DeliveryCostOrRefundItem(R.string.O, returnOrder.deliveryRefund, returnOrder.currencyCode))
            list.add(TotalPriceOrRefundItem(R.string.b0, returnOrder.totalRefund, returnOrder.currencyCode))
        }
    }
}
