/*
 * Registers a callback with the connectivity manager that tracks the system's default network.
 */
package app.network

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback

internal fun ConnectivityManager.registerDefaultCallback(networkCallback: NetworkCallback) =
    registerDefaultNetworkCallback(networkCallback)
