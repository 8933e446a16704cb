/*
 * Gson target for the reason lookup reply, where the "Reasons" array inside
 * "ReasonCodeLookupResponse" becomes a list of Reason objects.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Reason

data class ReasonLookupResponse(
    @SerializedName("ReasonCodeLookupResponse")
    val reasonCodeLookupResponse: ReasonCodeLookupResponse
) {

    data class ReasonCodeLookupResponse(
            @SerializedName("Reasons")
            val reasons: List<Reason>
    )

}
