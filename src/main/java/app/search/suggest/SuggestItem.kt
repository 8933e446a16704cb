package app.search.suggest

/**
 * One row of the search suggestions list; its view type picks the row's view holder.
 */
interface SuggestItem {

    val itemViewType: ItemViewType

    enum class ItemViewType {
        SEARCH_TERM,
        SEARCH_CATEGORY,
        SEARCH_PRODUCT,
        PRODUCT_DIVIDER
    }
}
