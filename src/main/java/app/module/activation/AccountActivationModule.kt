/*
 * Dagger provider methods for the account activation screen bind implementations to the interfaces
 * that the presenter and fragment depend on. Several values are cast from the fragment's host
 * activity. That activity must implement ErrorView.ErrorViewCallback, FragmentNavigationHandler
 * and MainToolbarSet.ToolbarCallback2, and the fragment must be attached when these are provided,
 * or the cast throws.
 */
package app.module.activation

import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.customer.ActivateAccountUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerActivationUseCase
import com.velnerix.bbm.auth.activation.view.AccountActivationFragment
import app.account.activation.AccountActivationPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Provides
import activationcontract.AccountActivationListener
import activationcontract.AccountActivationView

class AccountActivationModule {

    @Provides
    fun provideCustomerActivationUseCase(useCase: ActivateAccountUseCase): CustomerActivationUseCase = useCase

    @Provides
    fun provideErrorDispatcherCallback(fragment: AccountActivationFragment): ErrorView.ErrorViewCallback = fragment.activity as ErrorView.ErrorViewCallback

    @Provides
    fun provideNavigationHandler(fragment: AccountActivationFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: AccountActivationFragment): MainToolbarSet.ToolbarCallback2 = fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideAccountActivationPresenter(presenter: AccountActivationPresenter): AccountActivationListener = presenter

    /**
     * The fragment itself is handed out wherever AccountActivationView is injected.
     */
    @Provides
    fun provideAccountActivationView(fragment: AccountActivationFragment): AccountActivationView = fragment
}
