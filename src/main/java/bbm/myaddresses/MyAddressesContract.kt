/*
 * Splits the saved-address screen into a presenter that takes user actions and a view that renders
 * loading, list, empty and error states or ends the screen.
 */
package bbm.myaddresses

import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.CustomerData

interface MyAddressesContract {
    interface MyAddressesPresenterContract :
        BaseContract.Presenter {
        fun deleteAddress(addressId: String)
        /**
         * Only asks the view for confirmation; deleteAddress is called once the user agrees.
         */
        fun requestDelete(addressId: String)
        fun addAddress()
        fun setStandalone(standalone: Boolean)
        fun loadAddresses()
        fun handleBack()
    }

    interface MyAddressesView : BaseContract.View2 {
        fun showAddresses(addresses: List<CustomerData>)
        fun confirmDelete(addressId: String)
        fun openAddAddress()
        fun showLoading()
        fun finishWithResult(customerData: CustomerData?)
        fun close()
        fun showEmptyState()
        fun showNetworkError()
        fun showServerError()
    }
}
