/*
 * Drives an account screen and the navigation that starts from it. dismiss() checks the stored
 * login flag: when logged in it fills the account view, applies any pending merge-baskets
 * resolution, starts a customer fetch and tracks the account screen; otherwise it shows the
 * logged-out state and tracks the login screen. Either way it subscribes to forcedLogoutNotifier,
 * and cancel() later unsubscribes and stops the fetch, so the two calls must be paired. Fetch
 * results come back through the CustomerDataListener callbacks, a forced-logout notification runs
 * the local logout in showForgotPassword(), and most other overrides map one user action to a
 * Destination.
 */
package app.account.presenter

import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import android.net.Uri
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.screens2.AccountScreenTracker
import app.analytics.screens2.LoginScreenTracker
import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase.CustomerDataListener
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.navigation3.setDestinations
import app.onboarding.view.AccountView
import app.onboarding.view.LoginView
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.view.ChangeNotifier
import app.webview.content.WebContentPath
import com.velnerix.bbm.extension.shouldOpenExternally
import config.ConfigPersistentRepository
import logging.Logger2
import loginstate.LoginStateEvents
import utils.pairOf

open class AccountPresenter(
    private val view: AccountView,
    private val getCustomerDataUseCase: AccountFetchUseCase,
    private val preferencesManager: PreferencesManager,
    private val updateAnalyticsUserDataUseCase: UpdateUserData,
    private val trackAccountPageView: AccountScreenTracker,
    private val analyticsLoginPageViewUseCase: LoginScreenTracker,
    private val forcedLogoutNotifier: ChangeNotifier,
    private val appConfig: AccountSettings,
    private val shouldOpenLinkExternally: ExternalUrlChecker,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val configPersistentRepository: ConfigPersistentRepository,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val triggerManager: SurveyTriggerSdk,
    private val dateTimeProvider: Clock,
    private val dispatchAnalyticsEvent: EventListener
) : LoginView, CustomerDataListener, ChangeNotifier.Subscriber {

    override fun dismiss() {
        if (preferencesManager.isLoggedIn()) {
            view.showWarning(preferencesManager.accountUsername)
            view.setRefreshing(featureFlagsRepository.isEnabled(FeatureFlag.MyPurchases))
            view.hideSpinner()
            // This runs before showProgress(), so a stored resolution is acted on before the
            // customer fetch begins.
            applyPendingMergeResolution()

            showProgress()
            trackAccountPageView.trackAccountScreen()
        } else {
            view.showAlert()
            analyticsLoginPageViewUseCase.trackLoginScreen()
        }
        // The subscription is made in both branches, so a forced logout reaches onChanged()
        // whether or not the user was logged in.
        forcedLogoutNotifier.subscribe(this)
    }

    /**
     * A stored -1 means no resolution is pending. The stored value is reset to -1 after it is
     * handled, so it is applied only once. For example, a stored 1 refreshes the view once, and
     * the next dismiss() finds -1 and does nothing.
     */
    private fun applyPendingMergeResolution() {
        if (preferencesManager.getMergeBasketsResolution() != -1) {
            showErrorMessage(preferencesManager.getMergeBasketsResolution())
            preferencesManager.setMergeBasketsResolution(-1)
        }
    }

    override fun showItems(destinations: Iterable<Destination>) {
        fragmentNavigationHandler.setDestinations(destinations)
    }

    override fun navigateToRegistration(email: String?, password: String?, keepSignedIn: Boolean) {
        fragmentNavigationHandler.navigate(
            Destination.BackToRoot,
            Destination.Register(email, password, keepSignedIn)
        )
    }

    override fun showConfirmation() {
        view.showEmptyState()
    }

    /**
     * Reads the login flag at call time, so the event reflects the current state before the
     * contact-preferences screen opens.
     */
    override fun showLoadingDialog() {
        (if (preferencesManager.isLoggedIn()) LoginStateEvents.loggedIn()
        else LoginStateEvents.loggedOut())
            .also(dispatchAnalyticsEvent::track)

        fragmentNavigationHandler.navigate(Destination.ContactPreferences)
    }

    override fun hideLoadingDialog() {
        // With MyPurchases enabled the purchase summary opens; otherwise order history opens with
        // the argument true.
        if (featureFlagsRepository.isEnabled(FeatureFlag.MyPurchases)) {
            fragmentNavigationHandler.navigate(Destination.PurchaseSummary)
        } else {
            fragmentNavigationHandler.navigate(Destination.OrderHistory(true))
        }
    }

    /**
     * Clears user, session and cache from preferences, resets the view to its logged-out state,
     * then refreshes analytics user data so it matches the cleared state.
     */
    override fun showForgotPassword() {
        val preferencesManager = preferencesManager
        preferencesManager.clearUser()
        preferencesManager.clearSession()
        preferencesManager.clearCache()

        view.run {
            dismissDialog()
            clearSession()
            showAlert()
        }

        updateAnalyticsUserDataUseCase.refreshUserData()
    }

    override fun openWebContent(webContentPath: WebContentPath) {
        fragmentNavigationHandler.navigate(Destination.ContentDestination.WithWebPath(webContentPath))
    }

    override fun showTermsScreen() {
        fragmentNavigationHandler.navigate(Destination.AppInfo)
    }

    override fun showCustomer(customerData: CustomerData?) {
        fragmentNavigationHandler.navigate(Destination.ClubCardInfo(customerData))
    }

    override fun updateCustomer(customerData: CustomerData?) {
        // A null customer leaves navigation unchanged.
        customerData ?: return
        fragmentNavigationHandler.navigate(Destination.JoinClubCard(customerData))
    }

    override fun clearErrors() {
        // Sends a survey trigger event, then a screen-displayed analytics event routed only to the
        // TEALIUM tracker, with a page name and page type.
        triggerManager.sendEvent("onFeedbackButton")

        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("D_DIY_My_Account_Feedback").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParamPairs(
                    pairOf("basicPageName", "D_DIY_My_Account_Feedback"),
                    pairOf("basicPageType", "My Account")
                )
            }.build()
        )
    }

    override fun showSuccess() {
        // Uses the customer currently held by the view; if the view holds none, nothing happens.
        val customer = view.customerData ?: return
        fragmentNavigationHandler.navigate(Destination.PersonalDetails2(customer))
    }

    override fun showErrorMessage(mergeResolution: Int) {
        // Mapping: 0 takes no action, 1 refreshes the view data, 2 finishes the activity, and any
        // other value is only logged. The -1 sentinel never reaches here from
        // applyPendingMergeResolution().
        when (mergeResolution) {
            0 -> {

            }
            1 -> view.refreshData()
            2 -> view.finishActivity()
            else -> Logger2.e("Something is not handled correctly here. Unknown merge baskets resolution $mergeResolution")
        }
    }

    override fun navigateBack() {
        fragmentNavigationHandler.navigate(Destination.Basket2)
    }

    override fun hideKeyboard() {
        fragmentNavigationHandler.navigate(Destination.WishListsSummary)
    }

    override fun showLoginScreen() {
        view.showRegistrationScreen()
    }

    override fun showHomeScreen() {
        view.showConfirmation()
    }

    override fun showProgress() {
        // Passes this presenter as the listener, so the result arrives in onCustomerLoaded(),
        // onError() or onNetworkError().
        view.showOfflineMessage()
        getCustomerDataUseCase.fetchCustomer(this)
    }

    override fun onChanged(condition: Boolean) {
        // The condition value is ignored; every notification triggers the full local logout.
        showForgotPassword()
    }

    override fun onCustomerLoaded(customerData: CustomerData) {
        saveCustomer(customerData)
    }

    override fun onError() {
        view.showEmptyState()
    }

    /**
     * Network failures are handled the same way as other fetch errors.
     */
    override fun onNetworkError() {
        view.showEmptyState()
    }

    override fun showMessage(url: String) {
        if (url.shouldOpenExternally(appConfig, shouldOpenLinkExternally)) {
            view.showError(url)
        } else {
            val path = Uri.parse(url).path ?: return
            view.showToast(path)
        }
    }

    override fun saveCustomer(customerData: CustomerData) {
        view.run {
            bindCustomer(customerData)
            // Null email and name are shown as empty strings rather than skipped.
            showWarning(customerData.email.orEmpty())
            showTitle(customerData.composedName.orEmpty())
            // Only professional accounts trigger requestFocus().
            if (customerData.isProfessionalAccount) {
                requestFocus()
            }
        }
    }

    override fun cancel() {
        // Undoes what dismiss() set up: stops any pending fetch and drops the forced-logout
        // subscription.
        getCustomerDataUseCase.cancel()
        forcedLogoutNotifier.unsubscribe(this)
    }

    override fun onNavigateToLogin(canShowLoginScreen: Boolean) {
        fragmentNavigationHandler.navigate(Destination.Login2(canShowLoginScreen))
    }
}
