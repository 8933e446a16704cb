/*
 * Holds three kinds of search suggestions; the product and category lists default to empty.
 */
package com.velnerix.bbm.app.domain.model.searchsuggest

data class SearchSuggestData(
    val suggestionTerms: List<SuggestTerm>,
    val suggestProducts: List<SuggestProduct> = listOf(),
    val suggestCategory: List<SuggestCategory> = listOf(),
) {
    /**
     * Computed once at construction; true when any of the three lists has an entry.
     */
    val isNotEmpty = suggestionTerms.isNotEmpty() || suggestProducts.isNotEmpty() || suggestCategory.isNotEmpty()
}
