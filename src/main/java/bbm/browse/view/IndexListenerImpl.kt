/*
 * Passes each added or removed index unchanged to the matching Callback method and holds no state.
 */
package bbm.browse.view

/**
 * Simple - no thread safety
 */
class IndexListenerImpl(private val callback: IndexListener.Callback) : IndexListener {

    override fun onItemAdded(index: Int) = callback.onItemAddedCallback(index)

    override fun onItemRemoved(index: Int) = callback.onItemRemovedCallback(index)
}
