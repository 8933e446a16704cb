package enteremail.di

import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment
import app.forgotpassword.ForgotPasswordScreen
import app.forgotpassword.ForgotPasswordView
import app.forgottenpassword.presenter.ResetPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

/**
 * Binds concrete classes to the interfaces the enter-email screen depends on. Fragment-based
 * providers resolve against the bound fragment.
 */
@Module
class EnterEmailModule {

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorDispatcher {
        return errorDispatcher
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: EnterEmailFragment): ErrorDispatcher.Callback {
        // The host activity must implement ErrorDispatcher.Callback. The cast throws if it does
        // not, or if the fragment is not yet attached.
        return fragment.activity as ErrorDispatcher.Callback
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: EnterEmailFragment): MainToolbarSetter.Callback {
        // The same cast rule applies: the host activity must implement MainToolbarSetter.Callback.
        return fragment.activity as MainToolbarSetter.Callback
    }

    @Provides
    fun providePresenter(presenter: ResetPasswordPresenter): ForgotPasswordView = presenter

    @Provides
    fun provideView(fragment: EnterEmailFragment): ForgotPasswordScreen = fragment

    @Provides
    fun provideNavigationHandler(fragment: EnterEmailFragment): FragmentNavigationHandler {
        // Navigation goes through the host activity, which must implement
        // FragmentNavigationHandler.
        return fragment.activity as FragmentNavigationHandler
    }

}
