/*
 * Sends the local broadcast that FeatureFlagsBroadcastReceiver listens for. The action string must
 * match that receiver's IntentFilter exactly.
 */
package com.velnerix.bbm.app.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject

class FeatureFlagsBroadcastSender @Inject constructor(private val localBroadcastManager: LocalBroadcastManager) {

    fun sendFeatureFlagsChanged() {
        localBroadcastManager.sendBroadcast(createFeatureFlagsIntent())
    }

    private fun createFeatureFlagsIntent(): Intent {
        return Intent("FEATURE_FLAGS_ACTION")
    }

    companion object
}
