/*
 * Pairs the searched keyword, read from JSON key "q", with its suggestions.
 */
package com.velnerix.bbm.app.net.model.searchSuggest

import com.google.gson.annotations.SerializedName

data class SuggestionsData(
    @SerializedName("q")
    val keyword: String,
    val suggestions: List<Suggestion>
)
