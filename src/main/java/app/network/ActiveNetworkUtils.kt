/*
 * Returns the connectivity manager's active network, or null when there is none.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

internal fun ConnectivityManager.getActiveNetwork(): Network? = getActiveNetwork()
