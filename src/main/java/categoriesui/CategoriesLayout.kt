package categoriesui

import com.velnerix.bbm.R

/**
 * The category screen's layout, read through this name.
 */
object CategoriesLayout {
    @JvmField val fragmentCategories = R.layout.fragment_categories
}
