/*
 * Drives the saved-address screen: it asks the view to show loading, fetches the customer's
 * addresses, and renders them, an empty state or errors through callbacks it implements itself.
 * Deletion runs in two steps, a confirmation on the view and then the removal use case. A
 * standalone flag set by the view decides whether back simply closes or returns the address picked
 * during the last fetch.
 */
package bbm.myaddresses.injection

import bbm.myaddresses.MyAddressesContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase as AddressRemovalUseCase
import com.velnerix.bbm.app.domain.usecase.address.CustomerListUseCase
import com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCase
import javax.inject.Inject

internal class MyAddressesPresenter @Inject constructor(
    private val view: MyAddressesContract.MyAddressesView,
    private val getShippingAddresses: CustomerListUseCase,
    private val deleteShippingAddress: AddressRemovalUseCase,
    private val updateCustomerData: UpdateCustomerDataUseCase
) :
    BasePresenter(view), MyAddressesContract.MyAddressesPresenterContract,
    UpdateCustomerDataUseCase.UpdateCallback, CustomerListUseCase.CustomerListCallback,
    AddressRemovalUseCase.AddressValidationListener {
    /**
     * Set only in non-standalone mode, from the first fetched address; stays null until a
     * non-empty list arrives and keeps its value when a later list is empty.
     */
    private var selectedAddress: CustomerData? = null
    private var isStandalone = false
    override fun loadAddresses() {
        fetchAddresses()
    }

    override fun addAddress() {
        view.openAddAddress()
    }

    override fun requestDelete(addressId: String) {
        view.confirmDelete(addressId)
    }

    override fun deleteAddress(addressId: String) {
        deleteShippingAddress.validateAddress(addressId, this)
    }

    override fun setStandalone(isStandalone: Boolean) {
        this.isStandalone = isStandalone
    }

    override fun handleBack() {
        if (isStandalone) {
            view.close()
        } else {
            view.finishWithResult(selectedAddress)
        }
    }

    override fun onUpdated(customerData: CustomerData) {}
    override fun onUpdateError() {}
    override fun onUpdateNetworkError() {}
    /**
     * Example: non-standalone with [A, B] stores A, passes it to the update use case, then shows
     * both; back then returns A. With an empty list nothing is stored and the empty state appears.
     */
    override fun onCustomerList(customerList: List<CustomerData>) {
        if (!isStandalone) {
            customerList.firstOrNull()?.let { address ->
                updateCustomerData.execute(address, this)
                selectedAddress = address
            }
        }
        if (customerList.isNotEmpty()) {
            view.showAddresses(customerList)
        } else {
            view.showEmptyState()
        }
    }

    /**
     * These failure callbacks show the empty state rather than an error banner.
     */
    override fun onNetworkError() {
        view.showEmptyState()
    }

    override fun onError() {
        view.showEmptyState()
    }

    override fun onInvalid() {
        fetchAddresses()
    }

    override fun onValid() {
        view.showNetworkError()
    }

    override fun onError6() {
        view.showServerError()
    }

    /**
     * Shows loading first, so the previous list or empty state stays hidden until a callback on
     * this presenter replaces it.
     */
    private fun fetchAddresses() {
        view.showLoading()
        getShippingAddresses.fetchCustomerList(this)
    }
}
