/*
 * Sets the crash config's lowMemory flag when the system reports low memory, and ignores
 * configuration changes.
 */
package com.solraren.android.sdk

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class LowMemoryListener(val mSdkManager: CrashConfig) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        mSdkManager.lowMemory = true
    }
}
