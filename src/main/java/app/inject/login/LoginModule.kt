package app.inject.login

import app.login.presenter.LoginPresenterContract
import contract.LoginView
import app.presenter.login.LoginPresenter
import bbm.auth.login.view.LoginFragment
import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import app.navigation.CallbackHolder
import com.velnerix.bbm.app.navigation.OnTabNavigationListenerSetter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

/** Dagger module providing Login-specific dependencies. */
@Module
class LoginModule {

    @Provides
    fun provideErrorViewCallback(fragment: LoginFragment): ErrorDispatcher.Callback {
        // The fragment must be attached and its host activity must implement
        // ErrorDispatcher.Callback; otherwise this cast throws.
        return fragment.activity as ErrorDispatcher.Callback
    }

    @Provides
    fun provideMainToolbarSet(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: LoginFragment): MainToolbarSetter.Callback {
        // The host activity must also implement MainToolbarSetter.Callback, or this cast throws.
        return fragment.activity as MainToolbarSetter.Callback
    }

    @Provides
    fun provideCallbacks(onTabNavigationListenerSetterImpl: CallbackHolder): OnTabNavigationListenerSetter = onTabNavigationListenerSetterImpl

    @Provides
    fun provideListener(fragment: LoginFragment): OnTabNavigationListenerSetter.Callback {
        // The same precondition applies here for OnTabNavigationListenerSetter.Callback.
        return fragment.activity as OnTabNavigationListenerSetter.Callback
    }

    @Provides
    fun provideLoginPresenter(presenter: LoginPresenter): LoginPresenterContract = presenter

    /**
     * The fragment itself is the view, the same instance the activity casts above read from.
     */
    @Provides
    fun provideLoginView(fragment: LoginFragment): LoginView = fragment

    @Provides
    fun provideNavigationHandler(fragment: LoginFragment): FragmentNavigationHandler {
        // A detached fragment, or a host without FragmentNavigationHandler, makes this cast throw.
        return fragment.activity as FragmentNavigationHandler
    }
}
