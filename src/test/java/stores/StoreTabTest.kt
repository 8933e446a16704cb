/*
 * Hosts StoreTabFragment in a minimal HostActivity under Robolectric with the real ReleaseApp and
 * a running backend replacement. HostActivity records each navigate call, and the test checks the
 * bottom row's label and that clicking the bottom row, then the top row, yields StoreFinder
 * followed by FendeMexSplashScreen with Origin.StoreTab, in click order.
 */
package stores

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.storetab.view.StoreTabFragment
import com.velnerix.bbm.app.ReleaseApp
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

/**
 * The "my store" tab in the real ReleaseApp (DaggerAppComponent's StoreTabFragment injector):
 * its two rows open the store finder and Scan & Go (started from the store tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class StoreTabTest {

    /** The browse shell's part for the tab: toolbar callbacks, status line, navigation. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2,
        StatusView, FragmentNavigationHandler {
        /**
         * Destinations are appended in call order, so the list mirrors the order of the clicks.
         */
        val destinations = mutableListOf<Destination>()
        private var status = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme must be set before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun clearStatus() { status = "" }
        override fun getText() = status
        override fun setText(str: String) { status = str }
        override fun showStatus(str: String) { status = str }
    }

    private lateinit var backend: BackendServer
    /**
     * Null until the test builds the activity, so tearDown can skip the lifecycle calls when it
     * never did.
     */
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        // Safe calls skip all three steps when no activity was built; the looper is idled
        // afterwards so posted teardown work runs before the backend stops.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    @Test
    fun theStoreTabOpensTheStoreFinderAndScanAndGo() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = StoreTabFragment()
        // commitNow attaches the fragment synchronously; the idle then runs what its view creation
        // posted, so binding is set on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding!!
        assertEquals("Find a store", binding.dividerBottom.text.toString())

        binding.dividerBottom.performClick()
        // Clicks go bottom first, so StoreFinder is expected ahead of the splash screen.
        binding.dividerTop.performClick()
        assertEquals(listOf(Destination.StoreFinder,
            Destination.FendeMexSplashScreen(Destination.Origin.StoreTab)), activity.destinations)
    }
}
