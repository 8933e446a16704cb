/*
 * Supplies the toolbar bindings for the licenses screen: the forwarder acts as the toolbar setter,
 * and the fragment's host activity acts as the toolbar callback.
 */
package app.browse.di2

import bbm.appinfo.licenses.view.LicensesFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import dagger.Provides

class ToolbarModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: LicensesFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must implement ToolbarCallback2, or this cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
