package com.velnerix.bbm.app.net.model.categories

import com.google.gson.annotations.SerializedName

/**
 * Representation of a category and/or sub categories.
 *
 * Each category references its parent category (by id).
 */
data class ChannelCategory(
        @SerializedName(value = "type")
        val type: String?,
        @SerializedName(value = "id")
        val id: String,
        @SerializedName(value = "categoryRef")
        val categoryRef: String,
        @SerializedName(value = "displayName")
        val displayName: String,
        @SerializedName(value = "canonicalParentCategoryId")
        val canonicalParentCategoryId: String?,
        @SerializedName(value = "subcategoryIds")
        val subcategoryIds: List<String>?,
        @SerializedName(value = "htmlContentPath")
        val htmlContentPath: String?,
        @SerializedName(value = "agentOnly")
        val agentOnly: Boolean,
        @SerializedName(value = "productListerCategory")
        val productListerCategory: Boolean,
        @SerializedName(value = "iCampTag")
        val iCampTag: String,
        @SerializedName(value = "isExternal")
        val isExternal: Boolean?,
        @SerializedName(value = "externalURL")
        val externalURL: String?)
