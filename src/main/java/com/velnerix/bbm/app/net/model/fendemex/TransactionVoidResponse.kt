/*
 * Holds the void reply, read from the "RTSTransactionVoidResponse" key into the same Rts type the
 * request uses.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class TransactionVoidResponse(
    @SerializedName("RTSTransactionVoidResponse")
    val rtsTransactionVoidResponse: Rts
)
