/*
 * Search suggestion for a term; every instance reports SEARCH_TERM as its view type.
 */
package app.search.suggest

data class SuggestTermItem(
    val displayText: String,
    val query: String
) : SuggestItem {
    override val itemViewType: SuggestItem.ItemViewType = SuggestItem.ItemViewType.SEARCH_TERM
}
