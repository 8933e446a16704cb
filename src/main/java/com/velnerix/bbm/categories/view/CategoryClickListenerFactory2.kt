package com.velnerix.bbm.categories.view

import android.view.View
import categoriesui.CategoriesView
import com.velnerix.bbm.app.domain.model.categories.Category
import javax.inject.Inject

/**
 * A click listener factory hooking registered [CategoriesView] callback instance for delivering category click events.
 */
class CategoryClickListenerFactory2 @Inject constructor(private val mCallback: CategoriesView) :
    CategoryClickListenerFactory {

    /**
     * Each listener captures its own category, so a click reports the category it was created for;
     * the clicked view is ignored.
     */
    override fun createClickListener(category: Category): View.OnClickListener =
        View.OnClickListener { onCategoryClicked(category, it) }

    private fun onCategoryClicked(category: Category, v: View) {
        mCallback.onCategoryClicked(category)
    }

}
