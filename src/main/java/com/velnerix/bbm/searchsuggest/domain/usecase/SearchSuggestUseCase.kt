/*
 * Contract for fetching search suggestions for a keyword, reporting loading, success, failure or
 * empty outcomes through a Listener, and cancelling pending work.
 */
package com.velnerix.bbm.searchsuggest.domain.usecase

import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData

interface SearchSuggestUseCase {

    interface Listener {

        fun onLoading4()

        fun onSuccess(data: SearchSuggestData)

        fun onFailure(keyword: String)

        fun onEmpty()
    }

    fun fetchSuggestions(
        keyword: String,
        listener: Listener
    )

    fun addListener(
        listener: Listener
    )

    fun cancel()

}
