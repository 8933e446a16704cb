/*
 * Holds the search-results screen's state and turns view events into product, store and category
 * requests: query, sorting, page meta, loaded products and paging flags. Full searches, re-sorts
 * and local-price reloads share one lazily created SearchCallback. Next-page loads use a separate
 * PageLoadCallback, which appends to the product list. setEmptyVisible picks its action from
 * pageNumber, so setResultCount must run first. A store change runs as a chain: showTitle looks up
 * the store, onStoreFound selects it, onStoreSelected clears the products, and a later
 * resetFilters clears storeLoading.
 */
package app.di.productresults

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.view.products.ProductFilterView
import app.view.products.ProductResultsView
import bbm.browse.product.results.analytics.SearchAnalyticsTracker
import app.browse.product.results.view.ProductSearchResultsFragment
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.mapper.ValsparProductAttributesMapper
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.toFacets
import app.storage.PreferencesManager
import java.net.URI
import usecases.GetSingleCategoryUseCase

/**
 * Implements the store and category listener interfaces so it can pass itself as the callback to
 * those use cases.
 */
class ProductResultsPresenter(
        private val view: ProductResultsView,
        private val searchProductsUseCase: ProductImportUseCase,
        private val getStoreByIdUseCase: StoreSearchUseCase,
        private val updateNewStoreInPreferencesUseCase: StoreSelectUseCase,
        private val getSingleCategoryUseCase: GetSingleCategoryUseCase,
        private val trackSearchResultsUseCase: SearchAnalyticsTracker,
        private val fragmentNavigationHandler: FragmentNavigationHandler,
        private val initialFilterFacets: Set<Facet>,
        private val initialUri: URI?,
        private val preferencesManager: PreferencesManager,
        private val featureFlagsRepository: FeatureFlagRepository,
        private val uriFacetsParser: UrlTrackingParams,
        private val valsparProductAttributesParser: ValsparProductAttributesMapper) :
        ProductFilterView,
        GetSingleCategoryUseCase.CategoryListener,
        StoreSelectUseCase.StoreSelectCallback,
        StoreSearchUseCase.StoreSearchCallback {

    private companion object {
        /**
         * Pops back to ProductSearchResultsFragment and keeps it on the stack because inclusive is
         * false; onWarning and onCategoryLoaded both navigate here.
         */
        private val searchTarget = Destination.Back(fragmentClass = ProductSearchResultsFragment::class.java, inclusive = false)
        fun getSearchTarget(): Destination.Back = searchTarget
    }

    /**
     * Meta from the latest response. Every request built here reads its filtering state, category
     * flag and next page from it, and facets are copied from it through updateFacets.
     */
    private var currentMeta: Meta? = null
    override fun getMeta(): Meta? = currentMeta

    /**
     * Stays true until resetFilters runs while no store is loading.
     */
    var isInitialLoad = true

    // Selects what setEmptyVisible shows: 0 results, 1 search type, 2 loading dismissed, 3 filter badge, 4 category
    var pageNumber = 0
        private set
    private var currentSearchTerm: String? = null
    private var currentQuery: String? = null
    private var currentSorting: Sorting? = null
    /**
     * Only stored by setFiltersEnabled and read back by isFilterOpen; nothing else here uses it.
     */
    private var facetsChanged = false
    // Set after a failed page load; blocks further load-more requests until reset
    private var loadMore = false
    /**
     * Guards against overlapping requests. It is set before a request and cleared by the
     * callbacks' onLoading, onSuccess and onError, and by showSortDialog.
     */
    private var searchInProgress = false
    private var postcode: String? = null
    /**
     * Returned as hasMoreResults, and it also forces isCategory to true on a fresh search in
     * setEmptyVisible.
     */
    private var refreshingEnabled = false
    private var searchUseCaseListener: SearchCallback? = null
    private var loadMoreListener: PageLoadCallback? = null
    private var page: Int? = null
    private var categoryId: String? = null
    override fun getQuery(): String? = currentQuery
    private var lastResult: ProductImportUseCase.ProductEntryMethod? = null

    /**
     * Returns null when there is no meta or the meta has no filtering block.
     */
    private fun getFilteringState(): String? {
        val meta = getMeta()
        if (meta != null) {
            val filtering = meta.filtering
            if (filtering != null) {
                return filtering.state
            }
        }
        return null
    }

    private fun isCategory(): Boolean {
        val meta = getMeta()
        return meta != null && meta.isCategory
    }

    private fun getNext(): Int? {
        val meta = getMeta()
        return meta?.next
    }

    /**
     * Replaced as a whole by showFilters and grown in place by PageLoadCallback.onSuccess, so
     * anyone holding getProducts() sees appended pages.
     */
    private var productList: MutableList<Product> = mutableListOf()

    /**
     * Holds the store id the shown results were loaded for; clearResults compares it with the
     * favourite store to decide on a reload.
     */
    private var lastSearchTerm: String = ""

    private fun trackResults(products: List<Product>, result: ProductImportUseCase.ProductEntryMethod?) {
        trackSearchResultsUseCase.trackSearchResults(hasMoreResults(), getQuery(), getSorting(), getMeta(), products, result?.analyticsName)
    }

    override fun getCategory(): String? = currentSearchTerm

    override fun showSearchTitle(searchTerm: String?) {
        this.currentSearchTerm = searchTerm
    }

    override fun setSortLabel(postcode: String?) {
        this.postcode = postcode
    }

    override fun showCategory(category: String?) {
        this.categoryId = category
    }

    override fun showQuery(query: String?) {
        this.currentQuery = query
    }

    /**
     * Begins the store-change chain. storeLoading stays true until resetFilters clears it, and
     * clearResults skips reloading while it is set.
     */
    override fun showTitle(storeId: String) {
        storeLoading = true
        view.hideLoading()
        getStoreByIdUseCase.searchStores(storeId, this)
    }

    override fun setFiltersEnabled(enabled: Boolean) {
        this.facetsChanged = enabled
    }

    override fun isFilterOpen() = facetsChanged

    override fun setLoading(storeSearchMode: Boolean) {
        this.storeSearchMode = storeSearchMode
    }

    fun isStoreSearchMode(): Boolean = storeSearchMode

    override fun getSorting(): Sorting? = currentSorting

    override fun setSorting(sorting: Sorting?) {
        this.currentSorting = sorting
    }

    /**
     * Cancels both running use cases and clears the guard, so the next load-more or search may
     * start.
     */
    override fun showSortDialog() {
        searchInProgress = false
        getSingleCategoryUseCase.cancel()
        searchProductsUseCase.cancel()
    }

    override fun setResultCount(value: Int) {
        this.pageNumber = value
    }

    override fun showFilters(products: MutableList<Product>) {
        this.productList = products
    }

    override fun hideSortDialog() {
        fragmentNavigationHandler.navigate(
                Destination.BottomNavigationVisibility(false),
                Destination.FilteringDestination(getQuery(), getMeta(), getSorting(), getPostalCode(), hasMoreResults(), getFacetId()))
    }

    /**
     * Does nothing when the same sorting is chosen again. Otherwise it rebuilds the request from
     * the current meta with the new sort and sends it through SearchCallback. The sort change is
     * tracked only when sort.value is non-null.
     */
    override fun applySorting(sort: Sorting) {
        if (sort == getSorting()) {
            return
        }
        view.hideLoading()
        val request = SearchProductsRequest(
                query = getQuery(),
                sort = sort,
                state = getFilteringState(),
                isCategory = isCategory(),
                categoryId = getFacetId())
        request.updateFacets(getMeta())
        val newSorted = sort.value
        if (newSorted != null) {
            trackSearchResultsUseCase.trackSortChange(newSorted, getFacetId(), getQuery(), getMeta()?.totalResults)
        }
        val searchProductsUseCase = this.searchProductsUseCase
        val listener = getUseCaseListener() ?: return
        searchProductsUseCase.importProduct(request, listener, null, null)
    }

    /**
     * While the initial load or a store change is pending, shows no results and remembers which
     * store this load is for. isInitialLoad stays true if a store is still loading. Otherwise it
     * redraws the cached products with the current meta.
     */
    override fun resetFilters() {
        if (isInitialLoad || storeLoading) {
            view.showNoResults()
            if (isInitialLoad && !storeLoading) {
                isInitialLoad = false
            }
            // Uses the current search term if set; otherwise it uses the favourite store id.
            lastSearchTerm = getCategory() ?: preferencesManager.getFavouriteStoreId()
            if (storeLoading) {
                storeLoading = false
            }
            return
        }
        getMeta()?.let { meta -> view.showInitialProducts(getProducts(), meta) }
        showSearchTerm(getQuery())
    }

    /**
     * Reloads prices only when the LocalPricing flag is on, the favourite store has changed since
     * the last load, and no store change is in flight.
     */
    override fun clearResults() {
        if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)
                && lastSearchTerm != preferencesManager.getFavouriteStoreId()
                && !storeLoading) {
            loadLocalPrices()
        }
    }

    override fun hasMoreResults() = refreshingEnabled

    /**
     * Leaves loadMore set, so no next page is requested until setFilterPanelVisible(true) clears
     * it.
     */
    fun resetSearch() {
        view.showEmpty()
        view.showFilterBadge()
        searchInProgress = false
        loadMore = true
        showSearchTerm("")
    }

    override fun setPageNumber(pageNumber: Int?) {
        this.page = pageNumber
    }

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshingEnabled = refreshing
    }

    override fun setMeta(meta: Meta?) {
        this.currentMeta = meta
    }

    /**
     * Ignores empty lists, a null meta, or meta without filtering. If the new filtering equals the
     * current one, the response is treated as a duplicate and dropped before anything is redrawn
     * or tracked.
     */
    override fun showProducts(products: List<Product>, meta: Meta?) {
        if (products.isNotEmpty() && meta != null && meta.filtering != null) {
            if (getMeta()?.filtering != null && getMeta()?.filtering == meta.filtering) {
                return
            }
            showInitialProducts(products, meta)
            view.showSearchBar()
            showFacetMenus()
            trackResults(products, null)
        }
    }

    /**
     * Always refreshes the displayed query first, then acts on pageNumber. Values other than 0 to
     * 4 do nothing more.
     */
    override fun setEmptyVisible(visible: Boolean) {
        showSearchTerm(getQuery())

        when (pageNumber) {
            // With cached products, it shows them again instead of searching; only an empty list
            // triggers a new request.
            0 -> if (getProducts().isNotEmpty()) {
                trackResults(getProducts(), getSearchResult())
                showInitialProducts(getProducts(), getMeta())
                // Calling with false tries to fetch the next page right after redrawing, if the
                // meta says one exists.
                if (visible && getMeta() != null) {
                    setFilterPanelVisible(false)
                }
            } else {
                searchInProgress = true
                view.hideLoading()
                // A fresh search counts as a category search when either the meta says so or
                // refreshing is enabled.
                val shouldLoadLocalPrice = isCategory() || hasMoreResults()
                val state = getFilteringState()
                val query = getQuery()
                val sorting = getSorting()
                val size = getPageSize()
                val postalCode = getPostalCode()
                // The postcode goes in as facetId only when there is no meta yet, so it applies to
                // the first search only.
                val facetId = if (getMeta() != null) null else postalCode
                val isCategory = shouldLoadLocalPrice
                val categoryId = getFacetId()
                // An empty initial facet set is sent as null rather than as an empty list.
                val initialFacets = if (initialFilterFacets.isEmpty()) null else initialFilterFacets
                val valsparAttributes = initialUri?.let { valsparProductAttributesParser.fromValsparUri(it) }
                val request = SearchProductsRequest(
                        query = query,
                        sort = sorting,
                        page = size,
                        state = state,
                        facetId = facetId,
                        isCategory = isCategory,
                        categoryId = categoryId,
                        facetList = initialFacets,
                        valsparProductAttributes = valsparAttributes)
                // Passes initialUri and the previous entry method so the use case can resolve the
                // deep link.
                searchProductsUseCase.importProduct(request, getUseCaseListener() ?: return, initialUri, getSearchResult())
            }
            // Example: query "123456" matches the product-code pattern and shows retry; "12345" or
            // null hides the empty view.
            1 -> showSearchTypeView(getQuery())
            2 -> {
                view.dismissLoading()
            }
            3 -> {
                view.showFilterBadge()
            }
            // Loads the category named by the query; nothing is requested when the query is null,
            // but the spinner is still hidden and the guard stays set.
            4 -> {
                searchInProgress = true
                view.hideLoading()
                getQuery()?.let { query ->
                    getSingleCategoryUseCase.loadCategory(query, this)
                }
            }
        }
    }

    private fun showSearchTerm(query: String?) {
        showQuery(query)
        view.showEmptyMessage(getQuery() ?: "")
    }

    private fun showSearchTypeView(query: String?) {
        if (isProductCode(query ?: "")) {
            view.showRetry()
        } else {
            view.hideEmptyView()
        }
    }

    /**
     * Requests the next page. visible true clears the loadMore block; the call then stops if a
     * request is running, loadMore is still set, or meta reports no next page. A null meta does
     * not stop it.
     */
    override fun setFilterPanelVisible(visible: Boolean) {

        if (visible) {
            loadMore = false
        }
        if (searchInProgress || loadMore) return
        getMeta()?.let { meta ->
            if (!meta.hasNext) {
                return
            }
        }
        searchInProgress = true

        view.showLoadMoreError()
        val request = SearchProductsRequest(
                query = getQuery(),
                sort = getSorting(),
                page = getNext(),
                state = getFilteringState(),
                isCategory = isCategory(),
                categoryId = getFacetId())
        request.updateFacets(getMeta())
        // Uses the separate PageLoadCallback so results are appended rather than replacing the
        // list.
        searchProductsUseCase.importProduct(request, getLoadMoreListener() ?: return, initialUri, null)
    }

    override fun showBrand(facetId: String?) {
        this.mFacetId = facetId
    }

    fun getSelectedFacetId(): String? = mFacetId

    /**
     * Falls back to lastSearchTerm for the store id when no search term is set.
     */
    override fun showProduct(product: Product) {
        trackSearchResultsUseCase.trackProductSelected(hasMoreResults(), getQuery(), getSorting(), getMeta(), product, getProducts())
        fragmentNavigationHandler.navigate(
                Destination.FindTab,
                Destination.ProductDetailsPage(getQuery()
                        ?: "", product, false, initialUri?.toString(), storeId = getCategory()
                        ?: lastSearchTerm))
    }

    private var mFacetId : String? = null

    /**
     * Handles next-page responses; the same instance is reused for every page.
     */
    inner class PageLoadCallback : ProductImportUseCase.ProductImportCallback {
        /**
         * Sets loadMore here as well, so a second page cannot be requested until
         * setFilterPanelVisible(true) runs again.
         */
        override fun onLoading() {
            view.showLoadingFooter()
            searchInProgress = false
            loadMore = true
        }

        /**
         * A null product list becomes empty. Products are appended and the view updated only when
         * meta is present, but meta is stored even when null. loadMore is left set after success.
         */
        override fun onSuccess(meta: Meta?, products: List<Product>?, result: ProductImportUseCase.ProductEntryMethod?) {
            val output = products.orEmpty()
            setMeta(meta)
            view.hideLoadingFooter()
            if (meta != null) {
                getProducts().addAll(output)
                view.updateProducts(meta, output)
            }
            searchInProgress = false
            trackSearchResultsUseCase.trackResultsPage(hasMoreResults(), getQuery(), getSorting(), meta, output)
        }

        override fun onError() {
            view.showErrorDialog()
            searchInProgress = false
            loadMore = true
        }
    }

    /**
     * Handles full searches, re-sorts and local-price reloads; it replaces results instead of
     * appending.
     */
    inner class SearchCallback : ProductImportUseCase.ProductImportEditCallback {
        override fun onWarning(warning: String?) {
            // Uses the warning string as a content path and derives the facet ids to preselect
            // from it after tracking parameters are stripped.
            fragmentNavigationHandler.navigate(getSearchTarget(), Destination.ContentDestination.WithPath(warning.orEmpty(), uriFacetsParser.stripTrackingParamsFromString(warning).toFacets().map { it.id }.toSet()))
        }

        override fun onLoading() {
            view.dismissLoading()
            searchInProgress = false
        }

        override fun onProductUpdated(product: Product, string: String?) {
            fragmentNavigationHandler.navigate(Destination.ProductDetailsPage(string.orEmpty(), product, false, initialUri?.toString()))
        }

        override fun onValidated(result: MutableList<Product>, meta: Meta?, string: String?, queryResult: ProductImportUseCase.ProductEntryMethod?) {
            showInitialProducts(result, meta)
            view.showSearchBar()
        }

        override fun onDiscard() {
            if (isStoreSearchMode()) {
                view.hideSearchBar()
            } else {
                view.hideEmptyView()
            }
        }

        override fun onError() {
            view.showFilterBadge()
            searchInProgress = false
        }

        /**
         * Records which store these results belong to and stores the meta; analytics are skipped
         * in store-search mode. Products are not shown from here.
         */
        override fun onSuccess(meta: Meta?, products: List<Product>?, result: ProductImportUseCase.ProductEntryMethod?) {
            val output = products.orEmpty()
            searchInProgress = false
            lastSearchTerm = getCategory() ?: preferencesManager.getFavouriteStoreId()
            setMeta(meta)
            if (!isStoreSearchMode()) {
                trackResults(output, result)
            }
        }
    }

    /**
     * Repeats the current query, sort and facets, so only the prices change for the newly chosen
     * store.
     */
    private fun loadLocalPrices() {
        view.hideLoading()
        val request = SearchProductsRequest(
                query = getQuery(),
                sort = getSorting(),
                state = getFilteringState(),
                isCategory = isCategory(),
                categoryId = getFacetId())
        request.updateFacets(getMeta())
        val searchProductsUseCase = this.searchProductsUseCase
        val listener = getUseCaseListener() ?: return
        searchProductsUseCase.importProduct(request, listener, null, null)
    }

    /**
     * Continues the store-change chain; the result arrives in onStoreSelected.
     */
    private fun updateStore(store: Store) {
        view.hideLoading()
        updateNewStoreInPreferencesUseCase.selectStore(store, this)
    }

    /**
     * Stores the meta before reading it back, so the view is updated only when the new meta is
     * non-null. The product list is still replaced either way.
     */
    private fun showInitialProducts(items: List<Product>, meta: Meta?) {
        setMeta(meta)
        // toMutableList makes a copy, so later appends do not change the caller's list.
        showFilters(items.toMutableList())
        val shownMeta = getMeta()
        if (shownMeta != null) {
            view.showInitialProducts(getProducts(), shownMeta)
            view.showEmpty()
            view.hideLoadingFooter()
            shownMeta.sorting?.let { sorting -> view.appendProducts(sorting) }
        }
    }

    fun getPageSize(): Int? = page

    fun getFacetId(): String? = categoryId

    fun getPostalCode(): String? = postcode

    /**
     * Restores the scroll position only when the meta has a non-empty facet menu list; otherwise
     * it scrolls to the top.
     */
    private fun showFacetMenus() {
        if (getMeta() != null && getMeta()!!.filtering != null && getMeta()!!.filtering!!.facetMenus != null && (getMeta()!!.filtering!!.facetMenus!!.isNotEmpty())) {
            view.restorePosition()
        } else {
            view.scrollToFirst()
        }
    }

    private fun isProductCode(query: String): Boolean {
        // Six or more digits and nothing else, for example "000123" but not "12345" or "1234567a".
        return query.matches("^[0-9]{6,}$".toRegex())
    }

    override fun onCategoryLoaded(category: Category) {
        view.showEmpty()
        searchInProgress = false
        fragmentNavigationHandler.navigate(searchTarget, Destination.OriginDestination.WithCategory(
                category, initialFilterFacets, getSelectedFacetId()))
    }

    override fun onError() {
        view.showEmpty()
        view.showFilterBadge()
    }

    /**
     * Calls view.showEmpty twice, once here and once inside onError.
     */
    fun onStoreError() {
        view.showEmpty()
        onError()
    }

    override fun onNetworkError() {
        view.showEmpty()
        view.dismissLoading()
    }

    override fun onStoreFound(store: Store) {
        view.showEmpty()
        updateStore(store)
    }

    /**
     * Ends the store-change chain by clearing the shown products; storeLoading is cleared later by
     * resetFilters.
     */
    override fun onStoreSelected(store: Store) {
        view.showEmpty()
        showEmptyState()
    }

    private fun showEmptyState() {
        view.clearProducts()
    }

    var storeLoading = false
    private var storeSearchMode = false

    fun getProducts(): MutableList<Product> = productList

    fun getSearchResult(): ProductImportUseCase.ProductEntryMethod? = lastResult

    override fun showFacets(result: ProductImportUseCase.ProductEntryMethod?) {
        this.lastResult = result
    }

    /**
     * Creates the SearchCallback on first use and returns the same instance afterwards, so every
     * search shares one listener.
     */
    fun getUseCaseListener(): SearchCallback? {
        if (searchUseCaseListener.isNull()) {
            searchUseCaseListener = SearchCallback()
        }
        return searchUseCaseListener
    }

    fun getLoadMoreListener(): PageLoadCallback? {
        if (loadMoreListener.isNull()) {
            loadMoreListener = PageLoadCallback()
        }
        return loadMoreListener
    }
}
