// Stand-in for Tealium's ConnectivityRetriever under its obfuscated name a_2 (Tealium is not
// served by Maven Central).
package com.tealium.core.network

interface a_2 {
    fun isConnected(): Boolean

    /** isConnectedWifi */
    fun a(): Boolean
}
