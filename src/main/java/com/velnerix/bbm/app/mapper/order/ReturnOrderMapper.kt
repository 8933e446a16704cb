/*
 * Builds a ReturnOrder from a return order response, reading the order totals from the totals
 * attributes. Each return item becomes a ReturnItem, in the same order, with its product taken
 * from ProductMapper. The currency code of totalValue is the only currency read for the order
 * totals.
 */
package com.velnerix.bbm.app.mapper.order

import com.velnerix.bbm.app.domain.model.orderhistory.ReturnItem
import com.velnerix.bbm.app.domain.model.orderhistory.ReturnOrder
import com.velnerix.bbm.app.mapper.ProductMapper
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse.Data.Attributes.ReturnOrderResponse
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse.Data.Attributes.ReturnOrderResponse.ReturnOrderAttributes

class ReturnOrderMapper(private val productMapper: ProductMapper) {

    private fun toReturnOrder(returnOrderResponseAttributes: ReturnOrderAttributes) =
        ReturnOrder(
            returnOrderResponseAttributes.id,
            returnOrderResponseAttributes.totals.attributes.totalProductsQuantity,
            returnOrderResponseAttributes.totals.attributes.totalValue.amount,
            returnOrderResponseAttributes.totals.attributes.subTotalGrossValue.amount,
            returnOrderResponseAttributes.totals.attributes.delivery.amount,
            returnOrderResponseAttributes.totals.attributes.totalValue.currencyCode,
            returnOrderResponseAttributes.returnItems.asSequence().map {
                // Precondition: toProduct must return a product for every item, because a null
                // hits the !! and throws, so no ReturnOrder is produced at all.
                ReturnItem(
                    it.attributes.id,
                    it.attributes.totalValue.amount,
                    it.attributes.totalValue.currencyCode,
                    it.attributes.lineQty,
                    productMapper.toProduct(it.attributes.productItem)!!
                )
            }.toList()
     )

    fun map(returnOrderResponse: ReturnOrderResponse) =
        returnOrderResponse.run { toReturnOrder(attributes) }
}
