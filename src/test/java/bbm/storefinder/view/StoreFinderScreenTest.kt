/*
 * Shows StoreFinderFragment in a minimal host that only records the toolbar title, against a stub
 * backend. Store names are read after forcing the RecyclerView to lay out, and store details are
 * wired through a dynamic-proxy IntentFactory. Place search runs the real PlaceSearchActivity: the
 * tab's start-for-result intent is built by hand, a place is picked, and its result is handed back
 * to the host. Every activity built is kept in a list and destroyed newest first in tearDown.
 */
package bbm.storefinder.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.IntentFactory
import bbm.browse.view.MainToolbarSet
import bbm.storedetails.view.StoreDetailsActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.placesearch.view.PlaceSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The stores tab in the real ReleaseApp (DaggerAppComponent's StoreFinderFragment, PlaceSearchActivity
 * and StoreDetailsActivity injectors), as the browse shell shows it: the stores nearest the device
 * (its location given the way the device gives it, by the platform provider) and a place without
 * stores. (A searched place's stores and a store's details: StoresScreenTest, from the shell.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class StoreFinderScreenTest {

    /** The browse shell's part for the tab: its toolbar. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2 {
        /**
         * Holds the last title the fragment set through the toolbar callback.
         */
        var toolbarTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme goes on before super.onCreate, as AppCompatActivity needs it
            // when it sets up its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun setTitle(title: String) { toolbarTitle = title }
    }

    private lateinit var backend: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        // Newest first, so an activity started from another is destroyed before the one that
        // started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The tab as the shell shows it; store details open as DefaultIntentFactory opens them. */
    private fun openTab(): Pair<HostActivity, StoreFinderFragment> {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        val fragment = StoreFinderFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Set after commitNow. The proxy answers only getDeepLinkIntent, turning its Context and
        // String arguments into a StoreDetailsActivity intent. Any other IntentFactory call
        // throws, so an unexpected use fails the test.
        fragment.activityIntentProvider = Proxy.newProxyInstance(IntentFactory::class.java.classLoader,
            arrayOf(IntentFactory::class.java)) { _, method, args ->
            if (method.name == "getDeepLinkIntent") StoreDetailsActivity.createIntent(args[0] as Context, args[1] as String)
            else throw UnsupportedOperationException(method.name)
        } as IntentFactory
        StartRun.settle()
        return controller.get() to fragment
    }

    private fun <A : Activity> start(activityClass: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        opened += controller
        return controller.get()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun rows(list: RecyclerView): List<android.view.View> {
        // Measures with unspecified specs, then lays out at 1080x1920, so view holders exist for
        // the positions read below; the !! fails on any row not laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun storeNames(fragment: StoreFinderFragment) =
        rows(fragment.binding!!.recyclerView).map { it.findViewById<TextView>(R.id.subTitleText)!!.text.toString() }

    /** Taps the search bar, types the text and picks the first place found, as a user does. */
    private fun searchPlace(host: HostActivity, fragment: StoreFinderFragment, text: String) {
        fragment.binding!!.searchBar.performClick()
        // Robolectric records the result request instead of running it, so the search activity is
        // built here from that intent.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(PlaceSearchActivity::class.java.name, request.intent.component!!.className)
        val search = start(PlaceSearchActivity::class.java, request.intent)
        search.binding.searchBarView.binding.input.setText(text)
        // Waits until there are more than two rows, then taps the row at index 1.
        awaitUntil("the places found") { search.binding.recyclerView.adapter!!.itemCount > 2 }
        rows(search.binding.recyclerView)[1].performClick()
        // Picking a place finishes the search activity, which sets the result read below.
        awaitUntil("the place chosen") { search.isFinishing }
        // Hands the search's result code and intent back to the host under the original request,
        // as the system would once the search finished.
        shadowOf(host).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    @Test
    fun theTabListsTheStoresNearestTheDevice() {
        // Sets the device's location before the tab opens, so the nearest-stores lookup uses it.
        StartRun.placeDevice(51.4540, -2.5880)
        val (host, fragment) = openTab()

        assertEquals("Find a store", host.toolbarTitle)
        awaitUntil("the stores") { fragment.binding!!.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(listOf("Riverside", "City Centre", "North Park"), storeNames(fragment))
        assertEquals(host.getString(R.string.a), fragment.binding!!.searchBar.text)
    }

    @Test
    fun aPlaceWithoutStoresShowsItsPage() {
        val (host, fragment) = openTab()

        searchPlace(host, fragment, "Lerw")

        // Polls until the fragment reports its error page, which is shown for a place without
        // stores.
        awaitUntil("the page without stores") { fragment.isErrorPageShown() }
        assertTrue(StartRun.visibleTexts(host).containsAll(listOf(
            "No stores found near Lerwick, Shetland Islands, United Kingdom", "Try again")))
    }
}
