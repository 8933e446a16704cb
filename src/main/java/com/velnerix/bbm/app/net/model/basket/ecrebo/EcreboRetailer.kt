/*
 * Holds a retailer's numeric id and its name, each tied to its JSON key through @SerializedName
 * for Gson.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboRetailer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
