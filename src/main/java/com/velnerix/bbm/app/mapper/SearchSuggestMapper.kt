/*
 * Turns a search-suggest response into SearchSuggestData holding query terms, products and
 * categories. All three are read from the first suggestion group only, and any later groups are
 * ignored.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestCategory
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestProduct
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestTerm
import com.velnerix.bbm.app.net.model.searchSuggest.SearchSuggestResponse

class SearchSuggestMapper {

    fun toSearchSuggestData(suggestions: SearchSuggestResponse): SearchSuggestData {
        // Only the first suggestion group is used
        val suggestionGroup = suggestions.suggestionGroups.firstOrNull()
        // The group or any one of its three lists may be null; each such case leaves the mapped
        // list null here.
        val products = suggestionGroup?.searchSuggestions?.map {
            SuggestProduct(it.title, it.salePrice, it.url, it.pid, it.thumbImage)
        }
        val terms = suggestionGroup?.querySuggestions?.map {
            SuggestTerm(it.displayText, it.query)
        }
        val categories = suggestionGroup?.attributeSuggestions?.map {
            SuggestCategory(it.name, it.value, it.attributeType)
        }

        // Nulls become empty lists, so a response with no groups yields three empty lists; the
        // argument order is terms, products, categories.
        return SearchSuggestData(terms ?: emptyList(), products ?: emptyList(), categories ?: emptyList())
    }

}
