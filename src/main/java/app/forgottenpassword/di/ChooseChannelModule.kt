package app.forgottenpassword.di

import app.navigation.CallbackHolder
import app.navigation.OnTabNavigationListenerSetter
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment
import bbm.forgottenpassword.presenter.ResetPasswordPresenter
import dagger.Module
import dagger.Provides
import forgottenpassword.views.ForgottenPasswordLoadingView
import forgottenpassword.views.ForgottenPasswordView

/**
 * Binds the choose-channel screen's concrete classes to the interfaces its collaborators request.
 */
@Module
class ChooseChannelModule {

    /**
     * Unlike the change-password module, this one also supplies the ErrorDispatcher itself, backed
     * by MessageViewAdapter.
     */
    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorDispatcher = errorDispatcher

    /**
     * These casts require the attached host activity to implement each callback interface. A
     * missing interface or a detached fragment makes the cast throw.
     */
    @Provides
    fun provideErrorDispatcherCallback(view: ChooseChannelFragment): ErrorDispatcher.Callback =
        view.activity as ErrorDispatcher.Callback

    @Provides
    fun provideMainToolbarCallback(view: ChooseChannelFragment): MainToolbarSetter.Callback =
        view.activity as MainToolbarSetter.Callback

    @Provides
    fun provideOnTabNavigationListenerCallback(view: ChooseChannelFragment): OnTabNavigationListenerSetter.Callback =
        view.activity as OnTabNavigationListenerSetter.Callback

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    /**
     * CallbackHolder is what receives the OnTabNavigationListenerSetter role.
     */
    @Provides
    fun provideOnTabNavigationListenerSetter(onTabNavigationListenerSetterImpl: CallbackHolder): OnTabNavigationListenerSetter =
        onTabNavigationListenerSetterImpl

    @Provides
    fun provideChooseChannelPresenter(presenter: ResetPasswordPresenter): ForgottenPasswordView = presenter

    @Provides
    fun provideChooseChannelView(chooseChannelFragment: ChooseChannelFragment): ForgottenPasswordLoadingView = chooseChannelFragment

    @Provides
    fun provideFragmentNavigationHandler(fragment: ChooseChannelFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler
}
