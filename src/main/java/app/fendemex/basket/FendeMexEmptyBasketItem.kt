/*
 * The empty-basket row's id is fixed to its view type name, and its description is its content.
 */
package app.fendemex.basket

data class FendeMexEmptyBasketItem(
    private val description: String
) : BasketListItem {

    override fun getContent(): String = description

    override fun getItemId() = BasketListItem.ViewType.SCAN_AND_GO_EMPTY_BASKET.toString()

    override fun getItemViewType() = BasketListItem.ViewType.SCAN_AND_GO_EMPTY_BASKET
}
