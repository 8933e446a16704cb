/*
 * Dagger module for EnterEmailFragment. It binds MessageViewAdapter to ErrorView,
 * ToolbarSetForwarder to MainToolbarSet, ResetPasswordPresenter to ForgotPasswordView and the
 * fragment itself to ForgotPasswordScreen. The error callback, toolbar callback and navigation
 * handler are all taken from the fragment's host activity, so that activity must implement all
 * three interfaces. Being internal, the module is visible only inside its own Kotlin module.
 */
package enteremail.di

import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment
import app.forgotpassword.ForgotPasswordScreen
import app.forgotpassword.ForgotPasswordView
import app.forgottenpassword.presenter.ResetPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
internal class EnterEmailModule {

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView {
        return errorDispatcher
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: EnterEmailFragment): ErrorView.ErrorViewCallback {
        // The host activity must implement ErrorView.ErrorViewCallback. The cast throws if it does
        // not, or if the fragment is not yet attached.
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: EnterEmailFragment): MainToolbarSet.ToolbarCallback2 {
        // The same cast rule applies: the host activity must implement MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun providePresenter(presenter: ResetPasswordPresenter): ForgotPasswordView = presenter

    @Provides
    fun provideView(fragment: EnterEmailFragment): ForgotPasswordScreen = fragment

    /**
     * The same host-activity cast as the callbacks above, here requiring
     * FragmentNavigationHandler.
     */
    @Provides
    fun provideNavigationHandler(fragment: EnterEmailFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

}
