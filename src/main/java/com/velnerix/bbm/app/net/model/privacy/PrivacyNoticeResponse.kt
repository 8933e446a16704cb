/*
 * Gson maps a JSON response onto these nested classes: a top-level "data" object holding a type,
 * an id and a notice.
 */
package com.velnerix.bbm.app.net.model.privacy

import com.google.gson.annotations.SerializedName

data class PrivacyNoticeResponse(
        @SerializedName("data")
        val data: Data
) {

    /**
     * The JSON "attributes" object is read into the privacyNotice property.
     */
    data class Data(
            @SerializedName("type")
            val type: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("attributes")
            val privacyNotice: PrivacyNotice
    ) {

        /**
         * Both fields are nullable, so a missing notice version or wording arrives as null.
         */
        data class PrivacyNotice(
                @SerializedName("noticeVersionId")
                val noticeVersionId: String?,
                @SerializedName("noticeWordings")
                val noticeWordings: String?
        )
    }
}
