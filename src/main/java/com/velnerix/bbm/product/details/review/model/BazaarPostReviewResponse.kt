/*
 * Maps the JSON reply to a posted review through Gson field names. It exposes an error flag, an
 * optional submission token and a nested, nullable path down to the error code for the
 * usernickname field.
 */
package com.velnerix.bbm.product.details.review.model

import com.google.gson.annotations.SerializedName

data class BazaarPostReviewResponse(
    @SerializedName("HasErrors")
    val hasErrors: Boolean,
    @SerializedName("FormErrors")
    val formErrors: FormErrors?,
    @SerializedName("AuthorSubmissionToken")
    val submissionToken: String?
) {
    data class FormErrors(
        @SerializedName("FieldErrors")
        val fieldErrors: FieldErrors?
    ) {
        data class FieldErrors(
            @SerializedName("usernickname")
            val userNickName: UserNickname?
        ) {
            data class UserNickname(
                @SerializedName("Code")
                val code: String
            )
        }
    }
}
