/*
 * Describes a till as one nested printer object plus four strings; Gson writes the printer as a
 * JSON object under the key printer.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboTill(
    @SerializedName("printer")
    val printer: EcreboTillPrinter,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("personality")
    val personality: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("currency")
    val currency: String
)
