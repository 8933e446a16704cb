/*
 * Search suggestion for a category; every instance reports the SEARCH_CATEGORY view type.
 */
package app.search.suggest

data class SuggestCategoryItem(
    val name: String,
    val value: String,
    val attributeType: String
) : SuggestItem {
    override val itemViewType: SuggestItem.ItemViewType = SuggestItem.ItemViewType.SEARCH_CATEGORY
}
