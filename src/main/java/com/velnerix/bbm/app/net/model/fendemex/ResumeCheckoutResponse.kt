/*
 * Gson model of the resume-checkout reply, which reads its Rts payload from the
 * RTSTransactionResumeResponse key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts

data class ResumeCheckoutResponse(
    @SerializedName("RTSTransactionResumeResponse") val rtsTransactionResumeResponse: Rts
)
