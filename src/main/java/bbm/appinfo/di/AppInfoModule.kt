/*
 * Dagger module that binds the app-info fragment and its host activity to the interfaces the
 * app-info code depends on. The fragment itself serves as View2. The toolbar callback and the
 * navigation handler are both the fragment's activity, cast to each interface. The presenter and
 * the toolbar setter bind concrete injectable classes to their interfaces, so Dagger builds them
 * from their own constructors.
 */
package bbm.appinfo.di

import bbm.appinfo.AppInfoContract
import app.info.presenter.AppInfoPresenter
import app.info.view.AppInfoFragment
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class AppInfoModule {

    @Provides
    fun provideAppInfoView(appInfoFragment: AppInfoFragment): AppInfoContract.View2 = appInfoFragment

    /**
     * Requires the fragment to be attached to an activity that implements
     * MainToolbarSetter.Callback; otherwise the cast throws, including when the activity is still
     * null.
     */
    @Provides
    fun provideMainToolbarSetterCallback(fragment: AppInfoFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    /**
     * Has the same precondition as the toolbar callback: the host activity must implement
     * FragmentNavigationHandler.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: AppInfoFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: MainToolbarSetterImpl): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideAppInfoPresenter(appInfoPresenter: AppInfoPresenter): AppInfoContract.Presenter = appInfoPresenter
}
