/*
 * Forwards each refresh request from RefreshCallback to the view's onRetry.
 */
package app.actions

import callbacks.RefreshCallback
import callbacks.RetryCallback

class ViewActionPresenter(private val view: RetryCallback) : RefreshCallback {

    override fun onRefresh() {
        view.onRetry()
    }
}
