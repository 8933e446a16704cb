/*
 * Extends the base login presenter so that updated credentials lead to registration. All
 * constructor dependencies go to the base class unchanged, and this class keeps only the
 * navigation handler for itself. On an update it may notify autocomplete, then navigates to the
 * register destination with the entered email and password.
 */
package app.presenter.login

import app.config2.AccountSettings
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import logincontract.LoginPresenterContract
import contract.LoginView
import login.LoginPresenter as BaseLoginPresenter
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import analytics.tracking.EventListener
import app.analytics.authorization.AnalyticsAuthorizationUseCase
import app.analytics.account.AnalyticsUnactivatedAccount

internal open class LoginPresenter(
    view: LoginView,
    loginAndMergeBasketUseCase: LoginUseCase2,
    checkCustomerMobileExistenceUseCase: CustomerMobileUseCase,
    triggerResetPasswordUseCase: SendPasscodeUseCase,
    analyticsUserDataUseCase: UpdateUserData,
    analyticsAuthorizationUseCase: AnalyticsAuthorizationUseCase,
    analyticsUnactivatedAccountUseCase: AnalyticsUnactivatedAccount,
    preferencesManager: PreferencesManager,
    fragmentNavigationHandler: FragmentNavigationHandler,
    featureFlagsRepository: FeatureFlagRepository,
    dispatchAnalyticsEventUseCase: EventListener,
    appConfig: AccountSettings,
) : BaseLoginPresenter(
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
), LoginPresenterContract, contract.LoginPresenter {

    /**
     * Keeps a reference to the constructor's navigation handler because the parameter is not a
     * property here. It is the same instance passed to the base class.
     */
    private val navigationHandler4: FragmentNavigationHandler = fragmentNavigationHandler

    /**
     * A null email or password is passed as is into Destination.Register.
     */
    override fun onCredentialsUpdated(email: String?, password: String?) {
        // The autocomplete notification runs only when the base class reports autocomplete
        // enabled, and always before navigation.
        if (isAutocompleteEnabled()) {
            notifyAutocomplete(2);
        }

        // Navigation happens whether or not autocomplete was notified.
        navigationHandler4.navigate(Destination.Register(email, password))
    }
}
