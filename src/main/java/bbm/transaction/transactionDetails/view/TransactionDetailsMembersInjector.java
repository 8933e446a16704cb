/*
 * Static setters for Dagger member injection of TransactionDetailsFragment. Each writes one field
 * of an existing fragment: the presenter, one of three PaymentAdapter fields, the line item
 * adapter or the toolbar set.
 */
package bbm.transaction.transactionDetails.view;

import app.transaction.PaymentAdapter;
import app.transaction.list.TransactionLineItemAdapter;
import app.transaction.view.ProductListView;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class TransactionDetailsMembersInjector implements MembersInjector<TransactionDetailsFragment> {
    public static void injectRepository(TransactionDetailsFragment fragment, ProductListView presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Three setters take a PaymentAdapter, and the method chosen is all that decides whether an
     * instance becomes the payments, deposits or taxes adapter. Passing mixed-up arguments puts
     * each adapter in the wrong field without any error.
     */
    public static void injectTracker(TransactionDetailsFragment fragment, PaymentAdapter paymentsAdapter) {
        fragment.paymentsAdapter = paymentsAdapter;
    }

    public static void injectNavigator(TransactionDetailsFragment fragment, TransactionLineItemAdapter lineItemsAdapter) {
        fragment.lineItemsAdapter = lineItemsAdapter;
    }

    public static void injectInteractor(TransactionDetailsFragment fragment, PaymentAdapter depositsAdapter) {
        fragment.depositsAdapter = depositsAdapter;
    }

    public static void injectHelper(TransactionDetailsFragment fragment, PaymentAdapter taxesAdapter) {
        fragment.taxesAdapter = taxesAdapter;
    }

    public static void injectRouter(TransactionDetailsFragment fragment, MainToolbarSet mainToolbarSet) {
        fragment.mainToolbarSet = mainToolbarSet;
    }
}
