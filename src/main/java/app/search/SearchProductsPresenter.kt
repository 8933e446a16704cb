/*
 * Drives a filter panel over search results. Resetting starts a new search built from the filter
 * provider's current query, sort, facet toggle and category, and it records a filter-reset
 * analytics event. When the search succeeds, the provider receives the new meta and products. The
 * result count, facet menus and reset button are then redrawn from the provider's current meta,
 * not from the callback arguments. The presenter keeps no state of its own, and the provider's
 * meta is the shared source for counts and facet selection.
 */
package app.search

import app.facet.view.MeldaTroPresenterContract
import app.facet.view.MeldaTroViewContract
import filtercontract.FilterDataProvider
import bbm.browse.product.results.analytics.SearchAnalyticsTracker
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.extension.isNotNull

/**
 * Search products presenter
 */
class SearchProductsPresenter(private val view: MeldaTroViewContract,
                              private val filterDataProvider: FilterDataProvider,
                              private val searchProductsUseCase: ProductImportUseCase,
                              private val trackSearchResultsUseCase: SearchAnalyticsTracker): MeldaTroPresenterContract,
        ProductImportUseCase.ProductImportCallback {

    /**
     * A missing meta or filtering counts as zero products with null facet menus. A count of
     * exactly 1 goes to `setOptionChecked`, and every other count, 0 included, goes to
     * `setOptionSelected`.
     */
    private fun updateResultsCount() {
        val meta = filterDataProvider.getCurrentMeta()
        val filtering = meta?.filtering
        val totalProduct = filtering?.productCount ?: 0
        val facetMenus = filtering?.facetMenus
        view.showEmpty()
        when (totalProduct) {
            1 -> view.setOptionChecked(totalProduct, hasSelectedFacets())
            else -> view.setOptionSelected(totalProduct, hasSelectedFacets())
        }
        view.showFacets(facetMenus)
    }

    private fun updateResetButton() {
        view.setEnabled(hasSelectedFacets())
    }

    /**
     * Returns true only when a current meta exists and its selected facet count, with null treated
     * as 0, is above zero.
     */
    private fun hasSelectedFacets(): Boolean {
        return filterDataProvider.getCurrentMeta().isNotNull() &&
                (filterDataProvider.getCurrentMeta()?.selectedFacetsCount ?: 0) > 0
    }

    override fun clearFacets() {
        updateResultsCount()
        updateResetButton()
    }

    override fun close() {
        searchProductsUseCase.cancel()
    }

    override fun onLoading() {
        view.showProgress()
    }

    override fun onError() {
        view.showFilters()
    }

    override fun onSuccess(meta: Meta?,
                           products: List<Product>?,
                           result: ProductImportUseCase.ProductEntryMethod?) {
        filterDataProvider.onFacetsUpdated(meta, products)
        updateResultsCount()
        updateResetButton()
    }

    override fun showMenu(facet: MeldaTro) {
        view.showMeldaTro(facet)
    }

    override fun resetMenu() {
        view.hideLoading()
        val request = SearchProductsRequest().apply {
            query = filterDataProvider.query
            sort = filterDataProvider.sorting
            facetId = filterDataProvider.facetToggle
            isCategory = filterDataProvider.isCategory
            categoryId = filterDataProvider.categoryId
        }
        // The tracking below reads the provider's meta and sort right after the request is issued.
        // It fills `sku` with the sort's name and `categoryID` with the search term, and it sends
        // empty filter lists.
        searchProductsUseCase.importProduct(request, this, null, null)
        val currentMeta = filterDataProvider.getCurrentMeta()
        val currentSort = filterDataProvider.sorting
        trackSearchResultsUseCase.trackFilterInteraction(
                filterInteractionDescription = SearchAnalyticsTracker.FilterInteraction.FILTER_RESET_INTERACTION,
                sku = currentSort?.name,
                categoryName = currentMeta?.categoryDisplayName,
                categoryID = currentMeta?.searchTerm,
                numArgs = currentMeta?.totalResults,
                filter = emptyList(),
                lastSelectedFilters = emptyList())
    }
}
