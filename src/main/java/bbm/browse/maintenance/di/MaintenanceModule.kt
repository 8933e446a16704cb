/*
 * Dagger module that hands MaintenanceActivity out as the contract's View2 and
 * MaintenancePresenter as the contract presenter. It also builds a MaintenanceReceiver around that
 * same activity instance.
 */
package bbm.browse.maintenance.di

import bbm.browse.maintenance.MaintenanceActivity
import bbm.browse.maintenance.MaintenanceContract
import bbm.browse.maintenance.MaintenancePresenter
import com.velnerix.bbm.app.broadcast.MaintenanceReceiver
import dagger.Module
import dagger.Provides

@Module
class MaintenanceModule {

    @Provides
    fun provideView(activity: MaintenanceActivity): MaintenanceContract.View2 = activity

    @Provides
    fun providePresenter(presenter: MaintenancePresenter): MaintenanceContract.Presenter = presenter

    @Provides
    fun provideBroadcastReceiver(activity: MaintenanceActivity) = MaintenanceReceiver(activity)
}
