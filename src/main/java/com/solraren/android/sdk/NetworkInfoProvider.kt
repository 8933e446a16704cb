/*
 * Tracks the device's current connection as an integer code, using a ConnectivityManager callback
 * registered during construction for internet-capable Wi-Fi or cellular networks. Each callback
 * event writes the delegated networkType property. resolveNetworkType turns a network's
 * capabilities into the code; for cellular it uses the radio technology from TelephonyManager or
 * the legacy NetworkInfo subtype. getType returns whatever the last callback stored, so it returns
 * 0 until a callback fires. NetworkTypeObserver logs every assignment.
 */
package com.solraren.android.sdk

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.solraren.android.common.features.logging.Logger
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class NetworkInfoProvider(private val context: Context) : NetworkTypeProvider {

    private val logger: Logger

    private val connectivityManager: ConnectivityManager
    private val telephonyManager: TelephonyManager

    // -1: no connection, 0: none or unknown, 1: Wi-Fi, 2: 2G, 3: 3G, 4: 4G
    private var networkType: Int by NetworkTypeObserver(0, this)

    @Suppress("MagicNumber")
    override fun getType(): Int {
        return networkType
    }

    init {
        // The logger must be assigned before the callback is registered, because every callback
        // assigns networkType and the observer delegate logs through owner.logger.
        logger = Logger("NetworkInfoProvider")

        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Transport types in one request are alternatives, so a network with either Wi-Fi or
        // cellular plus internet capability matches.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // Capabilities can be null if the network is already gone, which falls back to
                    // the unknown code 0.
                    networkType = if (networkCapabilities == null) {
                        0
                    } else {
                        resolveNetworkType(network, networkCapabilities)
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) {
                    // Re-resolves on each capability update, so a cellular network moving from a
                    // 3G to an LTE technology changes the code from 3 to 4.
                    networkType = resolveNetworkType(network, capabilities)
                }

                override fun onLost(network: Network) {
                    // Losing any matched network stores the no-connection code, whatever other
                    // networks remain.
                    networkType = -1
                }

                override fun onUnavailable() {
                    networkType = 0
                }
            })
    }

    private fun resolveNetworkType(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ): Int {
        // Wi-Fi is checked first, so a network reporting both transports resolves to 1.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // From API 33 either READ_PHONE_STATE or READ_BASIC_PHONE_STATE is enough; from API 24
            // to 32 READ_PHONE_STATE is required for dataNetworkType; below 24
            // ACCESS_NETWORK_STATE is checked for the getNetworkInfo path.
            if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextUtils.hasPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE,
                    ) ||
                        ContextUtils.hasPermission(
                            context,
                            Manifest.permission.READ_BASIC_PHONE_STATE,
                        )
                } else {
                    ContextUtils.hasPermission(
                        context,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Manifest.permission.READ_PHONE_STATE
                        } else {
                            Manifest.permission.ACCESS_NETWORK_STATE
                        },
                    )
                }
            ) {
                // A SecurityException is logged and mapped to NETWORK_TYPE_UNKNOWN, which the when
                // below turns into 0.
                val networkGeneration = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        telephonyManager.dataNetworkType
                    } else {
                        connectivityManager.getNetworkInfo(network)?.subtype ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                } catch (e: SecurityException) {
                    logger.e(e, "Failed to get connection type")
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                // Only the listed constants map to a generation; for example, HSPAP returns 4,
                // while UNKNOWN and any unlisted value return 0.
                when (networkGeneration) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    -> return 2

                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    -> return 3

                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    -> return 4

                    else -> return 0
                }
            } else {
                // Without the permission nothing is returned here, and control falls through to
                // return 0.
                logger.w("Required permissions not granted!")
            }
        } else {
            // A network with neither Wi-Fi nor cellular transport gets the no-connection code.
            return -1
        }

        return 0
    }

    /**
     * Delegate whose afterChange logs the old and new value on every assignment, including
     * assignments that do not change the value.
     */
    private class NetworkTypeObserver(initialValue: Int, private val owner: NetworkInfoProvider) :
        ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            val message = "Network type change from: $oldValue to: $newValue"
            owner.logger.d(message)
        }
    }
}
