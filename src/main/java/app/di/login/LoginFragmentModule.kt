/*
 * Dagger bindings for the checkout login screen, each mapping a requested interface to an object
 * the graph already holds. Three providers cast the host activity of the injected
 * CheckoutLoginFragment, so that fragment must be attached when they are resolved. The rest bind
 * ToolbarSetForwarder and LoginPresenter to their interfaces and the fragment itself to LoginView.
 */
package app.di.login

import logincontract.LoginPresenterContract
import contract.LoginView
import login.LoginPresenter
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.checkout.login.view.CheckoutLoginFragment
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class LoginFragmentModule {

    /**
     * The cast is unchecked. If the activity lacks this interface, or is null, resolution throws.
     * The same holds for the two other activity casts below.
     */
    @Provides
    fun provideErrorDispatcherCallback(fragment: CheckoutLoginFragment): ErrorView.ErrorViewCallback =
        fragment.activity as ErrorView.ErrorViewCallback

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideMainToolbarCallback(fragment: CheckoutLoginFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideFragmentNavigationHandler(fragment: CheckoutLoginFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun providePresenter(presenter: LoginPresenter): LoginPresenterContract = presenter

    @Provides
    fun provideLoginView(fragment: CheckoutLoginFragment): LoginView = fragment
}
