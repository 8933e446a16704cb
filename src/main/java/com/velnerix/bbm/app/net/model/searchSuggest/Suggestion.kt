/*
 * Holds one suggested search term, which Gson reads from the JSON key "q".
 */
package com.velnerix.bbm.app.net.model.searchSuggest

import com.google.gson.annotations.SerializedName

data class Suggestion(
        @SerializedName("q")
    val suggestionName: String
)
