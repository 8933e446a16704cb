package com.solraren.android.sdk

/**
 * The device's current network type: -1 no connection, 0 none or unknown, 1 Wi-Fi, 2 2G, 3 3G,
 * 4 4G.
 */
internal interface NetworkTypeProvider {
    fun getType(): Int
}
