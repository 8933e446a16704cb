/*
 * Gson model wrapping an optional ActiveTransactionResponse object that holds a POSLog;
 * activeTransaction is null when that key is missing.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog

data class ActiveTransactionResponse(
    @SerializedName("ActiveTransactionResponse") val activeTransaction: ActiveTransaction?
) {
    data class ActiveTransaction(
        @SerializedName("POSLog") val posLog: PosLog
    )
}
