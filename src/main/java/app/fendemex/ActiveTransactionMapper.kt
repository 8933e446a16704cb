package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ActiveTransaction
import com.velnerix.bbm.app.net.model.fendemex.ActiveTransactionResponse

class ActiveTransactionMapper(private val basketMapper: FendeMexBasketMapper) {

    fun toActiveTransaction(activeTransactionResponse: ActiveTransactionResponse): ActiveTransaction {
        val posLog = activeTransactionResponse.activeTransaction?.posLog
        return if (posLog != null) {
            // Only the transaction id and the basket are taken from the same posLog.
            ActiveTransaction(activeTransaction = activeTransactionResponse.activeTransaction.posLog.transaction.transactionId,
                basket = basketMapper.fromPosLog(posLog))
        } else {
            // Without a posLog, every ActiveTransaction field keeps its default.
            ActiveTransaction()
        }
    }
}
