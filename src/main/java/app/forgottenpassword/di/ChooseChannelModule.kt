/*
 * Dagger module for the forgotten-password choose-channel screen. Error, toolbar, tab-navigation
 * and fragment-navigation callbacks are obtained by casting the fragment's host activity.
 * Forwarding implementations are bound to the setter interfaces. ResetPasswordPresenter is exposed
 * as ForgottenPasswordView and the fragment as ForgottenPasswordLoadingView, so presenter and view
 * depend only on interfaces.
 */
package app.forgottenpassword.di

import app.navigation.CallbackHolder
import app.navigation.Callbacks
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment
import bbm.forgottenpassword.presenter.ResetPasswordPresenter
import dagger.Module
import dagger.Provides
import forgottenpassword.views.ForgottenPasswordLoadingView
import forgottenpassword.views.ForgottenPasswordView

@Module
internal class ChooseChannelModule {

    /**
     * Errors shown on this screen go through MessageViewAdapter, which in turn needs the
     * ErrorViewCallback provided just below.
     */
    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView = errorDispatcher

    /**
     * Like the other activity casts here, this fails at injection if the fragment is not attached
     * or the activity lacks the interface.
     */
    @Provides
    fun provideErrorDispatcherCallback(view: ChooseChannelFragment): ErrorView.ErrorViewCallback =
        view.activity as ErrorView.ErrorViewCallback

    @Provides
    fun provideMainToolbarCallback(view: ChooseChannelFragment): MainToolbarSet.ToolbarCallback2 =
        view.activity as MainToolbarSet.ToolbarCallback2

    /**
     * Tab-navigation events are handed to the host activity as a Callbacks.Listener.
     */
    @Provides
    fun provideOnTabNavigationListenerCallback(view: ChooseChannelFragment): Callbacks.Listener =
        view.activity as Callbacks.Listener

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    /**
     * CallbackHolder is the object injected wherever Callbacks is requested on this screen.
     */
    @Provides
    fun provideOnTabNavigationListenerSetter(onTabNavigationListenerSetterImpl: CallbackHolder): Callbacks =
        onTabNavigationListenerSetterImpl

    @Provides
    fun provideChooseChannelPresenter(presenter: ResetPasswordPresenter): ForgottenPasswordView = presenter

    @Provides
    fun provideChooseChannelView(chooseChannelFragment: ChooseChannelFragment): ForgottenPasswordLoadingView = chooseChannelFragment

    @Provides
    fun provideFragmentNavigationHandler(fragment: ChooseChannelFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler
}
