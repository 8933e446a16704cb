package categoriesui

import com.velnerix.bbm.app.domain.model.categories.Category

/**
 * One level of the category tree on screen (CategoriesFragment): the loader and its error page,
 * the subcategory list, the title, the header buttons, and the tap on a category row.
 */
interface CategoriesView {

    fun clearSearchQuery()

    fun showTitle(title: String)

    fun setFilterVisible(isVisible: Boolean)

    fun setSortVisible(isVisible: Boolean)

    fun setNavigateBackVisible(isVisible: Boolean)

    fun setClearSearchVisible(isVisible: Boolean)

    fun onCategoryClicked(category: Category)

    fun showSubcategories(subcategories: List<Category>)

    fun showLoading()

    fun showLoadingError()

    fun hideLoader()
}
