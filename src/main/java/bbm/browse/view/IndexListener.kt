/*
 * Declares index-based item add and remove events, plus a matching callback interface.
 */
package bbm.browse.view

interface IndexListener {

    fun onItemAdded(index: Int)

    fun onItemRemoved(index: Int)

    interface Callback {

        fun onItemAddedCallback(index: Int)

        fun onItemRemovedCallback(index: Int)
    }
}
