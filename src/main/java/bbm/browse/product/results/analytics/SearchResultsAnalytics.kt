/*
 * Builds Tealium analytics events for the product results screen: screen view, filter change, sort
 * change, list view and item selection. Each public function creates an AnalyticsEventSpecBuilder
 * named after its event, adds the Tealium tracker and an event type, fills in params, and returns
 * the result of build(). Meta.isCategory decides whether the listing-page or the search-page names
 * are used. Product fields are sent as per-field lists, each made by mapping over the products in
 * order. Private helpers derive the paging, refinement-trail and currency params from Meta and the
 * product list, and the object keeps no state.
 */
package bbm.browse.product.results.analytics

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.CachedDisplayCountsFilter
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.analytics.ProductTrackingParams.displayCounts
import com.velnerix.bbm.app.analytics.ProductTrackingParams.getSellerType
import com.velnerix.bbm.app.analytics.ProductTrackingParams.listPositionParams
import com.velnerix.bbm.app.analytics.ProductTrackingParams.selectedListPositionParams
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import util.RefinementSummary
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * Analytics event factory for the search results and product listing screens.
 */
object SearchResultsAnalytics {

    /**
     * The search-page and listing-page constants come in pairs, and each event picks one of a pair
     * by meta.isCategory.
     */
    private const val TE_PAGE_NAME = "D_DIY_Search_Result_Page"
    private const val TE_PAGE_TYPE = "Search Results"
    private const val TE_PAGE_NAME_PLP = "D_DIY_Product_Listing_Template"
    private const val TE_PAGE_TYPE_PLP = "Lister"
    private const val TE_PROD_LIST_NAME = "search_results"
    private const val TE_PROD_LIST_NAME_PLP = "plp"
    /**
     * The same page id is sent for both page types.
     */
    private const val TE_PAGE_ID = "BQ_page_7710016"
    /**
     * Sent as a fixed string, whatever the number of products passed in.
     */
    private const val TE_LISTER_SHOW_RESULTS = "10"

    // ── screen_displayed ──────────────────────────────────────────────────────

