/*
 * Builds the flat list that the search suggestion view shows: up to four suggestion terms, up to
 * three categories spliced in after the first term, then a divider and up to three products. Each
 * source list is read only up to its limit, so longer inputs are cut off and shorter or empty ones
 * just add fewer items.
 */
package app.factory

import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import app.search.suggest.SuggestCategoryItem
import app.search.suggest.SuggestItem
import suggest.SuggestDividerItem
import app.search.suggest.SuggestProductItem
import app.search.suggest.SuggestTermItem

/**
 * Maps SearchSuggestData to a list of dynamic view items.
 */
class SearchSuggestMapper {

    /**
     * Converts SearchSuggestData into a list of view items.
     * Each group is limited to a fixed number of entries; categories are placed after the first term.
     */
    fun toSuggestItems(searchSuggestData: SearchSuggestData): List<SuggestItem> {
        // At most 4 terms, 3 categories, one divider and 3 products make 11 items, so the list can
        // outgrow this starting capacity.
        val items: MutableList<SuggestItem> = ArrayList(ARRAY_LIST_INITIAL_CAP)

        // Calling take on the index range keeps only the first indices, so an empty list adds
        // nothing and no index goes out of bounds.
        for (i in searchSuggestData.suggestionTerms.indices.take(MAX_SUGGESTION_TERMS)) {
            val t = searchSuggestData.suggestionTerms[i]
            items.add(
                SuggestTermItem(
                    displayText = t.displayText,
                    query = t.query
                )
            )
        }
        val suggestCategories = mutableListOf<SuggestCategoryItem>()
        for (i in searchSuggestData.suggestCategory.indices.take(MAX_TOP_CATEGORY_SIZE)) {
            val t = searchSuggestData.suggestCategory[i]
            suggestCategories.add(
                SuggestCategoryItem(
                    name = t.name,
                    value = t.value,
                    attributeType = t.attributeType,
                )
            )
        }
        // With no terms the categories go in at index 0, and otherwise at index 1. For example,
        // terms T1, T2 and categories C1, C2 give T1, C1, C2, T2.
        items.addAll(minOf(1, items.size), suggestCategories)
        val suggestProducts = mutableListOf<SuggestProductItem>()
        for (i in searchSuggestData.suggestProducts.indices.take(MAX_TOP_PRODUCT_SIZE)) {
            val t = searchSuggestData.suggestProducts[i]
            suggestProducts.add(
                SuggestProductItem(
                    title = t.title,
                    price = t.price,
                    pid = t.pid,
                    url = t.url,
                    thumbImage = t.thumbImage
                )
            )
        }
        // A divider precedes the products only when there are any
        if (suggestProducts.isNotEmpty()) {
            items.add(SuggestDividerItem)
        }
        items.addAll(suggestProducts)

        return items
    }

    private companion object {
        const val ARRAY_LIST_INITIAL_CAP = 10
        const val MAX_SUGGESTION_TERMS = 4
        const val MAX_TOP_CATEGORY_SIZE = 3
        const val MAX_TOP_PRODUCT_SIZE = 3
    }
}
