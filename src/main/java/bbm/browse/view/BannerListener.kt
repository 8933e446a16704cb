/*
 * Declares banner message and dismissal events, plus a paired callback interface.
 */
package bbm.browse.view

interface BannerListener {

    fun onMessageShown(message: String)

    fun onDismissed()

    interface Callback {

        fun onMessage(message: String)

        fun onDismissedCallback()
    }
}
