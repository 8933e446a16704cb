/*
 * Loads the saved address list on a main-thread coroutine scope, passes the results to the list
 * view, and turns view callbacks into navigation, address deletion and customer updates. dismiss()
 * starts a load and tracks a page view. The load shows the loading state, fetches, and then
 * showAddresses either lists the addresses or shows the empty state. Deletion runs through
 * validateAddress with this presenter as listener, and its result comes back through onValid,
 * onInvalid or onError6. Uncaught failures in the scope go through ErrorMapper to handleError.
 * showProgress cancels pending work.
 */
package bbm.myaddresses.presenter

import app.ui.contract.CheckoutView
import app.ui.contract.CustomerListView
import app.analytics.events.AnalyticsEventSpecBuilder
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.config2.AccountSettings
import addresses.ErrorMapper
import addresses.MyAddressesErrorState
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressTokenUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler

class MyAddressesPresenter(
    private val view: CustomerListView,
    private val getShippingAddressesUseCase: AddressTokenUseCase,
    private val deleteShippingAddressUseCase: AddressValidationUseCase,
    private val updateCustomerDataUseCase: CustomerUpdateUseCase,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val dispatchAnalyticsEvent: EventListener,
    private val appConfig: AccountSettings
) : CheckoutView,
    AddressValidationUseCase.AddressValidationListener,
    CustomerUpdateUseCase.CustomerUpdateListener {

    /**
     * Read in showAddresses only when a fetch returns, so its value at that moment counts. It
     * stays false until setLoading runs, and false means the first fetched address is saved.
     */
    private var browseOnly: Boolean = false

    private val coroutineExceptionHandler =
        PresenterExceptionHandler(this)

    /**
     * Lazy, so the scope is built on first use. SupervisorJob keeps one failed load from
     * cancelling the scope for later loads. Main.immediate runs view calls on the main thread
     * without re-dispatching when already there.
     */
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() + coroutineExceptionHandler + Dispatchers.Main.immediate)
    }

    private class PresenterExceptionHandler(private val presenter: MyAddressesPresenter) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Receives uncaught exceptions from coroutines launched in the scope, but not
         * cancellations, and turns them into a view reaction.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorType = ErrorMapper.mapToErrorType(exception)
            presenter.handleError(errorType)
        }
    }

    override fun onNetworkError() {
        // no op
    }

    override fun showCustomerData(customerData: CustomerData) {
        fragmentNavigationHandler.navigate(
            Destination.ShippingDestination.WithEditShippingAddressCustomerData(
                customerData
            )
        )
    }

    override fun showScanState(backDestination: Destination.Back) {
        fragmentNavigationHandler.navigate(backDestination)
    }

    override fun showMessage(addressId: String) {
        view.showSearchHint(addressId)
    }

    override fun setLoading(browseOnly: Boolean) {
        this.browseOnly = browseOnly
    }

    override fun showEmpty() {
        fragmentNavigationHandler.navigate(Destination.ShippingDestination.AddShippingAddress)
    }

    /**
     * Hands the id to the validation use case with this presenter as listener, so the outcome
     * arrives later in onValid, onInvalid or onError6.
     */
    override fun showTitle(addressId: String) {
        deleteShippingAddressUseCase.validateAddress(addressId, this)
    }

    override fun hideContent() {
        // The loading state is shown before the suspending fetch. A throw from the fetch skips
        // showAddresses and reaches the exception handler.
        coroutineScope.launch {
            view.showNoCustomers()
            val addresses = getShippingAddressesUseCase.fetchCustomer()
            showAddresses(addresses)
        }
    }

    override fun onValid() {
        view.hideLoading()
    }

    /**
     * Reloads the list.
     */
    override fun onInvalid() {
        hideContent()
    }

    override fun onError6() {
        view.showRetry()
    }

    override fun dismiss() {
        hideContent()
        trackPageView()
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        // no op
    }

    fun trackPageView() {
        AnalyticsEventSpecBuilder("D_DIY_My_Account_Addresses").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                "basicPageName" to "D_DIY_My_Account_Addresses",
                "basicPageType" to "My Account"
            )
        }.build().also { dispatchAnalyticsEvent.track(it) }
    }

    /**
     * Cancels the shared scope's running work together with both use cases, so pending work does
     * not call back into the view; the scope stays open for the next load.
     */
    override fun showProgress() {
        // cancelChildren stops running loads but keeps the SupervisorJob alive, unlike cancel(),
        // so a later hideContent can still launch.
        coroutineScope.coroutineContext.cancelChildren()
        deleteShippingAddressUseCase.cancel()
        updateCustomerDataUseCase.cancel()
    }

    override fun onError() {
        // no op
    }

    /**
     * Error states other than these two are ignored.
     */
    private fun handleError(error: MyAddressesErrorState) {
        if (error == MyAddressesErrorState.NetworkErrorState) {
            view.clearList()
        } else if (error == MyAddressesErrorState.GenericErrorState) {
            view.showError()
        }
    }

    private fun showAddresses(addresses: List<CustomerData>) {
        // Example: with browseOnly false and [A, B] fetched, A is saved and sent to the view
        // before the list is shown. An empty list saves nothing and shows the empty state.
        if (!browseOnly) {
            addresses.firstOrNull()?.let {
                saveSelectedAddress(it)
            }
        }
        if (addresses.isNotEmpty()) {
            view.setRefreshing(appConfig.isMigrated)
            view.showCustomers(addresses)
        } else {
            view.showLoading()
        }
    }

    private fun saveSelectedAddress(addressData: CustomerData) {
        // The update's result comes back through onCustomerUpdated or onError, and both do nothing
        // here. The view receives the address at once, without waiting for the update.
        updateCustomerDataUseCase.updateCustomer(addressData, this)
        view.showCustomer(addressData)
    }
}
