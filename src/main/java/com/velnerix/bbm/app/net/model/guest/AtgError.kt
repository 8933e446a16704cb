/*
 * Gson model for one error entry, with status, code, title, detail and an optional nested meta
 * string; every field is nullable, so absent keys deserialize as null.
 */
package com.velnerix.bbm.app.net.model.guest

import com.google.gson.annotations.SerializedName

data class AtgError(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("meta")
    val meta: Meta?
) {
    data class Meta(
        @SerializedName("metaData")
        val metaData: String?
    )
}
