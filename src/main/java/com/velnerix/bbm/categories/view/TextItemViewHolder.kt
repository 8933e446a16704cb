/*
 * Row holder that shows a single string resource in a RecyclerView; Factory.create inflates the
 * layout and bindText resolves the resource id through the item view's resources.
 */
package com.velnerix.bbm.categories.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.SingleTextBinding

class TextItemViewHolder(private val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindText(textRes: Int) {
        binding.textView.text = itemView.resources.getString(textRes)
    }

    companion object Factory {
        fun create(parent: ViewGroup): TextItemViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself.
            return TextItemViewHolder(
                SingleTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
