/*
 * Response model read from the RTSLineItemCancelResponse key, using the same Rts envelope as the
 * requests.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class CancellationResponse(
    @SerializedName("RTSLineItemCancelResponse")
    val rTSLineItemCancelResponse: Rts
)
