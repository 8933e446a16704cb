/*
 * Adapts a text-notifier callback to TextNotifier by passing each message to onTextChanged
 * unchanged.
 */
package bbm.browse.view

class MessageForwarder(private val callback: TextNotifier.TextNotifierCallback) : TextNotifier {
    override fun notifyText(message: String) {
        callback.onTextChanged(message)
    }
}
