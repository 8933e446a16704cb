/*
 * Lets DiffUtil match basket rows across list updates: the same view type and id mean the same
 * row, and equal content means no rebind is needed.
 */
package com.velnerix.bbm.basket.view.list

import androidx.recyclerview.widget.DiffUtil
import com.velnerix.bbm.app.domain.model.basket.BasketListItem

class BasketItemDiffCallback : DiffUtil.ItemCallback<BasketListItem>() {

    override fun areItemsTheSame(oldItem: BasketListItem, newItem: BasketListItem): Boolean =
        oldItem.itemViewType == newItem.itemViewType && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: BasketListItem, newItem: BasketListItem): Boolean = oldItem.content == newItem.content
}
