/*
 * Reduces a void response to a success flag plus the first header business error code, which is
 * read whether or not the void succeeded.
 */
package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.TransactionVoidResult
import com.velnerix.bbm.app.net.model.fendemex.TransactionVoidResponse

class TransactionVoidMapper {

    fun toTransactionVoidResult(transactionVoidResponse: TransactionVoidResponse): TransactionVoidResult {
        val rts = transactionVoidResponse.rtsTransactionVoidResponse
        // A body error list that is present but empty still counts as failure.
        val isVoided = rts.posLog != null && rts.businessError == null
        val errorCode = rts.aRTSHeader?.response?.businessError?.firstOrNull()?.code
        return TransactionVoidResult(isSuccess = isVoided, errorCode = errorCode)
    }
}
