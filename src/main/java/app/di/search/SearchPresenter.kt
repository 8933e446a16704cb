/*
 * Presenter for a search screen that turns typed text into suggestion fetches, and turns submitted
 * terms, typeahead picks and category searches into product import requests. It then routes the
 * import callbacks to navigation destinations. It keeps two values: searchText is the latest typed
 * text, and currentTerm is the last term passed to performSearch. The import callbacks use
 * currentTerm to build their destinations. A feature flag read at construction chooses between
 * suggestions and recent searches. It decides whether onStart registers for suggestions or loads
 * recents, and whether performSearch records the term as a recent search.
 */
package app.di.search

import app.storage.PreferencesManager
import bbm.browse.product.search.analytics.SearchAnalytics
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.net.model.recent.RecentSearch
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.toFacets
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCase
import logging.Logger2 as AppLogger

class SearchPresenter(
    private val view: SearchView,
    private val preferencesManager: PreferencesManager,
    private val searchProductsUseCase: ProductImportUseCase,
    private val searchSuggestUseCase: SearchSuggestUseCase,
    private val analyticsUseCase: SearchAnalytics,
    private val navigationHandler: FragmentNavigationHandler,
    private val uriFacetsParser: UrlTrackingParams,
    featureFlagsRepository: FeatureFlagRepository
) : ProductImportUseCase.ProductImportEditCallback,
    SearchSuggestUseCase.Listener,
    SearchPresenterContract {

    /**
     * The flag is read once, so a later change to it does not affect an existing presenter.
     */
    private val suggestEnabled: Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.SearchSuggestFeatureFlag)

    // current search text
    private var searchText: String? = null

    // current submitted search text
    private var currentTerm: String? = null

    private fun loadRecentSearches() {
        // If the stored list is empty, the view shows the empty state instead of an empty list.
        val recentSearches = RecentSearch.convertToTerms(preferencesManager.getRecentSearches())
        if (recentSearches.isNotEmpty()) {
            view.showRecentSearches(recentSearches)
        } else {
            view.showNoRecentSearches()
        }
    }

    override fun onSuccess(meta: Meta?, products: MutableList<Product>?, entryMethod: ProductImportUseCase.ProductEntryMethod?) {
        // This callback only hides loading; navigation comes from onValidated and the flag
        // callbacks below.
        view.hideLoading()
    }

    override fun onValidated(products: MutableList<Product>, meta: Meta?, validateSeo: String?, entryMethod: ProductImportUseCase.ProductEntryMethod?) {
        // The title falls back to the submitted term when meta has no category display name.
        // Navigation is skipped whenever meta is null, even if a title is available.
        val title = meta?.categoryDisplayName ?: currentTerm

        if (title == null || meta == null) {
            return
        }

        navigationHandler.navigate(
            Destination.ProductSource.WithMultipleProducts(
                seoUrl = validateSeo,
                title = title,
                products = products,
                meta = meta,
                entryMethod = entryMethod
            )
        )
    }

    override fun onFailure(template: String) {
        AppLogger.debug("Config prepared %s", template)
    }

    /**
     * onLoading, onDiscard and onError all navigate to WithFlag with the current term and differ
     * only in the flag passed (2, 1 and 3). Nothing happens if no search has been submitted yet.
     */
    override fun onLoading() {
        view.hideLoading()
        currentTerm?.let {
            navigationHandler.navigate(Destination.ProductSource.WithFlag(it, 2))
        }
    }

    override fun onDiscard() {
        currentTerm?.let {
            navigationHandler.navigate(Destination.ProductSource.WithFlag(it, 1))
        }
    }

    override fun onProductUpdated(product: Product, productId: String?) {
        // A null productId becomes an empty string. FindTab is passed ahead of the details page,
        // together with the favourite store id.
        val storeId = preferencesManager.getFavouriteStoreId()
        navigationHandler.navigate(
            Destination.FindTab,
            Destination.ProductDetailsPage(productId.orEmpty(), product, storeId = storeId)
        )
    }

    override fun onError() {
        view.hideLoading()
        currentTerm?.let {
            navigationHandler.navigate(Destination.ProductSource.WithFlag(it, 3))
        }
    }

    override fun onTemplateError() {
        AppLogger.error("Error getting suggest Uri template")
    }

    override fun onSuccess(results: SearchSuggestData) {
        if (results.isNotEmpty) {
            // The header shows searchText as it stands when the results arrive.
            view.showSuggestionsFor(searchText)
            view.showSuggestions(results)
        } else {
            view.clearSuggestions()
        }
    }

    override fun onEmpty() {
        AppLogger.error("Error fetching suggestions")
        view.clearSuggestions()
    }

    override fun onWarning(uri: String?) {
        // A null uri gives an empty path. Facets are parsed from the uri after tracking params are
        // stripped, then reduced to a set of ids, so duplicate ids collapse.
        navigationHandler.navigate(
            Destination.ContentDestination.WithPath(
                uri.orEmpty(),
                uriFacetsParser.stripTrackingParamsFromString(uri).toFacets().map { it.id }.toSet()
            )
        )
    }

    override fun onSearchTextChanged(searchText: String) {
        // The text is stored even when no fetch follows, so restoreSearchText can put it back. For
        // example, "ab" clears suggestions and "abc" fetches them, and with the flag off every
        // input clears them.
        this.searchText = searchText

        // suggestions are only fetched from three characters on
        if (suggestEnabled && searchText.length >= 3) {
            searchSuggestUseCase.fetchSuggestions(searchText, this)
        } else {
            view.clearSuggestions()
        }
    }

    override fun onSearchTermSelected(
        searchTerm: String?,
        entryMethod: ProductImportUseCase.ProductEntryMethod?
    ) {
        // A null term is ignored before loading is shown or currentTerm changes.
        if (searchTerm == null) {
            return
        }

        val searchRequest = SearchProductsRequest()
        searchRequest.query = searchTerm
        performSearch(searchTerm, searchRequest, entryMethod)
    }

    override fun onTypeaheadEntryClicked(productId: String) {
        // Typeahead searches by seoId rather than query. The productId also becomes currentTerm,
        // so fallback titles and WithFlag destinations carry the id.
        val searchRequest = SearchProductsRequest().apply {
            this.seoId = productId
        }
        performSearch(productId, searchRequest, ProductImportUseCase.ProductEntryMethod.TYPEAHEAD_ENTRY)
    }

    override fun onBarcodeScanRequested() {
        navigationHandler.navigate(Destination.BarcodeScanning)
    }

    override fun searchInCategory(term: String, categoryId: String, attributeType: String) {
        // A category search sends the term plus a single category facet, with no entry method.
        val searchProductsRequest = SearchProductsRequest().apply {
            query = term
            facetList = setOf(Facet.createCategoryFacet(categoryId, attributeType))
        }

        performSearch(term, searchProductsRequest, null)
    }

    override fun onStart() {
        analyticsUseCase.trackScreenDisplayed()

        // With suggestions on, typeahead is disabled and recents are not loaded. With suggestions
        // off, typeahead is enabled and recents are shown.
        if (suggestEnabled) {
            searchSuggestUseCase.addListener(this)
            view.setTypeaheadEnabled(false)
        } else {
            view.setTypeaheadEnabled(true)
            loadRecentSearches()
        }
    }

    override fun restoreSearchText() {
        searchText?.let {
            view.setSearchText(it)
        }
    }

    override fun cancelSearch() {
        // Both use cases are cancelled, but currentTerm keeps the last submitted term.
        searchProductsUseCase.cancel()
        searchSuggestUseCase.cancel()
        view.hideLoading()
    }

    private fun performSearch(
        searchText: String,
        searchProductsRequest: SearchProductsRequest,
        entryMethod: ProductImportUseCase.ProductEntryMethod?
    ) {
        analyticsUseCase.trackSearchResults()
        view.showLoading()
        // currentTerm is set before importProduct so that any callback fired during or after the
        // call builds destinations from this search's term.
        this.currentTerm = searchText

        // Recent searches are recorded only when suggestions are off, matching onStart, which
        // shows recents only in that mode.
        if (!suggestEnabled) {
            preferencesManager.addRecentSearch(searchText)
        }

        searchProductsUseCase.importProduct(
            searchProductsRequest,
            this,
            null,
            entryMethod
        )
    }

    private companion object
}
