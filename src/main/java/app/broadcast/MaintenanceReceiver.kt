/*
 * Decodes maintenance broadcasts and dispatches them to a MaintenanceListener. register and
 * unregister attach it to the app-wide LocalBroadcastManager. onReceive reads the status extra and
 * picks one of three listener methods.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

class MaintenanceReceiver(private val callback: MaintenanceListener)
    : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(this, IntentFilter(ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than ACTION is ignored before the extras are read.
        if (ACTION != intent.action) {
            return
        }

        // App status codes: 1 = maintenance scheduled, 2 = maintenance started, 3 = app restored
        when (intent.getIntExtra(EXTRA_APP_STATUS, 0)) {
            // A missing status extra defaults to 0, which, like any code not listed, matches no
            // branch and calls nothing.
            1 -> {
                val maintenanceMessage = intent.getParcelableExtra<MaintenanceMessage>(
                        INTENT_EXTRA_MAINTENANCE_MESSAGE)
                // A scheduled status that arrives without a message extra is dropped silently
                // instead of reaching onMaintenanceScheduled.
                maintenanceMessage?.let { callback.onMaintenanceScheduled(it) }
            }
            2 -> callback.onMaintenanceStarted()
            3 -> callback.onAppRestored()
        }
    }

    interface MaintenanceListener {
        fun onAppRestored()
        fun onMaintenanceStarted()
        fun onMaintenanceScheduled(maintenanceMessage: MaintenanceMessage)
    }

    companion object {
        /**
         * MaintenanceBroadcaster also uses these keys when it builds its intents, so renaming one
         * affects both sides.
         */
        const val ACTION = "MAINTENANCE_ACTION"
        const val EXTRA_APP_STATUS = "EXTRA_APP_STATUS"
        const val INTENT_EXTRA_MAINTENANCE_MESSAGE = "INTENT_EXTRA_MAINTENANCE_MESSAGE"
    }
}
