/*
 * Holds four non-null strings describing a store, each tied to its JSON key through
 * @SerializedName for Gson.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboStore(
    @SerializedName("id")
    val id: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("region")
    val region: String
)
