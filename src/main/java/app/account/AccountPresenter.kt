/*
 * Subclass of the shared account presenter that passes every constructor dependency straight to
 * its parent and also acts as a `FeatureLoginView`. Apart from `onNavigationComplete`, each
 * override lets the parent run first and then adjusts the view afterwards, so the view calls
 * always see the state the parent has just set.
 */
package app.account

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.view.ChangeNotifier
import analytics.tracking.EventListener
import app.analytics.screens2.AccountScreenTracker
import app.analytics.screens2.LoginScreenTracker
import app.config2.AccountSettings
import config.ConfigPersistentRepository
import app.feature.login.FeatureAccountView
import app.feature.login.FeatureLoginView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import app.urlfilter.ExternalUrlChecker

/**
 * Only `view`, `preferencesManager` and `fragmentNavigationHandler` are kept as properties,
 * because the overrides below use them after the parent call; the rest are only forwarded.
 */
class AccountPresenter(
    private val view: FeatureAccountView,
    getCustomerDataUseCase: AccountFetchUseCase,
    private val preferencesManager: PreferencesManager,
    updateAnalyticsUserDataUseCase: UpdateUserData,
    analyticsAccountPageViewUseCase: AccountScreenTracker,
    analyticsLoginPageViewUseCase: LoginScreenTracker,
    forcedLogoutNotifier: ChangeNotifier,
    appConfig: AccountSettings,
    shouldOpenLinkExternallyUseCase: ExternalUrlChecker,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    configPersistentRepository: ConfigPersistentRepository,
    featureFlagsRepository: FeatureFlagRepository,
    triggerManager: SurveyTriggerSdk,
    dateTimeProvider: Clock,
    dispatchAnalyticsEventUseCase: EventListener
) : app.account.presenter.AccountPresenter(
    view = view,
    getCustomerDataUseCase = getCustomerDataUseCase,
    preferencesManager = preferencesManager,
    updateAnalyticsUserDataUseCase = updateAnalyticsUserDataUseCase,
    trackAccountPageView = analyticsAccountPageViewUseCase,
    analyticsLoginPageViewUseCase = analyticsLoginPageViewUseCase,
    forcedLogoutNotifier = forcedLogoutNotifier,
    appConfig = appConfig,
    shouldOpenLinkExternally = shouldOpenLinkExternallyUseCase,
    fragmentNavigationHandler = fragmentNavigationHandler,
    configPersistentRepository = configPersistentRepository,
    featureFlagsRepository = featureFlagsRepository,
    triggerManager = triggerManager,
    dateTimeProvider = dateTimeProvider,
    dispatchAnalyticsEvent = dispatchAnalyticsEventUseCase
), FeatureLoginView {

    // Once the parent has handled the request, the keyboard is hidden and the form is cleared, so
    // no typed input remains on screen.
    override fun showForgotPassword() {
        super.showForgotPassword()

        view.hideKeyboardAndFocus()
        view.resetForm()
    }

    // The parent stores the customer first, and this override then picks one view reaction from
    // the loyalty number.
    override fun saveCustomer(customerData: CustomerData) {
        super.saveCustomer(customerData)

        // A null or "" membership number scrolls to the top; any other value, such as "123", hides
        // the empty state instead.
        if (customerData.loyaltyMembershipNumber.isNullOrEmpty()) {
            view.scrollToTop()
        } else {
            view.hideEmptyState()
        }
    }

    // The parent is not called here; finishing navigation always opens registration with the club
    // card join check turned on.
    override fun onNavigationComplete() {
        fragmentNavigationHandler.navigate(
            Destination.Register(checkJoinClubCard = true)
        )
    }

    override fun dismiss() {
        super.dismiss()

        // The login state is read after the parent's dismiss, and the form is reset only when no
        // user is logged in.
        if (!preferencesManager.isLoggedIn()) {
            view.resetForm()
        }
    }
}
