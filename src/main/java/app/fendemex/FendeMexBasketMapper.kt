/*
 * Turns line-item-add responses and point-of-sale logs into the domain basket. From a log it takes
 * the item count, the net total, the workstation number and one product for each uncancelled sale
 * line. Each product is tagged with a restriction drawn from its line's operator interventions.
 * When the response has no log, the basket carries only a business error code, looked up first in
 * the body errors and then in the header errors.
 */
package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.net.model.fendemex.SaleLineItemResponse
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorIntervention
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.LineItem

class FendeMexBasketMapper {

    fun fromLineItemResponse(saleLineItemResponse: SaleLineItemResponse): FendeMexBasket {
        val posLog = saleLineItemResponse.rtsLineItemAddResponse.posLog
        if (posLog != null) {
            val basket = fromPosLog(posLog)
            if (basket != null) {
                return basket
            }
        }
        // This is reached only when the response has no log, so every basket field except the
        // error code is left to the constructor's defaults.
        val businessErrorCode = findBusinessErrorCode(saleLineItemResponse.rtsLineItemAddResponse)
        return FendeMexBasket(
            errorCode = businessErrorCode,
        )
    }

    fun fromPosLog(posLog: PosLog): FendeMexBasket {
        val basketProducts = mutableListOf<FendeMexBasketProduct>()
        val customerOrderTransaction = posLog.transaction.customerOrderTransaction
        // Only the total whose type is TransactionNetAmount feeds total and totalFormatted; if no
        // total matches, both stay null.
        var totals = customerOrderTransaction?.totals?.find { it.totalType == "TransactionNetAmount" }
        customerOrderTransaction?.lineItem?.forEach { lineItem ->
            if (lineItem.cancelFlag != true) {
                toBasketProduct(lineItem)?.let {
                    basketProducts.add(it)
                }
            }
        }
        return FendeMexBasket(
            itemCount = customerOrderTransaction?.itemCount,
            productsList = basketProducts,
            total = totals?.value,
            totalFormatted = totals?.l10nAmount,
            workstationNumber = posLog.transaction.workstationId.workstationNumber,
        )
    }

    private fun toBasketProduct(
        item: LineItem,
    ): FendeMexBasketProduct? {
        // A line with no sale part yields null, which the caller skips. The sequence number and
        // the interventions come from the line itself, not from the sale.
        return item.sale?.let {
            FendeMexBasketProduct(
                productEan = it.itemId?.value,
                longDescription = it.longDescription?.value,
                actualSalesUnitPrice = it.actualSalesUnitPrice?.value,
                actualPriceFormatted = it.actualSalesUnitPrice?.l10nAmount,
                regularSalesUnitPrice = it.regularSalesUnitPrice?.value,
                regularPriceFormatted = it.regularSalesUnitPrice?.l10nAmount,
                quantity = it.quantity?.value,
                sequenceNumber = item.sequenceNumber,
                restriction = resolveProductRestriction(item.operatorInterventions),
            )
        }
    }

    private fun resolveProductRestriction(operatorInterventions: List<OperatorIntervention>?): ProductRestriction? {
        val ageRestriction = operatorInterventions?.firstOrNull { it.reason == "AgeRestriction" }
        val pricePrompt = operatorInterventions?.firstOrNull { it.reason == "PricePrompt" }
        // When both reasons are present they combine into one value. For example, [AgeRestriction,
        // PricePrompt] gives AGE_RESTRICTION_AND_PRICE_PROMPT, while an empty or null list, or one
        // holding only other reasons, gives null.
        return when {
            ageRestriction != null && pricePrompt != null -> ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT
            ageRestriction != null -> ProductRestriction.AGE_RESTRICTION
            pricePrompt != null -> ProductRestriction.PRICE_PROMPT
            else -> null
        }
    }

    // First error code found in the body errors, then in the header errors
    private fun findBusinessErrorCode(rts: Rts): String? {
        // Only the first entry of each list is examined; if that entry has a null code, the next
        // source is tried.
        return listOf(
            rts.businessError?.firstOrNull(),
            rts.aRTSHeader?.response?.businessError?.firstOrNull(),
        ).firstNotNullOfOrNull { it?.code }
    }

    companion object
}
