package suggest

import app.search.suggest.SuggestItem

/**
 * The divider row between the suggested terms/categories and the suggested products.
 */
object SuggestDividerItem : SuggestItem {
    override val itemViewType: SuggestItem.ItemViewType = SuggestItem.ItemViewType.PRODUCT_DIVIDER
}
