/*
 * Loads one transaction's details through the use case and sends each callback outcome to the
 * view. A loaded transaction is shown, an error sends the user home and a network error sends them
 * back. Adding a product opens its details page in the find tab, and hideError cancels any load in
 * progress.
 */
package app.transactiondetails.presenter

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.transaction.view.ProductListView
import app.transaction.view.TransactionView
import bbm.transaction.transactionDetails.domain.TransactionDetailsContract
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.TransactionDetails

class TransactionDetailsPresenter(
        private val view: TransactionView,
        private val useCase: TransactionDetailsContract,
        private val fragmentNavigationHandler: FragmentNavigationHandler) :
        ProductListView, TransactionDetailsContract.TransactionDetailsCallback {


    override fun addProduct(product: Product) {
        // Opens the product details page under the FindTab destination, not in the current one.
        fragmentNavigationHandler.navigate(Destination.FindTab,
                Destination.ProductDetailsPage(product = product))
    }

    /**
     * Hides loading and starts loading this transaction. The result comes back through
     * onTransactionDetailsLoaded, onError or onNetworkError.
     */
    override fun showError(transactionID: String) {
        view.hideLoading()
        useCase.loadTransactionDetails(transactionID, this)
    }
    override fun hideError() {
        // Cancelling the use case stops a pending load started by showError.
        useCase.cancel()
    }

    override fun onTransactionDetailsLoaded(details: TransactionDetails) {
       with(view){
           // Each outcome calls showEmpty before its own view action.
           showEmpty()
           showTransaction(details)
       }
    }

    /**
     * onError navigates home, while onNetworkError below navigates back.
     */
    override fun onError() {
       with(view){
           showEmpty()
           navigateHome()
       }
    }

    override fun onNetworkError() {
        with(view) {
            showEmpty()
            navigateBack()
        }
    }
}
