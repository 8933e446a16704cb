/*
 * Tests search results and filters inside the real app against the stub backend. HostActivity
 * stands in for the browse shell. It records each destination the screens navigate to, supplies
 * the query relay and the status text, and injects screens from the app. On top of that injection
 * it hands filter screens a proxy FragmentFactory. Tests put screens in place with show and read
 * destinations with take. They pump the main looper with settle or waitFor, because answers arrive
 * as posted work. search follows the path from the search screen through the relay to a results
 * destination and the matching factory method. openFilters and closeFilters do the same for the
 * filter screens, and closeFilters returns the result through onActivityResult.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.browse.product.results.view.ProductSearchResultsFragment
import app.browse.product.results.view.ResultsFragmentFactory
import app.navigation2.FragmentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.query.stream.QueryRelay
import app.query.stream.QueryRelayImpl
import app.storage.PreferencesManager
import bbm.browse.product.search.view.ProductSearchFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.filtering.basefiltering.view.FilterFragment
import bbm.filtering.facetmenulist.view.MeldaTroListFragment
import bbm.filtering.meldatro.view.MeldaTroFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.search.usecase.SearchProductsRequestMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The search results and their filters in the real ReleaseApp (DaggerAppComponent's
 * ProductSearchResultsFragment, FilterFragment, MeldaTroListFragment and MeldaTroFragment
 * injectors) against the backend replacement, reached from the search screen. The host plays the
 * browse shell: it shows the screen each destination names, as BrowseRouter does through
 * DefaultScreenFactory's methods (ResultsFragmentFactory, FilterFragment.newInstance, and the
 * filters' FragmentFactory, which DefaultScreenFactory is once it compiles).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class SearchResultsScreenTest {

    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2, StatusView,
        FragmentNavigationHandler, QueryRelay.QueryRelayProvider, HasAndroidInjector {
        /**
         * Appended by navigate and emptied by take.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Handed out through queryRelay(). search emits the typed term into it.
         */
        val relay = QueryRelayImpl()
        /**
         * Backs the StatusView methods; aTypedSearchListsItsResults reads it back through
         * host.text.
         */
        private var status = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Appends every destination of the vararg array, in order.
         */
        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }

        /**
         * The app's injectors; the filters get the FragmentFactory that DefaultScreenFactory is for
         * them (it is injected once DefaultScreenFactory compiles).
         */
        override fun androidInjector() = AndroidInjector<Any> { screen ->
            (application as HasAndroidInjector).androidInjector().inject(screen)
            // Runs after the app's injection, so this factory replaces whatever the app set on a
            // FilterFragment.
            if (screen is FilterFragment) screen.fragmentNewInstanceProvider = filterScreens
        }

        override fun queryRelay(): QueryRelay = relay
        override fun clearStatus() { status = "" }
        override fun getText() = status
        override fun setText(str: String) { status = str }
        override fun showStatus(str: String) { status = str }

        fun show(fragment: Fragment) {
            // Each screen goes on the back stack, so popBackStackImmediate in closeFilters returns
            // to the results. executePendingTransactions makes the change take effect at once.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
            supportFragmentManager.executePendingTransactions()
        }

        /** The shell's part for the next destination of [type]. */
        inline fun <reified T : Destination> take(): T {
            // waitFor only gives up after 10 s. If no destination of type T arrived, first throws
            // NoSuchElementException.
            waitFor { destinations.any { it is T } }
            // After the first match is taken, every recorded destination is cleared, including any
            // others that were recorded.
            return destinations.first { it is T }.also { destinations.clear() } as T
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var host: HostActivity
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // setup() creates, starts and resumes the host before each test.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        host = controller!!.get()
    }

    @After
    fun tearDown() {
        // Closes the activity before the server stops, so no screen is left waiting on a backend
        // that has gone.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** Types [term] on the search screen and opens the results it leads to, as the shell does. */
    private fun search(term: String): Fragment {
        val screen = ProductSearchFragment.newInstance()
        host.show(screen)
        // The looper is idled after this call, so its posted work runs before the term is emitted.
        screen.onDismiss2()
        shadowOf(Looper.getMainLooper()).idle()
        host.relay.emitSecond(term)
        val results = host.take<Destination.ProductSource>()
        // Two kinds of results destination map to two factory methods. Any other destination fails
        // the test and carries its value in the error.
        host.show(when (results) {
            is Destination.ProductSource.WithMultipleProducts -> ResultsFragmentFactory.createSearchResultsFragment(
                results.seoUrl, results.title, results.products, results.meta, results.entryMethod)
            is Destination.ProductSource.WithFlag -> ResultsFragmentFactory.createQueryFragmentWithStartFlag(results.query, results.startFlag)
            else -> throw AssertionError(results)
        })
        settle()
        // Whatever fills the content area after settling; callers cast it to the screen they
        // expect.
        return host.supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    private fun rows(list: RecyclerView): List<View> {
        // Lays out the unattached list so that a holder is bound for each position, with 1000×5000
        // leaving room for every row.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Positions without a bound holder are skipped, so the list can be shorter than itemCount.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun names(results: ProductSearchResultsFragment) =
        rows(results.binding!!.thumbnailList).map { it.requireViewById<TextView>(R.id.product_name).text.toString() }

    @Test
    fun aTypedSearchListsItsResults() {
        val results = search("paint") as ProductSearchResultsFragment
        // The names appear in the order the backend returned them.
        assertEquals(listOf("Silk emulsion paint, white 2.5L", "Matt emulsion paint, magnolia 5L"), names(results))
        assertEquals("Results: 2", results.binding!!.footerText.text.toString())
        // The results screen writes the search term into the host's status text.
        assertEquals("paint", host.text)
    }

    @Test
    fun aSearchLinkOpensItsResults() {
        // What the deep-link resolver makes of https://www.shop.example/search?term=paint&sort=price_desc
        val link = app.deeplink.Destination.ParcelableDestination.Search(
            "https://www.shop.example/search?term=paint&sort=price_desc", "paint", sort = "price_desc")
        host.show(ResultsFragmentFactory.createFromDeepLink(link))
        val results = host.supportFragmentManager.findFragmentById(android.R.id.content) as ProductSearchResultsFragment
        // Nothing settles after show here, so the wait lasts until the two products have loaded.
        waitFor { results.binding!!.thumbnailList.adapter!!.itemCount == 2 }
        // The same two products as the typed search, in reverse order: the link's price_desc sort
        // was applied.
        assertEquals(listOf("Matt emulsion paint, magnolia 5L", "Silk emulsion paint, white 2.5L"), names(results))
    }

    @Test
    fun theResultsAreSortedByThePickedOptionAndKeepItWhenRecreated() {
        val results = search("paint") as ProductSearchResultsFragment
        // The sort badge opens the popup that holds the options.
        results.binding!!.badgeLayout.performClick()
        val options = results.listPopupWindow.listView!!
        // getView builds the row the click needs; the assertion below shows that position 2 is
        // price_desc.
        options.performItemClick(options.adapter.getView(2, null, options), 2, 2)
        // Waits until the re-sorted answer has been shown.
        waitFor { names(results).first().startsWith("Matt") }
        assertEquals(listOf("Matt emulsion paint, magnolia 5L", "Silk emulsion paint, white 2.5L"), names(results))
        assertEquals("price_desc", results.presenter.sorting!!.value)

        // The picked sort outlives a recreated screen.
        controller!!.recreate()
        // recreate builds a new activity, so host must be fetched again; the old one is destroyed.
        host = controller!!.get()
        val again = host.supportFragmentManager.findFragmentById(android.R.id.content) as ProductSearchResultsFragment
        // The safe call lets a lost sorting fail as a null mismatch rather than throw.
        assertEquals("price_desc", again.presenter.sorting?.value)
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyPage() {
        val results = search("sofa") as ProductSearchResultsFragment
        assertEquals("No results for \"sofa\"", results.containerBinding.contentBlock.title.text.toString())
        // Child 1 is the page for empty results and errors; child 0 shows the results, as the
        // connection test checks.
        assertEquals(1, results.containerBinding.root.displayedChild)
    }

    @Test
    fun aCodeThatFindsNothingOffersToScanAgain() {
        val page = (search("5012345678900") as ProductSearchResultsFragment).containerBinding.contentBlock
        assertEquals("No results for \"5012345678900\"", page.title.text.toString())
        // A search for a code with no results offers "Scan again" on its button.
        assertEquals("Scan again", page.baseErrorButton.text.toString())
    }

    @Test
    fun aLostConnectionShowsItsPageAndTryingAgainShowsTheResults() {
        val results = search("paint") as ProductSearchResultsFragment
        // The port is kept so that the server can come back where the app still points.
        val port = backend.port()
        backend.stop()
        results.binding!!.badgeLayout.performClick()
        val options = results.listPopupWindow.listView!!
        // Picking another sort sends a new request while the server is down.
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)
        val page = results.containerBinding.contentBlock
        // waitFor ends quietly on timeout; the assertion below catches that case.
        waitFor { page.title.text == "No connection" }
        assertEquals(1, results.containerBinding.root.displayedChild)

        backend.start(port)
        // The retry button reloads once the server is back.
        page.baseErrorButton.performClick()
        settle()
        assertEquals(0, results.containerBinding.root.displayedChild)
        assertEquals(2, names(results).size)
    }

    @Test
    fun aFacetNarrowsTheResultsAndClearingItWidensThemAgain() {
        val results = search("o") as ProductSearchResultsFragment
        // The term "o" matches five products, the full set this test narrows.
        assertEquals(5, names(results).size)

        val facets = openFilters(results)
        // single fails unless the menu has exactly one facet row.
        val menu = rows(facets.binding!!.recyclerView).single()
        assertEquals("Category", menu.requireViewById<TextView>(R.id.subtitleText).text.toString())
        // The row's click listener may sit on a child view, so clickIn searches for it.
        clickIn(menu)
        // Runs the child transaction that opens the facet value list.
        shadowOf(Looper.getMainLooper()).idle()
        val facetList = current<MeldaTroFragment>()
        val tools = rows(facetList.requireView().requireViewById<RecyclerView>(R.id.recyclerView))
            .single { it.requireViewById<TextView>(R.id.titleText).text == "Tools" }
        clickIn(tools)
        // Two of the five products are tools.
        waitFor { filters().getCurrentMeta()?.totalResults == 2 }
        closeFilters(results)
        // The filtered products reach the results through closeFilters.
        assertEquals(listOf("Cordless drill 18V", "Claw hammer 16oz"), names(results))

        val again = openFilters(results)
        again.binding!!.button.performClick()
        // After clearing, the count returns to all five products.
        waitFor { filters().getCurrentMeta()?.totalResults == 5 }
        closeFilters(results)
        assertEquals(5, names(results).size)
    }

    @Test
    fun aCategoryFacetShowsItsNameWithoutRatingStars() {
        val facets = openFilters(search("o") as ProductSearchResultsFragment)
        clickIn(rows(facets.binding!!.recyclerView).single())
        shadowOf(Looper.getMainLooper()).idle()
        val tools = rows(current<MeldaTroFragment>().requireView().requireViewById<RecyclerView>(R.id.recyclerView))
            .single { it.requireViewById<TextView>(R.id.titleText).text == "Tools" }
        // The category value shows its title and neither of the two rating bars.
        assertEquals(View.VISIBLE, tools.requireViewById<View>(R.id.titleText).visibility)
        assertEquals(View.GONE, tools.requireViewById<View>(R.id.ratingBar).visibility)
        assertEquals(View.GONE, tools.requireViewById<View>(R.id.secondRatingBar).visibility)
    }

    @Test
    fun twoValuesOfOneFacetAreBothSent() {
        // Builds a proxy for the interface that returns the same answer from every method,
        // whatever its name or arguments.
        fun <T> answering(type: Class<T>, answer: Any): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer })
        val mapper = SearchProductsRequestMapper(answering(PreferencesManager::class.java, ""), answering(FeatureFlagRepository::class.java, false))
        val request = SearchProductsRequest(query = "o",
            facetList = setOf(Facet.createDeepLinkFacet("tools", "category"), Facet.createDeepLinkFacet("paint", "category")))
        // The expected set holds two pairs with the same key. Both values must therefore come out
        // of filterFacetMap's entries as separate entries.
        val sent = mapper.toChannelRequest(request, null).filterFacetMap!!.entries.map { it.key to it.value }.toSet()
        assertEquals(setOf("filter[facets][category]" to "tools", "filter[facets][category]" to "paint"), sent)
    }

    /**
     * Throws ClassCastException if the content area does not hold the filter screen.
     */
    private fun filters() = host.supportFragmentManager.findFragmentById(android.R.id.content) as FilterFragment

    /**
     * single fails unless exactly one child fragment of type T is attached.
     */
    private inline fun <reified T : Fragment> current(): T =
        filters().childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun openFilters(results: ProductSearchResultsFragment): MeldaTroListFragment {
        // The header opens the filters by navigating to a FilteringDestination, which take reads.
        results.binding!!.headerLayout.performClick()
        val open = host.take<Destination.FilteringDestination>()
        // Builds the filter screen from the destination's values, as the shell would.
        host.show(FilterFragment.newInstance(open.query, open.meta, open.sortOption, open.initialCategory,
            open.initialIsCategory, open.initialFilterFacetToggle))
        settle()
        // The type argument comes from the return type: the facet menu list.
        return current()
    }

    /** "Show results": back to the results with the filtered products, as the shell hands them back. */
    private fun closeFilters(results: ProductSearchResultsFragment) {
        // Pressing "Show results" makes the filters navigate Back with their exit values.
        filters().requireView().requireViewById<View>(R.id.primaryButton).performClick()
        val back = host.take<Destination.Back>()
        // Returns to the results screen first, then delivers the exit values to it by hand, since
        // no shell routes the result.
        host.supportFragmentManager.popBackStackImmediate()
        back.exitValues!!.let { results.onActivityResult(it.requestCode, it.resultCode, it.intent) }
        settle()
    }

    private fun clickIn(row: View) {
        // Searches depth-first, starting with the row itself, and returns the first view that has
        // a click listener.
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        clickable(row)!!.performClick()
    }

    companion object {
        /** The filters' screens, as DefaultScreenFactory makes them. */
        private val filterScreens = Proxy.newProxyInstance(FragmentFactory::class.java.classLoader, arrayOf(FragmentFactory::class.java)) { _, method, args ->
            when (method.name) {
                "getHelpFragment" -> MeldaTroListFragment.createInstance()
                "getFacetFragment" -> MeldaTroFragment.newInstance(args[0] as MeldaTro)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FragmentFactory

        /** Runs the main looper a while (answers and timers arrive as posted work). */
        fun settle() = repeat(10) {
            // Ten rounds of idling with 30 ms sleeps, at least 300 ms in all, give answers from
            // other threads time to be posted.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }

        fun waitFor(condition: () -> Boolean) {
            // Unlike the other waits in these tests, this one asserts nothing on timeout. Callers
            // check the outcome themselves.
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // One more idle runs any work posted after the last check.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
