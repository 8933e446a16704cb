package login

import accountanalytics.AnalyticsUnactivatedAccountUseCase
import analytics.tracking.EventListener
import authanalytics.AnalyticsAuthorizationUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.config2.AccountSettings
import logincontract.LoginPresenterContract
import logincontract.LoginView
import app.storage.PreferencesManager
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler

/**
 * Passes every dependency unchanged to the base presenter and adds LoginPresenterContract on top.
 */
class LoginPresenter(
    view: LoginView,
    loginAndMergeBasketUseCase: LoginUseCase2,
    checkCustomerMobileExistenceUseCase: CustomerMobileUseCase,
    triggerResetPasswordUseCase: SendPasscodeUseCase,
    analyticsUserDataUseCase: UpdateUserData,
    analyticsAuthorizationUseCase: AnalyticsAuthorizationUseCase,
    analyticsUnactivatedAccountUseCase: AnalyticsUnactivatedAccountUseCase,
    preferencesManager: PreferencesManager,
    fragmentNavigationHandler: FragmentNavigationHandler,
    featureFlagsRepository: FeatureFlagRepository,
    dispatchAnalyticsEventUseCase: EventListener,
    appConfig: AccountSettings
) : authentication.LoginPresenter(
    view,
    loginAndMergeBasketUseCase,
    checkCustomerMobileExistenceUseCase,
    triggerResetPasswordUseCase,
    analyticsUserDataUseCase,
    analyticsAuthorizationUseCase,
    analyticsUnactivatedAccountUseCase,
    preferencesManager,
    fragmentNavigationHandler,
    featureFlagsRepository,
    dispatchAnalyticsEventUseCase,
    appConfig
),
    LoginPresenterContract {

    /**
     * Plain constructor parameters are not properties, so the view and handler are kept here for
     * the overrides.
     */
    private val loginView: LoginView = view
    private val navigationHandler: FragmentNavigationHandler = fragmentNavigationHandler

    override fun navigateAfterLogin() {
        // The view is prepared before navigation starts.
        loginView.prepareForNavigation()
        // All four destinations go in a single call, in this order.
        navigationHandler.navigate(
            Destination.BackToRoot,
            Destination.AccountTab,
            Destination.BackToRoot,
            Destination.Register()
        )
    }

    // When the login config is enabled, the status code is passed on as 0
    override fun onHttpError(statusCode: Int) {
        if (this.getLoginConfig().isEnabled()) {
            // Every status code, including server errors, reaches the base handler as 0, so it
            // cannot tell them apart.
            super.onHttpError(0)
        } else {
            super.onHttpError(statusCode)
        }
    }

}
