package app.di.search

import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData

/**
 * The search screen as SearchPresenter drives it: recent searches, type-ahead suggestions, the
 * loading state and the search box text.
 */
interface SearchView {

    fun showRecentSearches(recentSearches: List<String>)

    fun showNoRecentSearches()

    fun showLoading()

    fun hideLoading()

    /** The term the suggestions shown next belong to (the header above them). */
    fun showSuggestionsFor(searchText: String?)

    fun showSuggestions(suggestions: SearchSuggestData)

    fun clearSuggestions()

    fun setTypeaheadEnabled(enabled: Boolean)

    fun setSearchText(text: String)
}
