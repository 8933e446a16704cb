/*
 * Adapts an error-display interface by forwarding shown messages to the callback's action handler
 * and clearing to its cancel handler.
 */
package bbm.browse.view

class MessageViewAdapter(private val callback: ErrorView.ErrorViewCallback) : ErrorView {

    override fun showError(message: String) {
        callback.onActionClicked(message)
    }

    override fun clearError() {
        callback.onCancelled()
    }
}
