/*
 * Sends search-results analytics events through the injected EventListener. Each public track
 * method builds one event from SearchResultsAnalytics, usually with a Meta copy that carries the
 * search term, the sorting and the filter flag, plus the country name from AccountSettings. Two
 * fields live across calls. resultCount is reset by trackSearchResults and grown by
 * trackResultsPage after each event. cachedAggregateCountData is summed into by every updater
 * lambda the instance hands out. So trackSearchResults should run before the trackResultsPage
 * calls for the running count to start from the first page.
 */
package bbm.browse.product.results.analytics

import com.velnerix.bbm.app.analytics.model.CachedAggregateCountData
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.utils.NumberUtils
import app.config2.AccountSettings
import app.navigation3.Destination
import app.common.OriginLinkTracker
import app.storage.PreferencesManager
import analytics.tracking.EventListener

class SearchAnalyticsTracker(
    private val appConfig: AccountSettings,
    private val originLinkStorage: OriginLinkTracker,
    private val preferencesManager: PreferencesManager,
    private val dispatchAnalyticsEventUseCase: EventListener,
) {
    /**
     * Each constant holds the string sent as the interaction description by
     * trackFilterInteraction.
     */
    enum class FilterInteraction(val filterType: String) {
        FILTER_REMOVED_INTERACTION("filter_removed"),
        FILTER_ADDED_INTERACTION("filter_added"),
        FILTER_RESET_INTERACTION("filter_reset")
    }

    /**
     * Running product count: trackSearchResults sets it to the first page size, and
     * trackResultsPage reports it as storeId before adding its own page size. With pages of 20,
     * the results pages report 20, then 40.
     */
    private var resultCount: Int = 0
    /**
     * Shared by every lambda from createAggregateCountUpdater and never reset by the methods here,
     * so the totals keep growing for as long as this instance lives.
     */
    private var cachedAggregateCountData: CachedAggregateCountData? = null
    /**
     * Used only when the caller passes no Meta; buildMeta then overrides its category flag,
     * sorting and search term.
     */
    private val defaultMeta: Meta = Meta(0, false, 1, 1, null, null)

    /**
     * A null sorting becomes an empty list and any other value a one-element list; the given meta
     * is copied, not changed.
     */
    private fun buildMeta(meta: Meta?, isFilterSearch: Boolean, s: String?, sorting: Sorting?) =
        (meta ?: defaultMeta).copy(
            isCategory = isFilterSearch,
            sorting = listOfNotNull(sorting),
            searchTerm = s,
        )

    /**
     * The term goes in as it is after Ntt=, so a null term is rendered as the text null.
     */
    private fun buildSearchUrl(s: String?) = "${appConfig.brand}/search?Ntt=${s}"

    /**
     * The stored origin link for the three product source destination classes wins; the search URL
     * is used only when getOriginLink returns null.
     */
    private fun resolveOriginUrl(s: String?) = originLinkStorage.getOriginLink(
        Destination.ProductSource.WithCategory::class.java,
        Destination.ProductSource.WithSearch::class.java,
        Destination.ProductSource.WithProduct::class.java
    ) ?: buildSearchUrl(s)

    // Adds the new counts to the ones cached so far and keeps the running totals.
    private fun createAggregateCountUpdater(): (CachedAggregateCountData) -> CachedAggregateCountData =
        { newAggregateCountData ->
            val domainPrice = NumberUtils.sumWithDefault(
                cachedAggregateCountData?.domainPriceCount,
                newAggregateCountData.domainPriceCount
            )
            val spRefPrice = NumberUtils.sumWithDefault(
                cachedAggregateCountData?.spRefPriceCount,
                newAggregateCountData.spRefPriceCount
            )
            val regPrice = NumberUtils.sumWithDefault(
                cachedAggregateCountData?.regPriceCount,
                newAggregateCountData.regPriceCount
            )
            cachedAggregateCountData = newAggregateCountData.copy(
                domainPrice, spRefPrice, regPrice
            )
            cachedAggregateCountData!!
        }

    private fun addResultCount(i: Int) {
        resultCount += i
    }

    fun trackFilterInteraction(
        filterInteractionDescription: FilterInteraction,
        sku: String?,
        categoryName: String?,
        categoryID: String?,
        numArgs: Int?,
        filter: List<String>?,
        lastSelectedFilters: List<String>?,
    ) {
        val filterType = filterInteractionDescription.filterType
        val countryName = appConfig.countryName
        val safeFilters: List<String> = filter ?: emptyList()
        val safeSelectedFilters: List<String> = lastSelectedFilters ?: emptyList()
        // Without a category name the ID and count are reported as brand data.
        val safeCategoryID: String? = if (categoryName != null) categoryID else null
        val safeBrandID: String? = if (categoryName == null) categoryID else null
        val safeNumArgs: String? = if (categoryName == null) numArgs?.toString() else null

        // sku is sent as sortedBy, the brand ID as searchTerm and the stringified count as
        // searchCount; for example, numArgs 5 with no category name sends "5".
        dispatchAnalyticsEventUseCase.track(
            SearchResultsAnalytics.filterInteractionEvent(
                interactionDescription = filterType,
                selectedStore = countryName,
                sortedBy = sku,
                filterCategory = safeFilters,
                filterValues = safeSelectedFilters,
                categoryName = categoryName,
                categoryId = safeCategoryID,
                searchTerm = safeBrandID,
                searchCount = safeNumArgs
            )
        )
    }

    fun trackSearchResults(
        isFilterSearch: Boolean,
        s: String?,
        sorting: Sorting?,
        meta: Meta?,
        products: List<Product>,
        serviceTypeProvider: String?
    ) {
        // This assigns rather than adds, so each new search restarts the count that
        // trackResultsPage later extends.
        resultCount = products.size

        val searchUrl = buildSearchUrl(s)
        val metaData = buildMeta(meta, isFilterSearch, s, sorting)
        val countryName = appConfig.countryName
        val originUrl = resolveOriginUrl(s)

        // A fresh updater lambda goes in each time, but all of them write into the same
        // cachedAggregateCountData that trackResultsPage also feeds.
        dispatchAnalyticsEventUseCase.track(
            SearchResultsAnalytics.screenDisplayedEvent(
                pageUrl = searchUrl,
                meta = metaData,
                products = products,
                favouriteStoreName = countryName,
                pathVpv = originUrl,
                storeNameLookup = createAggregateCountUpdater(),
                searchType = serviceTypeProvider
            )
        )
    }

    fun trackResultsPage(
        isFilterSearch: Boolean,
        s: String?,
        sorting: Sorting?,
        meta: Meta?,
        products: List<Product>,
    ) {
        val metaData = buildMeta(meta, isFilterSearch, s, sorting)

        // storeId gets the number of products counted before this page, because the page is added
        // only after the event is sent.
        dispatchAnalyticsEventUseCase.track(
            SearchResultsAnalytics.viewItemListEvent(
                meta = metaData,
                products = products,
                storeId = resultCount,
                storeNameLookup = createAggregateCountUpdater()
            )
        )

        // This must stay after track, or the event would report a total that already includes this
        // page.
        addResultCount(products.size)
    }

    fun trackProductSelected(
        isFilterSearch: Boolean,
        s: String?,
        sorting: Sorting?,
        meta: Meta?,
        selectedProduct: Product,
        products: List<Product>,
    ) {
        // Unlike the search and page methods, this leaves both resultCount and the cached
        // aggregate counts untouched.
        val metaData = buildMeta(meta, isFilterSearch, s, sorting)

        dispatchAnalyticsEventUseCase.track(
            SearchResultsAnalytics.selectItemEvent(
                meta = metaData,
                selectedProduct = selectedProduct,
                products = products
            )
        )
    }

    fun trackSortChange(
        sortedBy: String,
        sku: String?,
        categoryName: String?,
        numArgs: Int?,
    ) {
        val countryName = appConfig.countryName
        // Here sku, not a category name, decides the split. With sku set, categoryName is sent as
        // categoryId. With sku null, categoryName is sent as searchTerm and numArgs as text, for
        // example 12 becoming "12". The event's categoryName field is always null.
        val safeCategoryID: String? = if (sku != null) categoryName else null
        val safeBrandID: String? = if (sku == null) categoryName else null
        val safeNumArgs: String? = if (sku == null && numArgs != null) numArgs.toString() else null

        dispatchAnalyticsEventUseCase.track(
            SearchResultsAnalytics.sortInteractionEvent(
                selectedStore = countryName,
                sortedBy = sortedBy,
                categoryId = safeCategoryID,
                categoryName = null,
                searchTerm = safeBrandID,
                searchCount = safeNumArgs
            )
        )
    }
}
