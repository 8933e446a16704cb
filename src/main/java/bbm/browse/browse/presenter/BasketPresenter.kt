/*
 * Connects a browse screen to the basket-count and add-to-basket use cases, fragment navigation,
 * deep-link resolution and a forced-logout notifier. It passes itself as the callback to both use
 * cases, so their results come back into its own overrides, which then update the view. onResume
 * subscribes to the notifier, requests the basket count with the current online status, refreshes
 * analytics user data and syncs the push subscription. onPause unsubscribes and cancels both use
 * cases, so the two calls are meant to be paired. Account-related entries go through
 * dispatchActions, which sends a user who is not logged in to login or registration first.
 */
package bbm.browse.browse.presenter

import app.analytics.search.SearchBoxAnalytics
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.app.utils.UrlParser
import com.velnerix.bbm.app.view.ChangeNotifier
import com.velnerix.bbm.app.view.ErrorDisplayMode
import app.view.contract.BrowseView
import app.view.contract.CustomerDataView
import app.deeplink.Destination as DeepLinkDestination
import app.deeplink.DeepLinkResolver
import logging.Logger2
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.navigation3.Search
import app.navigation3.SearchQuery as SearchResults
import app.connectivity.NetworkStatus
import app.notifications.NotificationPermissionSyncer

