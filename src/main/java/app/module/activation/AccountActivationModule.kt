package app.module.activation

import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.customer.ActivateAccountUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerActivationUseCase
import com.velnerix.bbm.auth.activation.view.AccountActivationFragment
import app.account.activation.AccountActivationPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Provides
import activationcontract.ActivationPresenter
import activationcontract.ActivationView

/**
 * Dagger module that binds the activation screen's contracts to their implementations and to the
 * fragment's host activity.
 */
class AccountActivationModule {

    @Provides
    fun provideCustomerActivationUseCase(useCase: ActivateAccountUseCase): CustomerActivationUseCase = useCase

    @Provides
    fun provideErrorDispatcherCallback(fragment: AccountActivationFragment): ErrorDispatcher.Callback = fragment.activity as ErrorDispatcher.Callback

    @Provides
    fun provideNavigationHandler(fragment: AccountActivationFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: AccountActivationFragment): MainToolbarSetter.Callback = fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideAccountActivationPresenter(presenter: AccountActivationPresenter): ActivationPresenter = presenter

    @Provides
    fun provideAccountActivationView(fragment: AccountActivationFragment): ActivationView = fragment
}
