/*
 * Runs product searches through the ProductImportUseCase that a real DaggerAppComponent provides,
 * and through a SearchPresenter assembled around that use case, against a local BackendServer.
 * Use-case callbacks, view loading calls and navigation destinations all append short strings to a
 * single calls list, so each test compares one ordered list. setUp builds a fresh component and
 * presenter for every test, after starting the server, so the component can use the server's
 * address. await polls the main looper until calls reaches the expected size or ten seconds pass.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase.ProductEntryMethod
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.net.BackendUrl
import app.di.search.ProductSearchFactory
import app.di.search.SearchPresenter
import app.di.search.SearchView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.product.search.analytics.SearchAnalyticsFactory
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import javax.inject.Provider

/**
 * Search for products, then SearchPresenter (the search screen's presenter) on it: the first commit's
 * ProductSearchUseCase as DaggerAppComponent builds it (channel repository, roundel and energy-rating
 * repositories, scheduler, deep-link resolver), against the backend replacement's catalogue. One
 * hit opens the product, several go to the results list, none is discarded.
 */
@RunWith(AndroidJUnit4::class)
class ProductSearchUseCaseTest {

    /**
     * A bare InjectingApplication attached to the test context, so the component can inject into
     * it without the app's own Application class.
     */
    private class App(base: Context) : InjectingApplication() {
        init {
            attachBaseContext(base)
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var useCase: ProductImportUseCase
    private lateinit var presenter: SearchPresenter
    /**
     * Shared record of everything reported, in arrival order; each test builds its expected list
     * from these strings.
     */
    private val calls = mutableListOf<String>()

    private val callback = object : ProductImportUseCase.ProductImportEditCallback {
        // onLoading is recorded as "offline", and none of the expected lists contain it.
        override fun onLoading() { calls += "offline" }
        override fun onError() { calls += "error" }
        override fun onSuccess(meta: Meta?, products: List<Product>?, entryMethod: ProductEntryMethod?) {
            // Records only the number of products, or null when the list is null.
            calls += "success:${products?.size}"
        }
        override fun onValidated(products: List<Product>, meta: Meta?, searchTerm: String?, entryMethod: ProductEntryMethod?) {
            // EANs are sorted, so the order in which the backend returns products does not affect
            // the string.
            calls += "results:" + products.map { it.ean }.sorted().joinToString(",") + ":$entryMethod"
        }
        override fun onProductUpdated(product: Product, searchTerm: String?) {
            // The roundel text and energy-rating name show whether the single product was
            // decorated; either is null if missing.
            calls += "product:${product.ean}:${product.roundel?.text}:${product.energyRating?.name}"
        }
        override fun onDiscard() { calls += "none" }
        override fun onWarning(message: String?) { calls += "content:$message" }
    }

    @Before
    fun setUp() {
        // Started first, because pointAppHere sets the address that the component's network code
        // reads.
        backend = BackendServer().start(0).pointAppHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val app = App(context)
        val component = DaggerAppComponent.builder().create(app) as DaggerAppComponent
        component.inject(app)
        // Flags are reset after injection, so each test starts from the repository's default
        // values.
        app.featureFlagsRepository.resetFlags()
        useCase = component.productSearchUseCaseProvider().get()
        // The view records only showLoading and hideLoading; every other view call is ignored.
        val screen = object : SearchView {
            override fun showRecentSearches(recentSearches: List<String>) {}
            override fun showNoRecentSearches() {}
            override fun showLoading() { calls += "loading" }
            override fun hideLoading() { calls += "loaded" }
            override fun showSuggestionsFor(searchText: String?) {}
            override fun showSuggestions(suggestions: SearchSuggestData) {}
            override fun clearSuggestions() {}
            override fun setTypeaheadEnabled(enabled: Boolean) {}
            override fun setSearchText(text: String) {}
        }
        val navigation = object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) {
                // Several destinations in one call are joined with commas into a single entry, as
                // with "FindTab,details:...".
                calls += destinations.joinToString(",") {
                    when (it) {
                        is Destination.ProductSource.WithMultipleProducts -> "list:${it.title}:${it.products.size}"
                        is Destination.ProductSource.WithFlag -> "flag:${it.query}:${it.startFlag}"
                        is Destination.ProductDetailsPage -> "details:${it.product.ean}"
                        else -> it.javaClass.simpleName
                    }
                }
            }
        }
        // Every dependency is wrapped in a Provider around a fixed object, so the presenter uses
        // the same useCase, view and navigation that the tests observe.
        presenter = ProductSearchFactory.create(Provider { screen }, component.preferencesManagerProvider(), Provider { useCase },
            Provider { SearchSuggestUseCaseImpl(component.channelRepositoryProvider().get(), component.schedulerProvider().get()) },
            SearchAnalyticsFactory.create(component.eventListenerProvider(), component.preferencesManagerProvider()),
            Provider { navigation }, Provider { UrlTrackingParams() }, Provider { app.featureFlagsRepository }).get()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun search(request: SearchProductsRequest, size: Int = 2) {
        // A null third argument, and MANUAL_ENTRY, which the results string records.
        useCase.importProduct(request, callback, null, ProductEntryMethod.MANUAL_ENTRY)
        await(size)
    }

