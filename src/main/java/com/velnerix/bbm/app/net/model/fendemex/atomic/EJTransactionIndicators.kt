/*
 * Two flags held as String rather than Boolean, so their text is kept as received.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class EJTransactionIndicators(
    @SerializedName("TaxInfoIncludedFlag")
    val taxInfoIncludedFlag: String,
    @SerializedName("SaleTransactionFlag")
    val saleTransactionFlag: String
)
