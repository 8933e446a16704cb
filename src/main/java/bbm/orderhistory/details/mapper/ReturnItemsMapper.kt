/*
 * Lists returned items grouped by return shipment. Each return shipping group adds a header row
 * with its item-id count and return mode title, followed by the converted return items whose id is
 * in that group. Items are converted once up front and reused for every group. With no return
 * shipping groups the list is empty, and with no return order only headers appear.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.ReturnItem
import app.order.items.OrderHistoryProductItem
import app.order.items.ReturnHeaderItem

class ReturnItemsMapper {
    fun buildReturnItems(orderDetails: OrderDetails): List<Any> = mutableListOf<Any>().also { list ->
        val returnItems = orderDetails.returnOrder?.returnItems?.map(ReturnItemConverter)
        orderDetails.returnShippingGroups?.forEach { returnShippingGroup ->
            val returnItemIds = returnShippingGroup.returnItemIds
            // The header count is the number of ids in the group, not the number of matching items
            // added below it.
            list.add(ReturnHeaderItem(returnShippingGroup.returnItemIds.size, returnShippingGroup.modeOfReturn.title))
            returnItems?.forEach { item ->
                if (returnItemIds.contains(item.id)) {
                    list.add(item)
                }
            }
        }
    }

    /**
     * Maps a return item to a product row keyed by returnItemId, passing null for two fields and
     * false for the last.
     */
    private object ReturnItemConverter : (ReturnItem) -> OrderHistoryProductItem {
        override fun invoke(input: ReturnItem): OrderHistoryProductItem = with(input) {
            OrderHistoryProductItem(
                returnItemId,
                quantity,
                displayPrice,
                product,
                null,
                null,
                false
            )
        }
    }
}
