package categoriesui

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.navigation.CategoryNavigator
import usecases.SearchCategories
import javax.inject.Inject

/**
 * One level of the category tree (CategoriesFragment): loads the level through [SearchCategories]
 * (the root for a null id), fills the header and the list, and opens what a tapped category leads
 * to through the [CategoryNavigator] (a branch opens its own level, a department its products or
 * page, an outside link the browser).
 *
 * Header: the root level shows the search bar (emptied) and the scan-a-barcode button (the
 * `clearSearch` button, as on the search screen); a lower level shows its title and the back
 * button, and a department whose products can be listed also the filter and sort buttons, which
 * open the filter screen for it (that screen holds the sort options too).
 */
class CategoriesPresenter @Inject constructor(
    private val view: CategoriesView,
    private val searchCategories: SearchCategories,
    private val categoryNavigator: CategoryNavigator,
    private val navigationHandler: FragmentNavigationHandler
) : SearchCategories.Callback {

    /** The id the level was opened with; null is the root. */
    private var categoryId: String? = null

    /** The category of this level, once loaded. */
    private var category: Category? = null

    private var isLoading = false

    /**
     * Told by the fragment before the first load. Nothing in the screen depends on it yet: the
     * tree does not say what the level shows differently on API 28 and up.
     */
    private var isAtLeastApi28 = false

    fun setAtLeastApi28(atLeastApi28: Boolean) {
        isAtLeastApi28 = atLeastApi28
    }

    fun loadCategories(categoryId: String?) {
        this.categoryId = categoryId
        isLoading = true
        view.showLoading()
        searchCategories.search(categoryId, this)
    }

    override fun onCategoriesFound(category: Category?, subcategories: List<Category>) {
        isLoading = false
        this.category = category
        view.hideLoader()
        showHeader()
        view.showSubcategories(subcategories)
    }

    override fun onError() {
        isLoading = false
        view.showLoadingError()
    }

    fun onCategoryClicked(category: Category) {
        categoryNavigator.navigateToCategory(category, emptySet(), null)
    }

    fun onNavigateBackClicked() {
        navigationHandler.navigate(Destination.Back())
    }

    fun onClearSearchClicked() {
        navigationHandler.navigate(Destination.BarcodeScanning)
    }

    fun onFilterClicked() {
        openFilters()
    }

    fun onSortClicked() {
        openFilters()
    }

    /**
     * A load still running when the screen is left is dropped; the error page with its retry
     * button is shown in its place, so the level can be loaded again on return.
     */
    fun onPause() {
        if (isLoading) {
            isLoading = false
            searchCategories.cancel()
            view.showLoadingError()
        }
    }

    /**
     * The page is shown again (the tab host's page change): the shared header gets this level's
     * search bar or title back.
     */
    fun onViewDismissed() {
        if (!isLoading) showHeader()
    }

    private fun isRoot() = categoryId == null

    private fun showHeader() {
        val root = isRoot()
        if (root) {
            view.clearSearchQuery()
        } else {
            category?.let { view.showTitle(it.displayName) }
        }
        view.setNavigateBackVisible(!root)
        view.setClearSearchVisible(root)
        val listsProducts = !root && category?.isProductListerCategory == true
        view.setFilterVisible(listsProducts)
        view.setSortVisible(listsProducts)
    }

    private fun openFilters() {
        val current = category ?: return
        navigationHandler.navigate(
            Destination.FilteringDestination(
                query = null,
                meta = null,
                sortOption = null,
                initialCategory = current.id,
                initialIsCategory = true,
                initialFilterFacetToggle = null
            )
        )
    }
}
