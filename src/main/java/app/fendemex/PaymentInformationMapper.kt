package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import com.velnerix.bbm.app.net.model.fendemex.SuspendCheckoutResponse

class PaymentInformationMapper {

    fun toPaymentInformation(suspendCheckoutResponse: SuspendCheckoutResponse): PaymentInformation {
        val posLog = suspendCheckoutResponse.rtsTransactionSuspendResponse.posLog
        val transaction = posLog?.transaction
        return if (transaction != null) {
            val netAmount =
                transaction.customerOrderTransaction?.totals?.firstOrNull { it.totalType == "TransactionNetAmount" }
            val amountDue = netAmount?.value
            val amountDueFormatted = netAmount?.l10nAmount
            val totalItemCount = transaction.customerOrderTransaction?.totalItemCount
            val transactionNumber =
                transaction.transactionId?.filter { it.isDigit() }
            PaymentInformation(amountDue, amountDueFormatted, totalItemCount, transactionNumber)
        } else {
            // When there is no transaction, the first business error code goes into
            // paymentCompanyId.
            val companyId =
                suspendCheckoutResponse.rtsTransactionSuspendResponse.aRTSHeader?.response?.businessError?.first()?.code
            PaymentInformation(errorCode = companyId)
        }
    }
}
