/*
 * Publishes app maintenance state changes as local broadcasts that MaintenanceReceiver decodes.
 * The action and extra keys come from the receiver's companion constants, so both sides agree.
 * Each public method sends one status code, and only the scheduled case attaches a
 * MaintenanceMessage.
 */
package app.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

class MaintenanceBroadcaster(private val localBroadcastManager: LocalBroadcastManager) {

    private fun createIntent(status: Int, maintenanceMessage: MaintenanceMessage? = null): Intent =
            Intent(MaintenanceReceiver.Companion.ACTION).apply {
                putExtra(MaintenanceReceiver.Companion.EXTRA_APP_STATUS, status)
                // The extra is left out when the message is null, so the receiver's
                // getParcelableExtra returns null for codes 2 and 3.
                maintenanceMessage?.let {
                    putExtra(MaintenanceReceiver.Companion.INTENT_EXTRA_MAINTENANCE_MESSAGE, maintenanceMessage)
                }
            }

    fun broadcastAppRestored() {
        localBroadcastManager.sendBroadcast(createIntent(3))
    }

    fun broadcastMaintenanceStarted() {
        localBroadcastManager.sendBroadcast(createIntent(2))
    }

    fun broadcastMaintenanceScheduled(maintenanceMessage: MaintenanceMessage) {
        localBroadcastManager.sendBroadcast(createIntent(1, maintenanceMessage))
    }

}