    /**
     * Screen view event for the search results or product listing page.
     */
    fun screenDisplayedEvent(
        pageUrl: String,
        meta: Meta,
        products: List<Product>,
        favouriteStoreName: String,
        pathVpv: String,
        storeNameLookup: CachedDisplayCountsFilter,
        searchType: String?,
    ): AnalyticsEvent {
        // True for a category listing and false for search results. Example: isCategory true gives
        // the page name D_DIY_Product_Listing_Template, page type "Lister" and list name "plp".
        val isPlp = meta.isCategory
        val liveName = if (isPlp) TE_PAGE_NAME_PLP else TE_PAGE_NAME
        return AnalyticsEventSpecBuilder(liveName).apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            // Several values here may be null: the search term, the currency when products is
            // empty, and listerSortBy when sorting is null or empty. "links" joins the EANs with
            // ";", so EANs 123 and 456 give "123;456".
            addParamPairs(
                "event" to liveName,
                "basicPageName" to liveName,
                "basicPageType" to (if (isPlp) TE_PAGE_TYPE_PLP else TE_PAGE_TYPE),
                "basicPageId" to TE_PAGE_ID,
                "basicPageURL" to pageUrl,
                "basicStoreSelected" to favouriteStoreName,
                "pathVpv" to pathVpv,
                "searchTerm" to meta.searchTerm,
                "prodListName" to (if (isPlp) TE_PROD_LIST_NAME_PLP else TE_PROD_LIST_NAME),
                "samCurrency" to products.firstCurrencyCode(),
                "listerSortBy" to meta.sorting?.firstOrNull()?.value,
                "listerShowResults" to TE_LISTER_SHOW_RESULTS,
                "listerResultName" to meta.searchTerm,
                "url" to pageUrl,
                "links" to products.joinToString(";") { it.ean },
            )

            // searchType and searchFor are sent only as a pair, and searchFor is always "product"
            // when present.
            if (searchType != null) {
                addParamPairs(
                    "searchType" to searchType,
                    "searchFor" to "product",
                )
            }
            // Adds listerPage, productCount and the facet refinement trail and count built from
            // meta.
            meta.toMetaParams().let { addParams(it) }

            // The counts go through storeNameLookup, which may replace them with running totals.
            addParams(products.displayCounts(storeNameLookup))
            // Availability params for the whole list, computed by ProductTrackingParams.
            addParams(ProductTrackingParams.listAvailabilityParams(products))

            // Product listing params
            addParams(
                with(ProductTrackingParams) {
                    // The with block brings getSellerType and withoutNullValues into scope as
                    // ProductTrackingParams extensions. Each list is made by mapping over products
                    // in their listed order, and a product's own null fields map to null entries.
                    mapOf(
                        "prodName" to products.map { it.name },
                        "prodPriceIncVat" to products.map { it.priceIncTax?.toString() },
                        "prodPrice" to products.map { it.priceExcTax?.toString() },
                        "prodEan" to products.map { it.ean },
                        "prodCategory" to products.map { it.primaryCategoryName },
                        "prodCategoryId" to products.map { it.primaryCategoryId },
                        "prodType" to products.map { it.getSellerType() },
                        "prodSku" to products.map { it.prodSku },
                        "prodOfferId" to products.map { it.offerId },
                        "prodMerchant" to products.map { it.sellerName },
                        "prodBrand" to products.map { it.brand },
                        "prodColor" to products.map { it.color },
                    ).withoutNullValues()
                }
            )
        }.build()
    }

    // ── filter_interactions ───────────────────────────────────────────────────

    /**
     * Event for a facet/filter interaction on the results screen.
     */
    fun filterInteractionEvent(
        interactionDescription: String,
        selectedStore: String,
        sortedBy: String?,
        filterCategory: List<String?>?,
        filterValues: List<String?>?,
        categoryId: String?,
        categoryName: String?,
        searchTerm: String?,
        searchCount: String?,
    ): AnalyticsEvent {
        // A null filterCategory or filterValues is replaced by an empty list, so both params are
        // always sent as lists.
        return AnalyticsEventSpecBuilder("filterInteractions").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.USER_ACTION)
            addParamPairs(
                "event" to "filterInteractions",
                "interactionDescription" to interactionDescription,
                "basicStoreSelected" to selectedStore,
                "listerSortBy" to sortedBy,
                "filterCategory" to (filterCategory ?: emptyList<String?>()),
                "filterValue" to (filterValues ?: emptyList<String?>()),
                "categoryIdPage" to categoryId,
                "categoryName" to categoryName,
                "searchTerm" to searchTerm,
                "searchCount" to searchCount,
            )
        }.build()
    }

    // ── sort_interactions ─────────────────────────────────────────────────────

    /**
     * Event for a change of sort order on the results screen.
     */
    fun sortInteractionEvent(
        selectedStore: String,
        sortedBy: String,
        categoryId: String?,
        categoryName: String?,
        searchTerm: String?,
        searchCount: String?,
    ): AnalyticsEvent {
        // Unlike the filter event, the interaction description is always the fixed "Sort" and
        // sortedBy cannot be null.
        return AnalyticsEventSpecBuilder("sortInteractions").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.USER_ACTION)
            addParamPairs(
                "event" to "sortInteractions",
                "basicStoreSelected" to selectedStore,
                "interactionDescription" to "Sort",
                "listerSortBy" to sortedBy,
                "categoryIdPage" to categoryId,
                "categoryName" to categoryName,
                "searchTerm" to searchTerm,
                "searchCount" to searchCount,
            )
        }.build()
    }

    // ── view_item_list ────────────────────────────────────────────────────────

    /**
     * view_item_list event for a product listing.
     */
    fun viewItemListEvent(
        meta: Meta,
        products: List<Product>,
        storeId: Int,
        storeNameLookup: CachedDisplayCountsFilter,
    ): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("view_item_list").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.USER_ACTION)
            // productCount is the total result count from meta, not the size of the products list
            // passed in.
            addParamPairs(
                "event" to "view_item_list",
                "prodListName" to (if (meta.isCategory) TE_PROD_LIST_NAME_PLP else TE_PROD_LIST_NAME),
                "samCurrency" to products.firstCurrencyCode(),
                "productCount" to meta.totalResults.toString(),
            )
            // Same counts as the screen view, also routed through storeNameLookup.
            addParams(products.displayCounts(storeNameLookup))
            // The list positions depend on the store id passed in.
            addParams(products.listPositionParams(storeId))
            addParams(
                with(ProductTrackingParams) {
                    mapOf(
                        "prodName" to products.map { it.name },
                        "prodPriceIncVat" to products.map { it.priceIncTax?.toString() },
                        "prodPrice" to products.map { it.priceExcTax?.toString() },
                        "prodEan" to products.map { it.ean },
                        "prodCategory" to products.map { it.primaryCategoryName },
                        "prodCategoryId" to products.map { it.primaryCategoryId },
                        "prodType" to products.map { it.getSellerType() },
                        "prodSku" to products.map { it.prodSku },
                        "prodOfferId" to products.map { it.offerId },
                        "prodMerchant" to products.map { it.sellerName },
                        "prodBrand" to products.map { it.brand },
                        "prodColor" to products.map { it.color },
                    ).withoutNullValues()
                }
            )
        }.build()
    }

    // ── select_item ───────────────────────────────────────────────────────────

    /**
     * select_item event for a product picked from a listing.
     */
    fun selectItemEvent(
        meta: Meta,
        selectedProduct: Product,
        products: List<Product>,
    ): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("select_item").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.USER_ACTION)
            addParamPairs(
                "event" to "select_item",
                "prodListName" to (if (meta.isCategory) TE_PROD_LIST_NAME_PLP else TE_PROD_LIST_NAME),
                "samCurrency" to selectedProduct.currencyCode,
                "productCount" to meta.totalResults.toString(),
            )
            // Unlike the screen view and view_item_list events, the counts here are computed
            // without a CachedDisplayCountsFilter.
            addParams(products.displayCounts())
            // Position params for the selected product within products.
            addParams(products.selectedListPositionParams(selectedProduct))
            addParams(
                with(ProductTrackingParams) {
                    // Each list has exactly one element, taken from the selected product, so these
                    // params describe only that product.
                    mapOf(
                        "prodName" to listOf(selectedProduct.name),
                        "prodPriceIncVat" to listOf(selectedProduct.priceIncTax?.toString()),
                        "prodPrice" to listOf(selectedProduct.priceExcTax?.toString()),
                        "prodEan" to listOf(selectedProduct.ean),
                        "prodCategory" to listOf(selectedProduct.primaryCategoryName),
                        "prodCategoryId" to listOf(selectedProduct.primaryCategoryId),
                        "prodType" to listOf(selectedProduct.getSellerType()),
                        "prodSku" to listOf(selectedProduct.prodSku),
                        "prodOfferId" to listOf(selectedProduct.offerId),
                        "prodMerchant" to listOf(selectedProduct.sellerName),
                        "prodBrand" to listOf(selectedProduct.brand),
                        "prodColor" to listOf(selectedProduct.color),
                    ).withoutNullValues()
                }
            )
        }.build()
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun Meta?.toMetaParams(): Map<String, String?> {
        // A null Meta yields an empty map, so addParams adds no meta params.
        val meta = this ?: return emptyMap()
        // The trail and count come from the selected facets.
        val summary = meta.buildRefinementSummary()
        // The page number and the total count are stringified, and the trail and count stay null
        // when meta has no facet menus.
        return mapOf(
            "listerPage" to meta.current.toString(),
            "productCount" to meta.totalResults.toString(),
            "facetRefinementTrail" to summary.trail,
            "facetNumberRefinements" to summary.count?.toString(),
        )
    }

    // Joins the names of all selected facets with " > " and counts them.
    private fun Meta.buildRefinementSummary(): RefinementSummary<String?, Int?> {
        // With no filtering or no facet menus, both the trail and the count are null, not 0.
        val facetMenus = filtering?.facetMenus ?: return RefinementSummary(null, null)
        // Incremented inside the buildString lambda, so after the loop it equals the number of
        // appended names.
        var count = 0
        // Walks every facet of every menu in menu order and keeps the selected ones. Example:
        // selected facets "Brand X" then "Blue" give the trail "Brand X > Blue" and count 2. Menus
        // with no selected facet give count 0 and no names.
        val trail = buildString {
            facetMenus
                .asSequence()
                .flatMap { menu -> menu.facets.orEmpty() }
                .filter { it.isSelected }
                .forEach { facet ->
                    count++
                    if (isNotEmpty()) append(" > ")
                    // The separator is appended only when the builder already holds text, so it
                    // sits between names and never leads.
                    append(facet.name)
                }
        }
        // Both values are non-null here, even when no facet is selected.
        return RefinementSummary(trail, count)
    }

    /**
     * The currency of the first product stands for the whole list, and an empty list gives null.
     */
    private fun List<Product>.firstCurrencyCode(): String? =
        firstOrNull()?.currencyCode
}
