/*
 * Lets DiffUtil match FbtItem entries by view type and item id together, while areContentsTheSame
 * returns true for every pair, so matched items are never reported as changed.
 */
package com.velnerix.bbm.app.view.fbt

import androidx.recyclerview.widget.DiffUtil

import com.velnerix.bbm.app.domain.model.channelDataScience.FbtItem

object FbtItemDiffCallback : DiffUtil.ItemCallback<FbtItem>() {
    override fun areItemsTheSame(
        oldItem: FbtItem,
        newItem: FbtItem,
    ): Boolean = oldItem.itemViewType == newItem.itemViewType && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(
        oldItem: FbtItem,
        newItem: FbtItem,
    ): Boolean = true
}
