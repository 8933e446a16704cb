package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.CheckoutResult
import com.velnerix.bbm.app.net.model.fendemex.ResumeCheckoutResponse

class ResumeCheckoutMapper(private val basketMapper: FendeMexBasketMapper) {

    fun toCheckoutResult(resumeCheckoutResponse: ResumeCheckoutResponse): CheckoutResult {
        val posLog = resumeCheckoutResponse.rtsTransactionResumeResponse.posLog
        // A posLog means the resume succeeded, so the transaction id and basket come from it.
        return if (posLog != null) {
            val transactionId = posLog.transaction.transactionId
            val basket = basketMapper.fromPosLog(posLog)
            CheckoutResult(transactionId, basket)
        } else {
            // Only the first business error code is kept, and an empty error list throws
            // NoSuchElementException.
            val businessErrorCode =
                resumeCheckoutResponse.rtsTransactionResumeResponse.aRTSHeader?.response?.businessError?.first()?.code
            CheckoutResult(errorCode = businessErrorCode)
        }
    }
}
