/*
 * Static setters for Dagger member injection that write the TransactionItemContract presenter, the
 * ListAdapter2 list adapter and the main toolbar set into an existing TransactionsHistoryFragment,
 * one field per call, keeping each reference as passed.
 */
package bbm.transaction.transactions.view;

import bbm.browse.view.MainToolbarSet;

import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2;

import dagger.MembersInjector;

import transactionscontract.TransactionItemContract;

public abstract class TransactionsMembersInjector implements MembersInjector<TransactionsHistoryFragment> {
    public static void injectPresenter(TransactionsHistoryFragment fragment, TransactionItemContract presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAdapter(TransactionsHistoryFragment fragment, ListAdapter2 recyclerViewAdapter) {
        fragment.recyclerViewAdapter = recyclerViewAdapter;
    }

    public static void injectRouter(TransactionsHistoryFragment fragment, MainToolbarSet mainToolbarSet) {
        fragment.mainToolbarSet = mainToolbarSet;
    }
}
