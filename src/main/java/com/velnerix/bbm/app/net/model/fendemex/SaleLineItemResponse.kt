/*
 * Gson model of the add-line-item reply, which reads its Rts payload from the
 * RTSLineItemAddResponse key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class SaleLineItemResponse(
    @SerializedName("RTSLineItemAddResponse") val rtsLineItemAddResponse: Rts
)
