/*
 * Describes the JSON body of a channel content reply so Gson can map it into a top-level data
 * array of typed, identified entries. Each entry carries attributes that may hold a category list,
 * a page descriptor, raw HTML or a basic page id. Each @SerializedName fixes the JSON key, so
 * Kotlin properties can be renamed without changing the wire format.
 */
package com.velnerix.bbm.app.net.model.content

import com.google.gson.annotations.SerializedName

data class ChannelContentResponse(
    @SerializedName("data")
    val data: List<Data>
){
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("attributes")
        val attributes: Attributes
    ){
        /**
         * All four attributes are nullable, so an entry may carry any mix of them, and callers
         * must null-check each one before use.
         */
        data class Attributes(
            @SerializedName("categories")
            val categories: List<Category>?,
            @SerializedName("page")
            val page: Page?,
            @SerializedName("fullHtml")
            val fullHtml: String?,
            @SerializedName("basicPageId")
            val basicPageId: String?
        ) {
            /**
             * Only type and subcategoryIds are nullable; the rest are declared as always present,
             * and the two Boolean flags have no absent state.
             */
            data class Category(
                @SerializedName("type")
                val type: String?,
                @SerializedName("id")
                val id: String,
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("iCampTag")
                val iCampTag: String,
                @SerializedName("canonicalTaxonomy")
                val canonicalTaxonomy: String,
                @SerializedName("canonicalParentCategoryId")
                val canonicalParentCategoryId: String,
                @SerializedName("categoryRef")
                val categoryRef: String,
                @SerializedName("htmlContentPath")
                val htmlContentPath: String,
                @SerializedName("productListerCategory")
                val productListerCategory: Boolean,
                @SerializedName("agentOnly")
                val agentOnly: Boolean,
                @SerializedName("subcategoryIds")
                val subcategoryIds: List<String>?
            )

            /**
             * Title is the one optional field of a page, while id, name, componentClass and type
             * are declared non-null.
             */
            data class Page(
                @SerializedName("id")
                val id: String,
                @SerializedName("name")
                val name: String,
                @SerializedName("componentClass")
                val componentClass: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("title")
                val title: String?
            )
        }
    }
}
