/*
 * Gson model for one price modifier: a required amount and method code, plus nullable sequence
 * number, operator, original price and type code.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class RetailPriceModifier(
    @SerializedName("Amount")
    val amount: Amount,
    @SerializedName("MethodCode")
    val methodCode: String,
    @SerializedName("SequenceNumber")
    val sequenceNumber: Int? = null,
    @SerializedName("OperatorID")
    val operatorId: OperatorId? = null,
    @SerializedName("OriginalPrice")
    val originalPrice: Price? = null,
    @SerializedName("TypeCode")
    val typeCode: String? = null
) {
    /**
     * The amount comes as a nested JSON object, e.g. {"value": 2.5}, rather than a bare number, so
     * this wrapper maps its lowercase "value" key.
     */
    data class Amount(
        @SerializedName("value")
        val value: Double
    )
}
