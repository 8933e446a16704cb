/*
 * Contract for loading transaction details from a String argument and passing them to a callback;
 * it also inherits every member of Cancelable2.
 */
package bbm.transaction.transactionDetails.domain;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

import com.velnerix.bbm.app.domain.model.TransactionDetails;

public interface TransactionDetailsContract extends Cancelable2 {

    public interface TransactionDetailsCallback extends Callback2 {
        void onTransactionDetailsLoaded(TransactionDetails transactionDetails);
    }

    void loadTransactionDetails(String str, TransactionDetailsCallback transactionDetailsCallback);
}
