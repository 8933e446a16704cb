/*
 * Turns a basket model into the ordered rows of a basket list. buildItems makes product rows
 * through mapProducts, adds a total row and reverses the list. A null basket instead yields a
 * single empty-basket row.
 */
package fendemex.basket

import app.fendemex.basket.BasketListItem
import app.fendemex.basket.FendeMexEmptyBasketItem
import app.fendemex.basket.FendeMexBasketProductItem
import app.fendemex.basket.FendeMexBasketTotalItem
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket

class FendeMexBasketMapper {

    private fun mapProducts(basket: FendeMexBasket): List<FendeMexBasketProductItem> {
        val list = mutableListOf<FendeMexBasketProductItem>()
        // A null productsList adds nothing, so the result is an empty list. Otherwise each product
        // keeps its source order, with its fields passed through unchanged.
        basket.productsList?.let { it ->  list.addAll(it.map {
            with(it) {
                FendeMexBasketProductItem(
                    productEan,
                    quantity,
                    longDescription,
                    sequenceNumber,
                    regularSalesUnitPrice,
                    actualSalesUnitPrice,
                    regularPriceFormatted,
                    actualPriceFormatted,
                    restriction
                )

            }
        }) }
        return list
    }

    fun buildItems(basket: FendeMexBasket?): MutableList<BasketListItem> {
        val list = mutableListOf<BasketListItem>()
        if (basket != null) {
            val totalItem = FendeMexBasketTotalItem(basket.total, basket.totalFormatted, basket.itemCount)
            list.addAll(mapProducts(basket))
            list.add(totalItem)
            // Reversing puts the total first and the products in reverse order: products A, B give
            // [A, B, Total], which becomes [Total, B, A].
            list.reverse()
        } else {
            // The description passed here is the literal constant text, not a looked-up value.
            val item = FendeMexEmptyBasketItem("EMPTY_BASKET_ITEM_DEFAULT_DESCRIPTION")
            list.addAll(listOf(item))
        }
        return list
    }

    companion object
}
