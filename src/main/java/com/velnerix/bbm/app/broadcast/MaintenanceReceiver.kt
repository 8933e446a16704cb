/*
 * Listens on the process's local broadcast bus for the app-config status that
 * MaintenanceBroadcaster sends and turns it into a call on the Listener. register subscribes this
 * receiver to ACTION, onReceive checks the action and picks onMaintenance or onReady from
 * EXTRA_STATUS, and unregister removes it.
 */
package com.velnerix.bbm.app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Relays MaintenanceBroadcaster's local broadcasts to the listener; each register needs a matching
 * unregister.
 */
class MaintenanceReceiver(private val callback: Listener) : BroadcastReceiver() {

    /**
     * The filter holds only ACTION, so this receiver hears no other local broadcast.
     */
    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one with another action, ends here without reaching the listener.
        if (intent == null || ACTION != intent.action) {
            return
        }
        // Unknown or missing statuses are ignored.
        when (intent.getStringExtra(EXTRA_STATUS)) {
            STATUS_MAINTENANCE -> callback.onMaintenance()
            STATUS_READY -> callback.onReady()
        }
    }

    interface Listener {
        fun onMaintenance()
        fun onReady()
    }

    companion object {
        /**
         * These constants are the contract shared with MaintenanceBroadcaster, which builds its
         * intents from them.
         */
        const val ACTION = "APP_CONFIG_MAINTENANCE_ACTION"
        const val EXTRA_STATUS = "EXTRA_STATUS"
        const val STATUS_MAINTENANCE = "maintenance"
        const val STATUS_READY = "ready"
    }
}
