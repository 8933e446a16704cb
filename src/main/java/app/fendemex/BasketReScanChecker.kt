/*
 * Returns true only when a transaction total carries an operator intervention with reason
 * BasketReScan and approval code Deferred; any missing nested level gives false.
 */
package app.fendemex

import com.velnerix.bbm.app.net.model.fendemex.TransactionTotalResponse

class BasketReScanChecker {

    fun hasDeferredBasketReScan(response: TransactionTotalResponse): Boolean {
        return response.rtsTransactionTotalResponse.posLog
            ?.transaction
            ?.customerOrderTransaction
            ?.operatorInterventions
            ?.firstOrNull { it.reason == "BasketReScan" && it.lineApprovalCode == "Deferred" } != null
    }
}
