/*
 * Feeds NetworkMonitor two connectivity-change intents while a Robolectric shadow
 * ConnectivityManager reports first a disconnected and then a connected Wi-Fi network, and counts
 * calls of the BrowseRouter listener. NetworkStatus is built on the same application context, so
 * the count stays 0 after the first intent and becomes 1 after the second.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.connectivity.NetworkStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The browse shell's connectivity receiver: a connectivity change reaches the listener only when
 * the device is online again.
 */
@RunWith(AndroidJUnit4::class)
class NetworkMonitorTest {

    @Test
    fun onlyAChangeBackOnlineReachesTheListener() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        var changes = 0
        val monitor = NetworkMonitor(NetworkStatus(context), object : BrowseRouter {
            override fun onNetworkChanged() { changes++ }
        })
        // One intent serves both calls; only the active network set before each onReceive differs.
        val change = Intent("android.net.conn.CONNECTIVITY_CHANGE")

        // Arguments are detailed state, network type, subtype 0, isAvailable true and state;
        // NetworkInfo is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        monitor.onReceive(context, change)
        assertEquals(0, changes)

        @Suppress("DEPRECATION")
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        monitor.onReceive(context, change)
        assertEquals(1, changes)
    }
}
