/*
 * Holds a validation reply decoded by Gson, with each property filled from the JSON key named in
 * its SerializedName annotation.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class EcreboValidationResponse(
    @SerializedName(value = "requestId")
    val requestId: String,

    @SerializedName(value = "transactionId")
    val transactionId: String,

    @SerializedName(value = "statusCode")
    val statusCode: Int,

    @SerializedName(value = "promotionUuid")
    val promotionUuid: String,

    @SerializedName(value = "staticCode")
    val staticCode: String,

    @SerializedName(value = "errorCode")
    val errorCode: String,

    @SerializedName(value = "valid")
    val valid: Boolean,

    @SerializedName(value = "message")
    val message: String
)
