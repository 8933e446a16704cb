/*
 * Holds printer model and encoding strings, which Gson nests inside a till's JSON.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboTillPrinter(
    @SerializedName("model")
    val model: String,
    @SerializedName("encoding")
    val encoding: String
)
