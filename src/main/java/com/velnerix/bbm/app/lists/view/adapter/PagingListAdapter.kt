package com.velnerix.bbm.app.lists.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.R
import com.velnerix.bbm.extension.addOnScrolledAction
import com.velnerix.bbm.extension.getLinearLayoutManager
import app.lists.items.ErrorItem
import app.lists.items.ErrorViewHolder
import app.lists.items.ItemComparator
import app.lists.items.ListItem
import app.lists.items.LoadingViewHolder

/**
 * An adapter that can handle items that support paging.
 */
abstract class PagingListAdapter<T, I : ListItem>(private val context: Context, private val callback: ListAdapter2.ItemListener) : ListAdapter2() {

    private companion object {
        private val ITEM_COMPARATOR = ItemComparator()
    }

    /**
     * Prepares the given items for display by this adapter.
     */
    abstract fun prepareItems(data: List<T>): List<I>

    /**
     * Returns a list with the specified error message appended to the bottom of the list.
     */
    private fun withMessage(currentItems: MutableList<T>, @StringRes messageResId: Int): List<ListItem> {
        // Works on a copy of the prepared list, so the message row is shown but never stored in
        // items.
        return prepareItems(currentItems).toMutableList<ListItem>().apply {
            add(ErrorItem(context.getString(messageResId)))
        }
    }

    /**
     * Returns the prepared items with the trailing item appended to the bottom of the list.
     */
    private fun sortItems(currentItems: List<T>): List<ListItem> {
        return prepareItems(currentItems) + ITEM_COMPARATOR
    }

    /**
     * The view type comes from the item itself, which lets onCreateViewHolder tell error rows from
     * the rest.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as ListItem).itemViewType.viewType
    }

    /**
     * The complete list of list-items used to generate the current list in view held by the container activity/fragment.
     */
    private val items: MutableList<T> = mutableListOf()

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
        submitList(prepareItems(items))
    }

    override fun setItems(newItems: List<Any?>) {
        // Replace the items
        this.items.clear()
        // items keeps the raw list; only the prepared copy goes to updateItems.
        this.items.addAll(newItems as List<T>)

        submitList(prepareItems(newItems as List<T>))
        // Cleared after every replace or append so that scrolling may ask for the next page.
        endReached = false
    }

    override fun addItems(additionalItems: List<Any?>) {
        // Add new items
        this.items.addAll(additionalItems as List<T>)

        submitList(prepareItems(this.items))
        endReached = false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Checked on every scroll event; while endReached is false, each qualifying event calls
        // onRetry, so several calls can come before the next page arrives.
        recyclerView.addOnScrolledAction {
            val first = recyclerView.getLinearLayoutManager().itemCount
            val last = recyclerView.getLinearLayoutManager().findLastVisibleItemPosition()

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
        submitList(withMessage(items, R.string.s0))
    }

    override fun showEmpty() {
        endReached = true
        submitList(sortItems(items))
    }

    override fun hideLoading() {
        endReached = true
        submitList(withMessage(items, R.string.r0))
    }

}
