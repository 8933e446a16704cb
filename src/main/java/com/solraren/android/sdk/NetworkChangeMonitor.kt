/*
 * Relays connectivity changes to registered listeners. At construction it asks ConnectivityManager
 * for a network with a default NetworkRequest. On each capabilities change reported for that
 * network, it calls onNetworkChanged on every listener then in the map. Listeners are held as weak
 * keys, so one that nothing else references can drop out without notice.
 */
package com.solraren.android.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

internal class NetworkChangeMonitor(applicationContext: Context) {
    interface NetworkChangeListener {
        fun onNetworkChanged()
    }

    private val listeners: WeakHashMap<NetworkChangeListener, Boolean> = WeakHashMap()

    fun addListener(listener: NetworkChangeListener) {
        listeners[listener] = true
    }

    /**
     * requestNetwork needs CHANGE_NETWORK_STATE; without that permission no callback is registered
     * and listeners are never called.
     */
    init {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CHANGE_NETWORK_STATE,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.requestNetwork(
                NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        listeners.forEach { (listener, _) -> listener.onNetworkChanged() }
                    }
                },
            )
        }
    }
}
