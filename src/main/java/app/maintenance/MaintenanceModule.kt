/*
 * Dagger module that binds the maintenance screen's interfaces to objects already in the graph:
 * the presenter serves as the view and the activity serves as the callbacks.
 */
package app.maintenance

import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceCallbacks
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenancePresenterImpl
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceView

import dagger.Module
import dagger.Provides

@Module
class MaintenanceModule {

    @Provides
    fun provideView(presenter: MaintenancePresenterImpl): MaintenanceView {
        return presenter
    }

    @Provides
    fun provideScreen(activity: MaintenanceActivity): MaintenanceCallbacks {
        return activity
    }
}
