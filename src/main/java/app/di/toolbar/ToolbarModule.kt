package app.di.toolbar

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment
import dagger.Module
import dagger.Provides

/**
 * Exposes the shared toolbar forwarder under the MainToolbarSet interface.
 */
@Module
class ToolbarModule {

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: PushNotificationsFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must implement MainToolbarSet.ToolbarCallback2. If it does not, or if
        // activity is null because the fragment is detached, this cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
