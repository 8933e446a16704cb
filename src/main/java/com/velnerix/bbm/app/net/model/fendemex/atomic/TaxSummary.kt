/*
 * Wraps the list of TaxSummaryGroup entries found under the "TaxSummaryGroup" JSON key.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class TaxSummary(
    @SerializedName("TaxSummaryGroup")
    val taxSummaryGroup: ArrayList<TaxSummaryGroup>
)
