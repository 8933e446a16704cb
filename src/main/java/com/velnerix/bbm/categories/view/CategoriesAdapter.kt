/*
 * Feeds a RecyclerView with categories, optionally framed by a header layout. Without the header
 * it shows only the loaded categories. With it, positions run: a list title, the loaded
 * categories, a public list title, then the injected static categories. getItemViewType maps a
 * position to one of four types, onCreateViewHolder picks a text or a category holder for that
 * type, and onBindViewHolder turns the position back into an index in the matching list.
 */
package com.velnerix.bbm.categories.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.R
import javax.inject.Inject

/**
 * A categories tree adapter implementation.
 */
class CategoriesAdapter @Inject constructor(
    private val categoriesOnClick: CategoryClickListenerFactory,
    private val staticCategories: List<@JvmSuppressWildcards Category>
) : CategoryAdapter() {

    private val categories: ArrayList<Category> = arrayListOf()
    /**
     * Decides the layout for every position; only setItems changes it, and that call also
     * refreshes the whole list.
     */
    private var hasHeader: Boolean = false

    override fun setItems(categories: List<Category>, hasHeader: Boolean) {
        this.hasHeader = hasHeader
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Two list titles and the static categories are only shown with the header
        return categories.size + (if (hasHeader) staticCategories.size + 2 else 0)
    }

    /**
     * Example with the header, 3 loaded and 2 static categories: 0 is the title, 1 to 3 are
     * loaded, 4 is the public title, and 5 to 6 are static, matching the count of 7 from
     * getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            !hasHeader -> TYPE_CATEGORY
            position == 0 -> TYPE_LIST_TITLE
            position in 1..categories.size -> TYPE_CATEGORY
            position == categories.size + 1 -> TYPE_LIST_TITLE_PUBLIC
            position in (categories.size + 2)..(categories.size + 1 + staticCategories.size) -> TYPE_CATEGORY_STATIC
            else -> error("viewType out of range")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_LIST_TITLE -> {
                viewHolder as TextItemViewHolder
                viewHolder.bindText(R.string.categories_list_title)
            }
            TYPE_LIST_TITLE_PUBLIC -> {
                viewHolder as TextItemViewHolder
                viewHolder.bindText(R.string.categories_public_list_title)
            }
            TYPE_CATEGORY -> {
                viewHolder as CategoryViewHolder
                // Subtracts the leading title when the header is shown, so position 1 maps to
                // index 0.
                val index = position - if (hasHeader) 1 else 0
                viewHolder.bind(categories[index])
            }
            TYPE_CATEGORY_STATIC -> {
                viewHolder as CategoryViewHolder
                // Skips the loaded categories and both titles; with 3 loaded categories, position
                // 5 maps to static index 0.
                val index = position - categories.size - 2
                viewHolder.bind(staticCategories[index])
            }
            else -> error("viewType out of range")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_LIST_TITLE -> TextItemViewHolder.create(viewGroup)
            TYPE_LIST_TITLE_PUBLIC -> TextItemViewHolder.create(viewGroup)
            TYPE_CATEGORY -> CategoryViewHolder.create(viewGroup, categoriesOnClick)
            TYPE_CATEGORY_STATIC -> CategoryViewHolder.create(viewGroup, categoriesOnClick)
            else -> error("viewType out of range")
        }

    private companion object {
        const val TYPE_LIST_TITLE: Int = 0
        const val TYPE_CATEGORY: Int = 1
        const val TYPE_LIST_TITLE_PUBLIC: Int = 2
        const val TYPE_CATEGORY_STATIC: Int = 3
    }

}