class BasketPresenter(
    private val view: BrowseView,
    private val getBasketCountUseCase: BasketUpdateCallback,
    private val addToBasketUseCase: BasketUseCase,
    private val updateAnalyticsUserDataUseCase: UpdateUserData,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val deepLinkParser: DeepLinkResolver,
    private val triggerManager: SurveyTriggerSdk,
    private val networkStatus: NetworkStatus,
    private val forcedLogoutNotifier: ChangeNotifier,
    private val toastType: ErrorDisplayMode,
    private val notificationSubscriptionHandler: NotificationPermissionSyncer,
    private val analytics: SearchBoxAnalytics
) : BaseActivityPresenter(view), CustomerDataView, BasketUpdateCallback.ItemQuantityCallback, BasketUseCase.BasketCallback,
    ChangeNotifier.Subscriber {

    /**
     * Shows a count of zero instead of keeping the previous value. onBasketEmpty does the same
     * with a different log message.
     */
    override fun onError() = view.showCount(0).also { Logger2.instance.error("Error fetching basket") }

    override fun setCount(count: Int) = view.setPageIndex(count)

    /**
     * A network failure of the basket count takes the same fallback as onError.
     */
    override fun onNetworkError() = onError()

    /**
     * Adding the scanned product failed: the error banner is shown.
     */
    override fun onBasketError() {
        view.hideKeyboard()
        view.refreshList()
    }

    // Like BasketCallback's default, a quantity update changes nothing here.
    override fun onQuantityUpdated(quantity: Int) {}


    override fun setTabPosition(position: Int) = view.showCount(position)

    /**
     * The flag only controls whether the Search destination is animated.
     */
    override fun setRefreshing(isAnimated: Boolean) = fragmentNavigationHandler.navigate(Search(isAnimated))

    override fun refreshScreen() = getBasketCountUseCase.onFailure()

    override fun onItemRemoved(index: Int) {
        view.hideKeyboard()
        view.setPageIndex(index)
        view.showRetryButton()
    }

    /**
     * A null title navigates nowhere and returns Unit. A non-null title opens a link destination
     * with the flag set to true.
     */
    override fun showTitle(title: String?) = title?.let {
        fragmentNavigationHandler.navigate(Destination.OriginDestination.WithLink(it, true))
    } ?: Unit

    /**
     * Subscribes before fetching, so forced-logout changes reach onChanged while the count request
     * is pending. The count result comes back through this presenter's callback overrides.
     */
    override fun onResume() {
        forcedLogoutNotifier.subscribe(this)
        getBasketCountUseCase.onBasketUpdated(networkStatus.isOnline(), this)
        updateAnalyticsUserDataUseCase.refreshUserData()
        notificationSubscriptionHandler.syncPushSubscription()
    }

    /**
     * Only a selected item reaches selectPage. Deselecting shows the network error view.
     */
    override fun setItemSelected(index: Int, selected: Boolean) =
        if (selected) selectPage(view, index) else view.showNetworkError()

    // Reselects the current page, opens page 2 directly, or switches to the given page
    private fun selectPage(browseView: BrowseView, index: Int) {
        // The checks run in order. If the selected count is 3 and the index is 3, the spinner
        // shows. If the selected count is 0 and the index is 2, the placeholder shows. An index of
        // 1 switches tabs. Because equality is checked first, an index of 2 when 2 is already
        // selected shows the spinner, not the placeholder.
        if (browseView.getSelectedCount() == index) {
            browseView.showSpinner()
        } else if (index == 2) {
            browseView.showPlaceholder()
        } else {
            browseView.setSelectedTab(index)
        }
    }

    /**
     * When logged in, every action is navigated in the given order. Otherwise a single destination
     * built by loginAction from the whole array is navigated. By default that is Login2, with the
     * actions passed as nextDestinations.
     */
    private fun dispatchActions(
        navigator: FragmentNavigationHandler,
        vararg actions: Destination,
        loginAction: (Array<out Destination>) -> Destination = { Destination.Login2(nextDestinations = it.toList()) }
    ) {
        if (preferencesManager.isLoggedIn()) navigator.navigate(*actions) else navigator.navigate(loginAction(actions))

    }

    // A refreshed basket changes nothing here.
    override fun onBasketRefreshed() {}

    override fun showProgress() {

        // When logged out, this becomes Login2 with AccountTab and LoyaltyLanding as next
        // destinations.
        dispatchActions(fragmentNavigationHandler, Destination.AccountTab, Destination.LoyaltyLanding)

    }

    override fun onQuantityChanged(quantity: Int) = view.showCount(quantity)

    /**
     * A null toolbar mode falls back to NONE.
     */
    override fun showBrowseData(baseToolbar: ToolbarMode?) = view.showResults(baseToolbar ?: ToolbarMode.NONE)

    /**
     * Mirrors onResume: it drops the notifier subscription and cancels pending requests of both
     * use cases.
     */
    override fun onPause() {
        forcedLogoutNotifier.unsubscribe(this)
        getBasketCountUseCase.cancel()
        addToBasketUseCase.cancel()
    }

    override fun hideProgress() = getBasketCountUseCase.onEmpty()

    override fun showDialog() = dispatchActions(fragmentNavigationHandler, Destination.AccountTab, Destination.OrderHistory())

    override fun clearInput() = dispatchActions(fragmentNavigationHandler, Destination.AccountTab, Destination.QuaneTix)

    override fun showToast(ean: String) {
        // Add the ean barcode to the basket
        view.dismissKeyboard()
        // The basket id comes from preferences. The outcome is reported to this presenter's basket
        // callbacks.
        addToBasketUseCase.addProduct(BasketProduct(ean = ean), preferencesManager.getOriginBasketId(), this)
    }

    override fun showMessage(message: String?) {
        view.hideKeyboard()
        view.showHeader(message)
    }

    override fun showInfo(query: String) = fragmentNavigationHandler.navigate(SearchResults(query))

    override fun onCreate() {
        // Sent once per onCreate, so the survey trigger counts screen creations.
        triggerManager.sendEvent("onAppLaunched")

    }

    /**
     * When logged out, this becomes Login2 with only AccountTab as the next destination.
     */
    override fun dismissDialog() = dispatchActions(fragmentNavigationHandler, Destination.AccountTab)

    override fun showCustomerData(customerData: CustomerData) = fragmentNavigationHandler.navigate(Destination.AccountTab, Destination.PersonalDetails2(customerData))

    override fun finishView() = fragmentNavigationHandler.navigate(Destination.Basket2)

    /**
     * When logged out, this navigates to Register instead. AccountTab is not passed on.
     */
    override fun showEmptyState() = dispatchActions(fragmentNavigationHandler, Destination.AccountTab, loginAction = { Destination.Register() })

    /**
     * Only the six listed destination kinds make the view show its empty message. Any other
     * result, including null, is ignored, and Unit is returned either way.
     */
    private fun handleDeepLink(deepLinkStr: String) = deepLinkParser.resolve(UrlParser.parseUri(deepLinkStr))
        .takeIf {
            it is DeepLinkDestination.Store || it is DeepLinkDestination.StoreDetails ||
                it is DeepLinkDestination.AccountDestination.ForgotPassword || it is DeepLinkDestination.AccountDestination.Login ||
                it is DeepLinkDestination.AccountDestination.Register || it is DeepLinkDestination.AccountDestination.LoyaltyLanding
        }
        ?.let { view.showEmptyMessage() }
        ?: Unit

    override fun showErrorMessage(title: String) = view.showStatus(title)

    /**
     * A true value clears the selection and then opens login. A false value depends on toastType:
     * NATIVE_TOAST clears the selection, APP_ERROR_BANNER refreshes the list, and any other mode
     * does nothing.
     */
    override fun onChanged(value: Boolean) = if (value) {
        view.clearSelection()
        view.openLogin()
    } else when (toastType) {
        ErrorDisplayMode.NATIVE_TOAST -> view.clearSelection()
        ErrorDisplayMode.APP_ERROR_BANNER -> view.refreshList()
        else -> { /* No Op */
        }
    }

    override fun showSnackbar(deepLinkStr: String) = handleDeepLink(deepLinkStr)

    override fun onBasketEmpty() = view.showCount(0).also { Logger2.instance.error("Unable to fetch basket") }

    override fun onBasketLoaded() {
        view.hideKeyboard()
        view.onRetry()
    }

    /**
     * Selects tab 1 and also logs a search-box click to analytics.
     */
    override fun resetForm() = view.setSelectedTab(1).also { analytics.logSearchBoxClick() }

    /**
     * Navigates to FindTab first, then to Search with the URL, which may be null.
     */
    override fun openUrl(url: String?) = fragmentNavigationHandler.navigate(Destination.FindTab, Destination.Search(url))

    override fun setSubtitle(subTitle: String) = view.showStatus(subTitle)

    override fun hideLoading() = view.restoreState()
}
