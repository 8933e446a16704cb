/*
 * Gson model for a JSON response that nests a header banner under
 * data.attributes.globalHeaderBanner; every level and field is nullable, so callers must
 * null-check each step down to the banner's message, colors, font size and display flag.
 */
package com.velnerix.bbm.app.net.model.globalbanner

import com.google.gson.annotations.SerializedName

data class GlobalBannerContentResponse(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("type")
        val type: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("attributes")
        val attributes: Attributes?
    ) {
        data class Attributes(
            @SerializedName("globalHeaderBanner")
            val globalHeaderBanner: GlobalHeaderBanner?
        ) {
            /**
             * Colors and font size stay raw strings; shouldDisplay reads the JSON key
             * displayOnNative, and a missing key leaves it null rather than false.
             */
            data class GlobalHeaderBanner(
                @SerializedName("message")
                val message: String?,
                @SerializedName("textColor")
                val textColor: String?,
                @SerializedName("backgroundColor")
                val backgroundColor: String?,
                @SerializedName("messageFontSize")
                val messageFontSize: String?,
                @SerializedName("displayOnNative")
                val shouldDisplay: Boolean?
            )
        }
    }
}
