/*
 * Renders one category row in a RecyclerView: bind writes the display name, adding the parent-copy
 * label when the category is a copy of its parent, then picks the text colour and click behaviour
 * from whether the category has content. Holders are created through Factory.create and rebound as
 * rows are recycled, so every bind sets both the colour and the click listener in each branch
 * rather than relying on state left from an earlier bind.
 */
package com.velnerix.bbm.categories.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import colors.CategoryColors
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.R
import databinding.CategoryBinding

class CategoryViewHolder(
    private val binding: CategoryBinding,
    private val clickListenerFactory: CategoryClickListenerFactory
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(category: Category) {
        var categoryName = category.displayName
        // A parent copy shows its name inside the parent_category_copy_format string, passed in as
        // the format argument.
        if (category.isCopyOfParentForDisplayingContent) {
            categoryName = itemView.context.getString(
                R.string.parent_category_copy_format,
                categoryName
            )
        }

        binding.categoryName.text = categoryName

        // Categories without content get their own text colour and any earlier click listener is
        // cleared for them; only the else branch wires clicks.
        if (category.isCategoryWithoutContent()) {
            // Nulling the listener matters because this holder may have been bound earlier to a
            // clickable category.
            itemView.setOnClickListener(null)
            binding.categoryName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    CategoryColors.categoryWithoutContentText
                )
            )
        } else {
            binding.categoryName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    CategoryColors.categoryText
                )
            )

            itemView.setOnClickListener(
                clickListenerFactory.createClickListener(category)
            )
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListenerFactory: CategoryClickListenerFactory
        ): CategoryViewHolder {
            return CategoryViewHolder(
                CategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                clickListenerFactory
            )
        }
    }
}
