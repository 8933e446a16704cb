package com.velnerix.bbm.app.lists.view.adapter

import androidx.recyclerview.widget.DiffUtil
import app.lists.items.ListItem

/**
 * Callback to determine whether items are the 'same' or whether their content has changed.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    /**
     * Identity needs both view type and id, so items of different types that share an id count as
     * different.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.itemViewType == newItem.itemViewType && oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.content == newItem.content
    }
}
