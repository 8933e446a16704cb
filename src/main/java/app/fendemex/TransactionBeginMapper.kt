/*
 * Maps a transaction begin response to a transaction id and workstation number when a log is
 * present, and otherwise to an error code.
 */
package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.TransactionBegin
import com.velnerix.bbm.app.net.model.fendemex.TransactionBeginResponse

class TransactionBeginMapper {

    fun toTransactionBegin(transactionBeginResponse: TransactionBeginResponse): TransactionBegin {
        val posLog = transactionBeginResponse.rtsTransactionBeginResponse.posLog
        return if (posLog != null) {
            TransactionBegin(
                posLog.transaction.transactionId,
                posLog.transaction.workstationId.workstationNumber,
            )
        } else {
            // Only the first body business error is read here; header errors are not consulted.
            TransactionBegin(
                errorCode = transactionBeginResponse
                    .rtsTransactionBeginResponse.businessError?.firstOrNull()?.code,
            )
        }
    }
}
