/*
 * The total row's id is fixed to its view type name, and its content is its full toString, so any
 * field change counts.
 */
package app.fendemex.basket

data class FendeMexBasketTotalItem(
    private val totalPrice: Double?,
    val totalFormatted: String?,
    val itemCount: Int?
) : BasketListItem {

    override fun getContent(): String = toString()

    override fun getItemId() = BasketListItem.ViewType.SCAN_AND_GO_BASKET_TOTAL.toString()

    override fun getItemViewType() = BasketListItem.ViewType.SCAN_AND_GO_BASKET_TOTAL
}
