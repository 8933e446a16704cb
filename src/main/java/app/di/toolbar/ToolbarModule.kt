package app.di.toolbar

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment
import dagger.Module
import dagger.Provides

/**
 * Exposes the shared toolbar forwarder under the MainToolbarSetter interface.
 */
@Module
class ToolbarModule {

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: PushNotificationsFragment): MainToolbarSetter.Callback {
        // The host activity must implement MainToolbarSetter.Callback. If it does not, or if
        // activity is null because the fragment is detached, this cast throws.
        return fragment.activity as MainToolbarSetter.Callback
    }
}
