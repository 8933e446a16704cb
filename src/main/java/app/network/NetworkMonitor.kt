package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.connectivity.NetworkStatus

/**
 * Receives the connectivity-change broadcast (registered by the browse screen while it is resumed)
 * and tells the listener once the device is online again.
 */
class NetworkMonitor(
    private val networkStatus: NetworkStatus,
    private val networkInfoListener: BrowseRouter
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (networkStatus.isOnline()) {
            networkInfoListener.onNetworkChanged()
        }
    }
}
