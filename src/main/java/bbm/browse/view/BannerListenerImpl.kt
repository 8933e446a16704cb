/*
 * Forwards each banner event straight to the matching Callback method and keeps no state of its
 * own.
 */
package bbm.browse.view

/**
 * Simple - no thread safety
 */
class BannerListenerImpl(private val callback: BannerListener.Callback) : BannerListener {

    override fun onMessageShown(message: String) = callback.onMessage(message)

    override fun onDismissed() = callback.onDismissedCallback()
}
