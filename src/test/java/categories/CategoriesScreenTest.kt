/*
 * Runs the category screen inside the real application under Robolectric, with the app pointed at
 * a local BackendServer. Each test builds a CategoriesFragment and attaches it to HostActivity
 * through open(), which waits for the first load to end. The test then checks the rows, the header
 * text and the navigation requests the host collected. tearDown destroys the activity and drains
 * the main looper before it stops the backend.
 */
package categories

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.categories.view.CategoriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The category tree in the real ReleaseApp (DaggerAppComponent's CategoriesFragment injector:
 * CategoriesPresenter, SearchCategoriesUseCase, DeepLinkNavigator) against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class CategoriesScreenTest {

    /** The browse shell's part for the category screen: header text and navigation. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2, StatusView, FragmentNavigationHandler {
        /**
         * Every Destination the fragment asks for, in order; the tests read single() or last() of
         * it.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Starts non-empty so the root test can tell that the screen cleared the header to an
         * empty string.
         */
        var header = "typed text"

        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompatActivity needs an AppCompat theme, and the theme has to be set before
            // super.onCreate builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Appends all the vararg destinations of one call, so a call with two destinations adds
         * two entries.
         */
        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        /**
         * clearStatus, setText and showStatus all write the one header field that getText reads,
         * so tests see the screen's last write.
         */
        override fun clearStatus() { header = "" }
        override fun getText() = header
        override fun setText(str: String) { header = str }
        override fun showStatus(str: String) { header = str }
    }

    /**
     * Built with the test instance, so each test gets its own server and the app is directed to it
     * before any fragment loads.
     */
    private val backend = BackendServer().start(0).pointAppHere()
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        // Null-safe because a test may fail before open() stores a controller.
        controller?.pause()?.stop()?.destroy()
        // Runs the callbacks posted during destruction so none of them run after the backend is
        // gone.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun open(fragment: CategoriesFragment): HostActivity {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        this.controller = controller
        // commitNow attaches the fragment synchronously, so binding is set when the next line
        // reads it.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The load is answered on another thread, so the loop idles the main looper every 20 ms
        // until the flipper leaves its first child or the loader is hidden, and gives up after 10
        // seconds.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.binding!!.flipper.displayedChild == 0 &&
            fragment.binding!!.loaderBinding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return controller.get()
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates holders only for positions it has laid out; a 1000 by 5000 layout
        // leaves room for every row, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Collects the texts of all TextViews depth first, so first() is the topmost text in a row.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theRootListsTheDepartments() {
        val screen = CategoriesFragment.createEmpty()
        val host = open(screen)
        val binding = screen.binding!!
        val rows = rows(binding.recyclerView)
        assertEquals(
            listOf("Shop by department", "Paint & decorating", "Garden", "Tools", "More from us",
                "Ideas & advice", "Contact us", "Loyalty club"),
            rows.map { it.texts().first() })
        // The root level: emptied search bar, the scan button, no back, filter or sort.
        assertEquals("", host.header)
        // Both lists are in the same order: clear search, navigate back, filter.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(binding.clearSearchBinding.root, binding.navigateBackBinding.root, binding.filterBinding.root).map { it.visibility })

        // At the root, this button leads to barcode scanning instead of clearing the search.
        binding.clearSearchBinding.root.performClick()
        assertEquals(Destination.BarcodeScanning, host.destinations.single())
    }

    @Test
    fun aDepartmentLevelHasItsTitleBackAndFilters() {
        val screen = CategoriesFragment.newInstance("paint")
        val host = open(screen)
        val binding = screen.binding!!
        // The level's display name becomes the header.
        assertEquals("Paint & decorating", host.header)
        assertEquals(View.GONE, binding.clearSearchBinding.root.visibility)

        binding.filterBinding.root.performClick()
        // The filter request carries the level's category id.
        assertEquals("paint", (host.destinations.single() as Destination.FilteringDestination).initialCategory)
        binding.navigateBackBinding.root.performClick()
        // Back comes after the filter request, hence last().
        assertEquals(Destination.Back(), host.destinations.last())
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        val port = backend.port()
        // Stopping the server makes the first load fail; the port is kept so the retry can reach
        // the same address.
        backend.stop()
        val screen = CategoriesFragment.createEmpty()
        open(screen)
        val loader = screen.binding!!.loaderBinding
        assertEquals("Departments could not be loaded", loader.errorHeadingTextView.text.toString())
        assertEquals(View.VISIBLE, loader.errorRetryButton.visibility)

        // Restarted on the same port, since the app is still pointed at that address.
        backend.start(port)
        loader.errorRetryButton.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Only the flipper is watched here: the loop ends once the list replaces the loader's
        // child.
        while (screen.binding!!.flipper.displayedChild == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Eight rows, the same root list as in the first test.
        assertEquals(8, screen.binding!!.recyclerView.adapter!!.itemCount)
    }
}
