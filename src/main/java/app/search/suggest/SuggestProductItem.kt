/*
 * Search suggestion for a product with a nullable thumbnail; every instance reports the
 * SEARCH_PRODUCT view type.
 */
package app.search.suggest

data class SuggestProductItem(
    val title: String,
    val price: Double,
    val url: String,
    val pid: String,
    val thumbImage: String?
) : SuggestItem {
    override val itemViewType: SuggestItem.ItemViewType = SuggestItem.ItemViewType.SEARCH_PRODUCT
}
