/*
 * Forwards local broadcasts with action "FEATURE_FLAGS_ACTION" to its listener. BaseActivity
 * registers it in onStart and unregisters it in onStop through LocalBroadcastManager.
 */
package com.velnerix.bbm.app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FeatureFlagsBroadcastReceiver(private val callback: FeatureFlagsListener) : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter("FEATURE_FLAGS_ACTION"))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored, so only the matching action reaches the
        // listener.
        if (intent != null && "FEATURE_FLAGS_ACTION" == intent.action) {
            callback.onFeatureFlagsChanged()
        }
    }

    interface FeatureFlagsListener {
        fun onFeatureFlagsChanged()
    }

}
