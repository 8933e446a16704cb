package app.module.appinfo

import accountcontract.AccountPresenter
import accountui.AccountPresenterImpl
import app.navigation3.FragmentNavigationHandler
import bbm.appinfo.view.AppInfoFragment
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import dagger.Provides

/**
 * Dagger bindings for the app info screen. Both the toolbar callback and the navigation handler
 * come from casting the fragment's host activity.
 */
class AppInfoModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: AppInfoFragment): MainToolbarSetter.Callback = fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideNavigationHandler(fragment: AppInfoFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideAccountPresenter(accountPresenter: AccountPresenterImpl): AccountPresenter = accountPresenter

}
