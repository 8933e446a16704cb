/*
 * Holds the server's reply to a suspend request, read by Gson from the Rts payload under the
 * "RTSTransactionSuspendResponse" key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class SuspendCheckoutResponse(
    @SerializedName("RTSTransactionSuspendResponse")
    val rtsTransactionSuspendResponse: Rts
)