    /**
     * size is the total expected length of calls, not the number of new entries, so chained
     * searches pass running totals such as 2 then 4.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTermWithSeveralHitsGoesToTheResultsList() {
        search(SearchProductsRequest(query = "paint"))
        // "paint" has two hits, so onSuccess reports 2 and onValidated carries both EANs.
        assertEquals(listOf("success:2", "results:5010212579656,5010212579663:MANUAL_ENTRY"), calls)
    }

    @Test
    fun aSingleHitOpensTheDecoratedProductAndNoHitIsDiscarded() {
        search(SearchProductsRequest(query = "drill"))
        // The second search waits for a total of four entries: two from "drill" and two from
        // "sofa".
        search(SearchProductsRequest(query = "sofa"), 4)
        // One hit gives success:1 and then a decorated product; no hit gives success:0 and then
        // onDiscard.
        assertEquals(listOf("success:1", "product:3663602431090:New:A", "success:0", "none"), calls)
    }

    @Test
    fun aCategorySearchDropsTheTypedTerm() {
        // With isCategory and categoryId set, the results are the "tools" products, not the two
        // "paint" hits.
        search(SearchProductsRequest(query = "paint", isCategory = true, categoryId = "tools"))
        assertEquals(listOf("success:2", "results:3663602431090,3663602982103:MANUAL_ENTRY"), calls)
    }

    @Test
    fun theSearchScreenOpensTheResultsTheProductOrTheNoResultsPage() {
        presenter.onSearchTermSelected("paint", ProductEntryMethod.MANUAL_ENTRY)
        // Each selection adds three entries, loading, loaded and a destination, hence the totals
        // 3, 6 and 9.
        await(3)
        presenter.onSearchTermSelected("drill", ProductEntryMethod.MANUAL_ENTRY)
        await(6)
        presenter.onSearchTermSelected("sofa", ProductEntryMethod.MANUAL_ENTRY)
        await(9)
        // A single hit sends FindTab and the product page in one navigate call; no hit sends a
        // flag destination with startFlag 1.
        assertEquals(listOf("loading", "loaded", "list:paint:2", "loading", "loaded", "FindTab,details:3663602431090",
            "loading", "loaded", "flag:sofa:1"), calls)
    }

    @Test
    fun anUnreachableBackendOpensTheOfflinePage() {
        // Stopped before searching, so the search cannot reach the backend.
        backend.stop()
        presenter.onSearchTermSelected("paint", ProductEntryMethod.MANUAL_ENTRY)
        await(3)
        // The backend failure still gives loading and loaded, then a flag destination with
        // startFlag 2 instead of 1.
        assertEquals(listOf("loading", "loaded", "flag:paint:2"), calls)
    }
}
