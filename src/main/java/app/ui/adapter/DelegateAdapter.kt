package app.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * Multiple view type [ListAdapter] for use with low/no boilerplate
 * delegate adapter pattern.
 */
class DelegateAdapter(private val delegates: SparseArray<ViewDelegate>) : ListAdapter<DelegateItem, DelegateViewHolder>(DelegateItemDiffCallback()) {
    /**
     * Matches the item's exact runtime class, so subclasses of a registered class do not match.
     * Keys are scanned in ascending order. For example, with A then B registered, a B item gives
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        val size = delegates.size()

        for (i in 0 until size) {
            val viewType = delegates.keyAt(i)
            val delegate = delegates.valueAt(i)

            if (delegate.modelClass == model::class) {
                return viewType
            }
        }

        // Returned when no registered class matches the item's class.
        return -1
    }

    /**
     * Binds the item at the specific position to the given view holder.
     *
     * @param holder the view holder to operate on.
     * @param position the position of the item to render.
     */
    fun bindItem(holder: DelegateViewHolder, position: Int) {
        // The ViewHolder and delegate are matched by the same item view type returned
        // by getItemViewType. As such we can safely binding the view holder to the item.
        delegates[getItemViewType(position)].bind(getItem(position), holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // viewType comes from getItemViewType, so it is a key of the delegate registered for that
        // item's class.
        return delegates[viewType].createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // Recomputes the view type from the item at this position rather than reading it from the
        // holder.
        bindItem(holder, position)
    }
}
