package com.velnerix.bbm.categories.view

import android.view.View
import com.velnerix.bbm.categories.databinding.FragmentCategoriesBinding

/**
 * A convenience function reference to bind view using view binding methods.
 */
internal object BindingViewFunction : (View) -> FragmentCategoriesBinding {

    /**
     * Used by viewBinding to build the fragment's binding from its view.
     */
    override operator fun invoke(view: View): FragmentCategoriesBinding = FragmentCategoriesBinding.bind(view)

}
