/*
 * Tests CategoriesPresenter on its own: the view is a dynamic proxy that records each call, the
 * search stub keeps the callback instead of answering, and navigation requests are collected. A
 * test drives the presenter and then ends a load itself by calling the kept callback.
 */
package categoriesui

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.navigation.CategoryNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import usecases.SearchCategories
import java.lang.reflect.Proxy

/** The category level's rules: what leaving mid-load shows, and which levels offer filters. */
class CategoriesPresenterTest {

    private val calls = mutableListOf<String>()
    /**
     * Each call is logged as its name plus its arguments in parentheses when it has any, e.g.
     * setFilterVisible(true), or just showLoading.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoriesView::class.java)) { _, m, args ->
        calls += m.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as CategoriesView

    /**
     * Holds the latest callback; each new search replaces it.
     */
    private var pending: SearchCategories.Callback? = null
    private var cancelled = false
    private val search = object : SearchCategories {
        override fun search(categoryId: String?, callback: SearchCategories.Callback) { pending = callback }
        override fun cancel() { cancelled = true }
    }
    private val navigated = mutableListOf<Destination>()
    private val presenter = CategoriesPresenter(view, search, object : CategoryNavigator {
        override fun navigateTo(path: String, isTabUrl: Boolean) {}
        override fun navigateToCategory(category: Category, categoryIds: Set<Facet>, filterId: String?) {}
    }, object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { navigated += destinations }
    })

    private fun category(id: String, lister: Boolean) = Category(type = null, id = id, displayName = id,
        htmlContentPath = null, subcategoryIds = emptyList(), isProductListerCategory = lister, categoryRef = id)

    @Test
    fun leavingWhileALevelLoadsCancelsItAndOffersARetry() {
        presenter.loadCategories("tools")
        // Pausing while a load is still outstanding cancels the search and switches to the error
        // state, so a retry is offered.
        presenter.onPause()
        assertEquals(true, cancelled)
        assertEquals(listOf("showLoading", "showLoadingError"), calls)
        // Leaving after the level came in changes nothing.
        calls.clear()
        // A second pause records no view call.
        presenter.onPause()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun onlyADepartmentListingProductsOffersFilters() {
        presenter.loadCategories("tools")
        // Answering the kept callback ends the load with a product-lister category.
        pending!!.onCategoriesFound(category("tools", lister = true), emptyList())
        assertEquals(true, "setFilterVisible(true)" in calls)
        presenter.onFilterClicked()
        assertEquals("tools", (navigated.single() as Destination.FilteringDestination).initialCategory)

        calls.clear()
        // A null id loads the root level, which shows clear search and hides the filter.
        presenter.loadCategories(null)
        pending!!.onCategoriesFound(category("root", lister = false), emptyList())
        assertEquals(true, "setFilterVisible(false)" in calls && "setClearSearchVisible(true)" in calls)
    }
}
