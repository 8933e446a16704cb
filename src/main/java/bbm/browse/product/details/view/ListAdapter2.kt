/*
 * Base adapter for rows of mixed item types: subclasses expose their items as a MutableList<Any>.
 */
package bbm.browse.product.details.view

import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when the adapter is attached to a RecyclerView.
     */
    private var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView;
    }

    /**
     * getItems may return null, while setItems takes a non-null list.
     */
    abstract fun getItems(): MutableList<Any>?
    abstract fun setItems(items: MutableList<Any>)

}
