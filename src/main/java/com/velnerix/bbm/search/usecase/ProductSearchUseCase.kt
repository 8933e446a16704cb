/*
 * Runs a product search through the channel repository, passes the (meta, products) pair through
 * two decoration repositories in turn, and reports to the callback on the main thread. When the
 * response points to a product list page with a non-blank URL, that URL is resolved as a category
 * deep link and importProduct runs again, so one import can lead to a second search.
 * lastCategoryRef carries the category ref from that re-search until the next result set reaches
 * an edit callback. Each call to importProduct unsubscribes the previous subscription before
 * storing the new one.
 */
package com.velnerix.bbm.search.usecase

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.PageType
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase.ProductImportCallback as Callback
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase.ProductImportEditCallback as EditCallback
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase.ProductEntryMethod
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.net.error.FailedToParsePageUrlException
import com.velnerix.bbm.app.repository.OrderRepository as ProductDecorationRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.utils.UrlParser
import com.velnerix.bbm.extension.isNetworkError
import app.deeplink.DeepLinkResolver as UriResolver
import logging.Logger2 as Logger
import app.deeplink.Destination.ParcelableDestination.Category as Category2
import app.async.cancel.BasePresenter
import rx.Observable
import app.dispatchers.SchedulerProvider
import java.net.URI

class ProductSearchUseCase(
    private val channelRepository: ChannelRepository,
    private val roundelRepository: ProductDecorationRepository,
    private val energyRatingRepository: ProductDecorationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val deepLinkProcessor: UriResolver,
    private val searchProductsRequestMapper: SearchProductsRequestMapper
) : BasePresenter(), ProductImportUseCase {

    // Category ref of a pending category search, handed to the edit callback once results arrive
    private var lastCategoryRef: String? = null

    override fun importProduct(request: SearchProductsRequest, callback: Callback, uri: URI?, searchType: ProductEntryMethod?) {
        // Cancels whatever search the shared subscription field currently holds, so earlier
        // results stop reaching the callback.
        subscription.unsubscribe()
        // Data path is search, then roundel decoration, then energy rating decoration; each step
        // takes and returns the same pair shape.
        subscription = searchRemote(request, uri)
            .flatMap { result -> roundelRepository.submitOrderMeta(result.first, result.second) as Observable<Pair<Meta?, List<Product>?>> }
            .flatMap { result -> energyRatingRepository.submitOrderMeta(result.first, result.second) as Observable<Pair<Meta?, List<Product>?>> }
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ result ->

                val meta = result.first
                val products = result.second
                val page = meta?.page

                // Without meta or a page there is no page type to route on, so the results are
                // shown unchanged.
                if (meta == null || page == null) {
                    showSearchResults(meta, products ?: emptyList(), callback, searchType)
                    return@subscribe
                }

                // Only product list pages with a usable URL trigger a category re-search; every
                // other path falls back to the common results.
                when (page.type) {
                    PageType.PRODUCT_LIST_PAGE -> {
                        page.url?.let {
                            if (it.isNotBlank()) {
                                try {
                                    // Throws FailedToParsePageUrlException when the URL does not
                                    // parse or does not resolve to a category destination; the
                                    // catch falls back to the current results.
                                    searchByCategory(meta.wcmsOutputCategory, it, callback)
                                } catch (e: FailedToParsePageUrlException) {
                                    Logger.warn("Search by category id failed, showing common search results")
                                    showSearchResults(meta, products ?: emptyList(), callback, searchType)
                                }
                            } else {
                                showSearchResults(meta, products ?: emptyList(), callback, searchType)
                            }
                        } ?: showSearchResults(meta, products ?: emptyList(), callback, searchType)
                    }

                    else -> showSearchResults(meta, products ?: emptyList(), callback, searchType)
                }
            }, { error -> onSearchError(error, callback) })
    }

    private fun searchRemote(
        request: SearchProductsRequest,
        uri: URI?
    ): Observable<Pair<Meta, List<Product>>> {
        Logger.info("Execute Lib Bloomreach Search")

        // The mapper combines the request with the deep-link URI into channel query parameters.
        return channelRepository.searchProducts(searchProductsRequestMapper.toChannelRequest(request, uri))
    }

    private fun onSearchError(error: Throwable, callback: Callback) {
        // Cleared so a failed search does not pass its category ref to the results of a later one.
        lastCategoryRef = null
        // Network failures are reported through onLoading, every other error through onError.
        if (error.isNetworkError()) {
            callback.onLoading()
        } else {
            callback.onError()
        }
    }

    /**
     * onSuccess fires on every call; edit callbacks also get a page-type dispatch with
     * lastCategoryRef as the search term, cleared afterwards so it applies to one result set.
     */
    private fun showSearchResults(meta: Meta?, products: List<Product>?, callback: Callback, searchType: ProductEntryMethod?) {
        callback.onSuccess(meta, products, searchType)

        if (callback is EditCallback) {
            showResults(products, meta, callback, lastCategoryRef, searchType)
            lastCategoryRef = null
        }
    }

    /**
     * With a page, search and list pages dispatch on count, content pages warn with the page URL,
     * and other types do nothing.
     */
    private fun showResults(products: List<Product>?, meta: Meta?, callback: EditCallback, searchTerm: String?, searchType: ProductEntryMethod?) {
        val page = meta?.page
        if (page != null && meta != null) {
            when (page.type) {
                PageType.SEARCH_RESULTS_PAGE, PageType.PRODUCT_LIST_PAGE -> showListResults(callback, products, meta, searchTerm, searchType)

                PageType.CONTENT_PAGE -> callback.onWarning(page.url)

                else -> {
                }
            }
        } else {
            // When products is null its size is null, so the else branch calls onValidated with an
            // empty list.
            when (products?.size) {
                // Zero products warn with htmlContentPath if meta has one, otherwise discard.
                0 -> meta?.htmlContentPath?.let { callback.onWarning(it) } ?: callback.onDiscard()
                1 -> {
                    val product = products.first()
                    callback.onProductUpdated(product, meta?.searchTerm)
                }

                else -> callback.onValidated(products ?: emptyList(), meta, searchTerm, searchType)
            }
        }
    }

    private fun searchByCategory(category: Category?, url: String, callback: Callback) {
        val uri = UrlParser.parseUri(url)
        if (uri != null) {
            val parcelable = deepLinkProcessor.resolve(uri)
            if (parcelable !is Category2) {
                throw FailedToParsePageUrlException()
            }

            // A category from the response meta takes precedence over the category id in the deep
            // link.
            lastCategoryRef = category?.categoryRef ?: parcelable.categoryId

            val request = SearchProductsRequest()
            request.isCategory = true
            request.categoryId = lastCategoryRef
            request.facetList = parcelable.facetList
            request.page = parcelable.page
            parcelable.sort?.let {
                request.sort = Sorting(value = it)
            }

            // The follow-up search has no URI or entry method; its results reach the same
            // callback.
            importProduct(request, callback, null, null)
        } else {
            throw FailedToParsePageUrlException()
        }
    }

    /**
     * Same count dispatch as the page-less branch of showResults, except that zero products always
     * discard.
     */
    private fun showListResults(callback: EditCallback, products: List<Product>?, meta: Meta, searchTerm: String?, searchType: ProductEntryMethod?) {
        when (products?.size) {
            1 -> callback.onProductUpdated(products.first(), meta.searchTerm)
            0 -> callback.onDiscard()
            else -> callback.onValidated(products ?: emptyList(), meta, searchTerm, searchType)
        }
    }
}
