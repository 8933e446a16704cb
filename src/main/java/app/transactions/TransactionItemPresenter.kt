/*
 * Presenter for the transactions list that also handles item selection: onQueryChanged takes an
 * item id and navigates to that item's details.
 */
package app.transactions

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import transactionscontract.TransactionItemContract
import transactionscontract.TransactionsView
import bbm.transaction.transactions.domain.TransactionsContract
import com.velnerix.bbm.app.lists.presenter.ListPresenter

class TransactionItemPresenter(
    view: TransactionsView,
    useCase: TransactionsContract,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
) : ListPresenter<TransactionsView>(view, useCase), TransactionItemContract {

    override fun onQueryChanged(itemID: String) {
        // No query filtering happens here; the id is passed straight to the TransactionDetails2
        // destination.
        fragmentNavigationHandler.navigate(Destination.TransactionDetails2(itemID))
    }
}
