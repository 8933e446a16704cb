package com.velnerix.bbm.app.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Announces the outcome of the app-config check to the screens in this process (the older
 * screens' MaintenanceReceiver): maintenance, or ready.
 */
class MaintenanceBroadcaster(private val localBroadcastManager: LocalBroadcastManager) {

    fun sendMaintenance() {
        localBroadcastManager.sendBroadcast(createIntent(MaintenanceReceiver.STATUS_MAINTENANCE))
    }

    fun sendReady() {
        localBroadcastManager.sendBroadcast(createIntent(MaintenanceReceiver.STATUS_READY))
    }

    // The action and extra must match MaintenanceReceiver's filter, or no listener hears it.
    private fun createIntent(status: String): Intent =
        Intent(MaintenanceReceiver.ACTION).putExtra(MaintenanceReceiver.EXTRA_STATUS, status)
}
