/*
 * Dagger module that builds the data-preferences fragment's navigation and toolbar-callback
 * bindings by casting that fragment's host activity, and binds ToolbarSetForwarder as the
 * MainToolbarSet. The fragment must be attached when these are resolved.
 */
package app.navigation.di

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.datapreferences.presentation.DataPreferencesFragment
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

/**
 * Provides the navigation handler and toolbar dependencies of [DataPreferencesFragment].
 */
@Module
class NavigationModule {

    /**
     * Rule: the host activity must implement FragmentNavigationHandler; a detached fragment or
     * another activity type makes this cast throw.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: DataPreferencesFragment): FragmentNavigationHandler
        = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet
        = mainToolbarSetter

    /**
     * Same rule: the host activity must implement MainToolbarSet.ToolbarCallback2.
     */
    @Provides
    fun provideToolbarCallback(fragment: DataPreferencesFragment): MainToolbarSet.ToolbarCallback2
        = fragment.activity as MainToolbarSet.ToolbarCallback2
}
