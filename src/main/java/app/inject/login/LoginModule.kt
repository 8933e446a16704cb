/*
 * Dagger bindings for the login screen: several interface types are bound to concrete classes, and
 * four callback types are taken from the activity hosting the login fragment. Those four casts
 * assume the fragment is attached and its activity implements each interface; otherwise providing
 * them fails with a cast error at injection time.
 */
package app.inject.login

import logincontract.LoginPresenterContract
import contract.LoginView
import app.presenter.login.LoginPresenter
import com.velnerix.bbm.auth.login.view.LoginFragment
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import app.navigation.CallbackHolder
import app.navigation.Callbacks
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

/** Dagger module providing Login-specific dependencies. */
@Module
internal class LoginModule {

    @Provides
    fun provideErrorViewCallback(fragment: LoginFragment): ErrorView.ErrorViewCallback {
        // The toolbar, listener and navigation providers below follow the same pattern, so the
        // host activity's type must match each of them.
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun provideMainToolbarSet(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: LoginFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideCallbacks(onTabNavigationListenerSetterImpl: CallbackHolder): Callbacks = onTabNavigationListenerSetterImpl

    @Provides
    fun provideListener(fragment: LoginFragment): Callbacks.Listener {
        return fragment.activity as Callbacks.Listener
    }

    @Provides
    fun provideLoginPresenter(presenter: LoginPresenter): LoginPresenterContract = presenter

    @Provides
    fun provideLoginView(fragment: LoginFragment): LoginView = fragment

    @Provides
    fun provideNavigationHandler(fragment: LoginFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }
}
