/*
 * Converts an active-transaction response into an ActiveTransaction, handing the basket contents
 * to the shared basket mapper.
 */
package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ActiveTransaction
import com.velnerix.bbm.app.net.model.fendemex.ActiveTransactionResponse

class ActiveTransactionMapper(private val basketMapper: FendeMexBasketMapper) {

    fun toActiveTransaction(activeTransactionResponse: ActiveTransactionResponse): ActiveTransaction {
        val posLog = activeTransactionResponse.activeTransaction?.posLog
        // Without a posLog there is no transaction to read, so a default ActiveTransaction is
        // returned instead of failing.
        return if (posLog != null) {
            ActiveTransaction(id = activeTransactionResponse.activeTransaction.posLog.transaction.transactionId,
                fendeMexBasket = basketMapper.fromPosLog(posLog))
        } else {
            ActiveTransaction()
        }
    }
}
