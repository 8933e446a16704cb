/*
 * Relays local feature-flag broadcasts to a FeatureFlagsListener callback. The owner calls
 * register to start delivery and unregister with a context to stop it. In between, onReceive
 * forwards only intents whose action is FeatureFlagsBroadcaster.ACTION.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FeatureFlagsReceiver(private val callback: FeatureFlagsListener)
    : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(this, IntentFilter(FeatureFlagsBroadcaster.ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or an intent with any other action, is dropped without calling the
        // callback.
        intent?.let {
            if (FeatureFlagsBroadcaster.ACTION == intent.action) {
                callback.onFeatureFlagsChanged()
            }
        }
    }

    interface FeatureFlagsListener {
        fun onFeatureFlagsChanged()
    }
}
