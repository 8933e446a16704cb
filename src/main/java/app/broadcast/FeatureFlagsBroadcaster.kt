/*
 * Tells in-process listeners that feature flags changed by sending a local broadcast with no
 * extras under ACTION.
 */
package app.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FeatureFlagsBroadcaster(private val localBroadcastManager: LocalBroadcastManager) {

    private fun createIntent(): Intent =
            Intent(ACTION)

    fun broadcastFeatureFlagsChanged() {
        localBroadcastManager.sendBroadcast(createIntent())
    }

    companion object {
        /**
         * FeatureFlagsReceiver filters on this constant, so changing it changes what receivers
         * match.
         */
        const val ACTION = "FEATURE_FLAGS_ACTION"
    }
}
