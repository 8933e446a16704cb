package app.connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network right now.
 */
class NetworkStatus(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
