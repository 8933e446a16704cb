/*
 * Ties an app-config fetch to a lifecycle owner and relays each fetch outcome as a maintenance
 * broadcast.
 */
package app.maintenance2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.broadcast.MaintenanceBroadcaster
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase

class MaintenanceLifecycleObserver(
    private val getAppConfigUseCase: AppConfigUseCase,
    private val maintenanceNotifier: MaintenanceBroadcaster,
) : DefaultLifecycleObserver,
    AppConfigUseCase.AppConfigCallback {
    /**
     * Every start triggers a new fetch with this observer as the callback, so the config is
     * checked again whenever the owner starts.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        getAppConfigUseCase.fetchConfig(this)
    }

    /**
     * Cancels the fetch begun in onStart once the owner stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        getAppConfigUseCase.cancel()
    }

    /**
     * Each callback maps one fetch outcome to one broadcaster call; the class keeps no state of
     * its own.
     */
    override fun onConfigReady() {
        maintenanceNotifier.broadcastMaintenanceStarted()
    }

    override fun onMaintenance(maintenanceMessage: MaintenanceMessage) {
        maintenanceNotifier.broadcastMaintenanceScheduled(maintenanceMessage)
    }

    override fun onError() {
        maintenanceNotifier.broadcastAppRestored()
    }
}
