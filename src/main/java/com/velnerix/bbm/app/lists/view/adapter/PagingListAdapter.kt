package com.velnerix.bbm.app.lists.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.R
import com.velnerix.bbm.extension.addOnScrolledAction
import com.velnerix.bbm.extension.getLinearLayoutManager
import viewholder.ErrorItem
import app.lists.items.ErrorViewHolder
import app.lists.items.ItemComparator
import app.lists.items.ListItem
import app.lists.items.LoadingViewHolder

/**
 * An adapter that can handle items that support paging.
 */
abstract class PagingListAdapter(private val context: Context, private val callback: ListAdapter2.ItemListener) : ListAdapter2() {

    private companion object {
        private val ITEM_COMPARATOR = ItemComparator()
    }

    /**
     * Prepares the given items for display by this adapter.
     */
    abstract fun prepareItems(currentItems: List<ListItem>): List<ListItem>

    /**
     * Returns a list with the specified error message appended to the bottom of the list.
     */
    private fun withMessage(currentItems: MutableList<ListItem>, @StringRes messageResId: Int): List<ListItem> {
        // Works on a copy of the prepared list, so the message row is shown but never stored in
        // items.
        return prepareItems(currentItems).toMutableList().apply {
            add(ErrorItem(context.getString(messageResId)))
        }
    }

    /**
     * Returns the prepared items with the trailing item appended to the bottom of the list.
     */
    private fun sortItems(currentItems: List<ListItem>): List<ListItem> {
        return prepareItems(currentItems) + ITEM_COMPARATOR
    }

    /**
     * The view type comes from the item itself, which lets onCreateViewHolder tell error rows from
     * the rest.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType.viewType
    }

    /**
     * The complete list of list-items used to generate the current list in view held by the container activity/fragment.
     */
    private val items: MutableList<ListItem> = mutableListOf()

    /**
     * Set to true if no more items can be loaded.
     */
    private var endReached = false

    /**
     * Re-shows the prepared items with no message row and lets scrolling request more again.
     */
    override fun clearItems() {
        // Reset everything
        endReached = false

        // Update existing items
        updateItems(prepareItems(items))
    }

    override fun setItems(newItems: List<ListItem>) {
        // Replace the items
        this.items.clear()
        // items keeps the raw list; only the prepared copy goes to updateItems.
        this.items.addAll(newItems)

        updateItems(prepareItems(newItems))
        // Cleared after every replace or append so that scrolling may ask for the next page.
        endReached = false
    }

    override fun addItems(additionalItems: List<ListItem>) {
        // Add new items
        this.items.addAll(additionalItems)

        updateItems(prepareItems(this.items))
        endReached = false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Checked on every scroll event; while endReached is false, each qualifying event calls
        // onRetry, so several calls can come before the next page arrives.
        recyclerView.addOnScrolledAction {
            val first = recyclerView.getLinearLayoutManager().j()
            val last = recyclerView.getLinearLayoutManager().q2()

            // Ask for more items once the threshold of 5 positions is reached
            if(!endReached) {
                if(first<=last + 5) {
                    callback.onRetry()
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only error rows need data bound; other holders stay as created.
        when(holder){
            is ErrorViewHolder -> holder.bind(getItem(position) as ErrorItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than ERROR_ITEM gets a loading row.
        return if(viewType == ListItem.ListItemType.ERROR_ITEM.viewType){
            ErrorViewHolder.create(parent,callback)
        }else{

            LoadingViewHolder.create(parent)
        }
    }

    override fun showLoading() {
        // Set before the update so scrolling stops asking for pages while a message or trailing
        // row is shown.
        endReached = true
        updateItems(withMessage(items, R.string.s0))
    }

    override fun showEmpty() {
        endReached = true
        updateItems(sortItems(items))
    }

    override fun hideLoading() {
        endReached = true
        updateItems(withMessage(items, R.string.r0))
    }

}
