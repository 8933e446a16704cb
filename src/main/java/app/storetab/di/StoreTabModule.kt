/*
 * Wires the store tab for Dagger by binding the fragment as StoreView, StoreScreenPresenter as
 * StorePresenter and ToolbarSetForwarder as MainToolbarSet, and by exposing the fragment's host
 * activity as both navigation handler and toolbar callback.
 */
package app.storetab.di

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.storetab.view.StoreTabFragment
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides
import storecontract.StorePresenter
import storecontract.StoreView
import store.StoreScreenPresenter

@Module
class StoreTabModule {

    @Provides
    fun provideFragmentNavigationHandler(fragment: StoreTabFragment): FragmentNavigationHandler {
        // The fragment must be attached to an activity that implements FragmentNavigationHandler;
        // otherwise the cast throws during injection.
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: StoreTabFragment): MainToolbarSet.ToolbarCallback2 {
        // The same host activity must also implement MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun providePresenter(presenter: StoreScreenPresenter): StorePresenter {
        return presenter
    }

    @Provides
    fun provideStoreView(fragment: StoreTabFragment): StoreView {
        return fragment
    }
}
