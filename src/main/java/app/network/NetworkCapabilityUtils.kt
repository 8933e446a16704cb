/*
 * Internal extensions on the connectivity manager and on network capabilities: they read a
 * network's capabilities, test a single capability flag and unregister a registered callback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

internal fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

internal fun NetworkCapabilities.hasCapability(capability: Int): Boolean = hasCapability(capability)

internal fun ConnectivityManager.unregisterCallback(networkCallback: NetworkCallback) =
    unregisterNetworkCallback(networkCallback)
