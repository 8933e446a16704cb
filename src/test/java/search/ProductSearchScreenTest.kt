/*
 * Runs the search screen under Robolectric with the real ReleaseApp and a running backend
 * replacement. Most tests host ProductSearchFragment in HostActivity, submit a term through its
 * QueryRelayImpl and read where the fragment navigates from the recorded destinations; the
 * suggestion test instead opens the whole app shell through StartRun. The search_suggest remote
 * config value is published false before each test and true afterwards. Network answers arrive off
 * the main thread, so waitFor keeps idling the main looper until the expected state appears.
 */
package search

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.query.stream.QueryRelay
import app.query.stream.QueryRelayImpl
import bbm.browse.product.search.view.ProductSearchFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The search screen in the real ReleaseApp (DaggerAppComponent's ProductSearchFragment injector:
 * SearchPresenter, ProductSearchUseCase, SearchSuggestUseCaseImpl) against the backend
 * replacement: recent searches, type-ahead suggestions, and where a search leads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ProductSearchScreenTest {

    /** The browse shell's part for the search screen: header text, search events, navigation. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2, StatusView,
        FragmentNavigationHandler, QueryRelay.QueryRelayProvider {
        /**
         * Every navigate call is appended in order; the tests expect exactly one destination per
         * action.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Handed to the fragment through QueryRelayProvider; emitSecond on it is how the tests
         * submit a search term.
         */
        val relay = QueryRelayImpl()
        /**
         * StatusView text, kept in memory only.
         */
        private var status = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme has to be in place before super.onCreate, since AppCompatActivity
            // rejects other themes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun queryRelay(): QueryRelay = relay
        override fun clearStatus() { status = "" }
        override fun getText() = status
        override fun setText(str: String) { status = str }
        override fun showStatus(str: String) { status = str }
    }

    private lateinit var backend: BackendServer
    /**
     * Each opened screen is kept so tearDown can take every one through pause, stop and destroy,
     * including the first activity of a test that opens two.
     */
    private val controllers = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // Without suggestions the search shows the recent searches (the suggestion case turns them on).
        FirebaseRemoteConfig.getInstance().apply { publish("search_suggest", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // Runs the work those lifecycle calls posted before the backend is stopped.
        shadowOf(Looper.getMainLooper()).idle()
        // Restores the published value; it is not fetched or activated here.
        FirebaseRemoteConfig.getInstance().publish("search_suggest", true)
        backend.stop()
    }

    private fun openSearch(): Pair<HostActivity, ProductSearchFragment> {
        // setup() takes the activity to the resumed state; commitNow then adds the fragment at
        // once, so its binding exists when openSearch returns.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controllers += controller
        val fragment = ProductSearchFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The page is shown: the search streams are listened to.
        fragment.onDismiss2()
        // Lets the work posted by onDismiss2 and the first load run before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get() to fragment
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so results posted from other
     * threads get delivered; it never fails on its own, the assertion after it does.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the condition holds flushes what the last change posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView bind its rows,
        // without which findViewHolderForAdapterPosition returns null; a row placed below 3000
        // pixels would still be null and fail the !!.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * A row is either a TextView itself or a group whose first child is one.
     */
    private fun text(row: View) = (row as? TextView ?: (row as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun aSubmittedSearchOpensTheResultsAndIsListedAsARecentSearch() {
        val (first, firstScreen) = openSearch()
        // On a first open nothing has been searched yet.
        assertEquals("No recent searches", firstScreen.binding!!.titleTextView.text.toString())
        first.relay.emitSecond("paint")
        waitFor { first.destinations.isNotEmpty() }
        val results = first.destinations.single() as Destination.ProductSource.WithMultipleProducts
        // The term "paint" leads to the multi-product destination titled with the term and holding
        // two products.
        assertEquals("paint" to 2, results.title to results.products.size)

        // Next time the screen opens, the term is offered again; a tap searches it once more.
        val (second, screen) = openSearch()
        assertEquals("Recent searches", screen.binding!!.titleTextView.text.toString())
        val recent = rows(screen.binding!!.recentSearchesRecyclerView)
        assertEquals(listOf("paint"), recent.map(::text))
        recent[0].performClick()
        waitFor { second.destinations.isNotEmpty() }
        assertEquals("paint", (second.destinations.single() as Destination.ProductSource.WithMultipleProducts).title)
    }

    @Test
    fun typedTextShowsSuggestionsAndASuggestedTermOpensItsProduct() {
        // The flag, as the app's next fetch of the remote config would get it (the app fetched at its start).
        FirebaseRemoteConfig.getInstance().apply { publish("search_suggest", true); fetch(0); activate() }
        // The suggestion flow runs in the full shell opened by StartRun, not in HostActivity.
        val shell = StartRun.openShell().get()
        // The toolbar's search field: from three letters on, the replacement's suggestions show.
        StartRun.type(shell, "search_src_text", "drill")
        StartRun.awaitUntil("the suggestions") { "Cordless drill 18V" in StartRun.visibleTexts(shell) }
        // With suggestions on, recent searches are not offered.
        assertFalse("No recent searches" in StartRun.visibleTexts(shell))

        StartRun.clickText(shell, "Cordless drill 18V")
        StartRun.awaitUntil("the product page") { StartRun.visibleTexts(shell).containsAll(listOf("Cordless drill 18V", "Add to basket")) }
    }

    @Test
    fun aSearchWithoutHitsOpensTheNoResultsPage() {
        val (activity, _) = openSearch()
        activity.relay.emitSecond("sofa")
        waitFor { activity.destinations.isNotEmpty() }
        // A term with no hits yields WithFlag carrying the term and 1 instead of a results list.
        assertEquals(Destination.ProductSource.WithFlag("sofa", 1), activity.destinations.single())
    }

    @Test
    fun theButtonUnderTheRecentSearchesOpensTheBarcodeScanner() {
        val (activity, screen) = openSearch()
        screen.binding!!.clearSearchButton.root.performClick()
        // The click navigates at once, so no waiting is needed.
        assertEquals(listOf<Destination>(Destination.BarcodeScanning), activity.destinations)
    }
}
