/*
 * Gson models for a search-suggestion response: the top level holds the original query and a list
 * of suggestion groups, each carrying three separate lists of query, product and attribute
 * suggestions.
 */
package com.velnerix.bbm.app.net.model.searchSuggest

import com.google.gson.annotations.SerializedName

data class SearchSuggestResponse(
        val queryContext : QueryContext,
        val suggestionGroups : List<SuggestionGroup>) {

    /**
     * keyword is read from the JSON key originalQuery.
     */
    data class QueryContext(
        @SerializedName("originalQuery")
        val keyword: String)

    data class SuggestionGroup(
            @SerializedName("querySuggestions")
            val querySuggestions : List<QuerySuggestion>,
            @SerializedName("searchSuggestions")
            val searchSuggestions: List<SearchSuggestion>,
            @SerializedName("attributeSuggestions")
            val attributeSuggestions: List<AttributeSuggestions>) {

        data class QuerySuggestion(
                @SerializedName("query")
                val query: String,
                @SerializedName("displayText")
                val displayText: String)

        /**
         * Only thumbImage is declared nullable, but Gson fills these objects reflectively without
         * Kotlin null checks, so any absent key leaves its property null whatever its declared
         * type.
         */
        data class SearchSuggestion(
                @SerializedName("sale_price")
                val salePrice: Double,
                @SerializedName("url")
                val url: String,
                @SerializedName("pid")
                val pid: String,
                @SerializedName("thumb_image")
                val thumbImage: String?,
                @SerializedName("title")
                val title: String)

        data class AttributeSuggestions(
                @SerializedName("name")
                val name: String,
                @SerializedName("value")
                val value: String,
                @SerializedName("attributeType")
                val attributeType: String)
    }
}
