/*
 * Response model read from the RTSLineItemChangeQuantityResponse key. Its var property lets the
 * parsed Rts be replaced later.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class ChangeProductCountResponse(
    @SerializedName("RTSLineItemChangeQuantityResponse")
    var rtsLineItemChangeProductCountResponse: Rts
)
