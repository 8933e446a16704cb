/*
 * Dagger providers for the app info screen supply the toolbar setter, plus the toolbar callback
 * and navigation handler cast from the fragment's host activity; the cast throws if that activity
 * lacks either interface.
 */
package app.module.appinfo

import app.navigation3.FragmentNavigationHandler
import bbm.appinfo.view.AppInfoFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import dagger.Provides
import presenter.AnalyticsPresenter

class AppInfoModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: AppInfoFragment): MainToolbarSet.ToolbarCallback2 = fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideNavigationHandler(fragment: AppInfoFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    /**
     * Returns the injected instance unchanged under its own type.
     */
    @Provides
    fun provideAccountPresenter(accountPresenter: AnalyticsPresenter): AnalyticsPresenter = accountPresenter

}
