package app.network

/**
 * Told by [NetworkMonitor] when the device's connectivity changes and a network is available.
 */
interface BrowseRouter {
    fun onNetworkChanged()
}
