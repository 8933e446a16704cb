/*
 * Hosts SplashFragment2 in HostActivity, which records every navigate destination and the toolbar
 * title it is given. The location providers are switched through Robolectric's LocationManager
 * shadow before the screen opens, and the permission requests it makes are read from the
 * activity's shadow. texts gathers the visible text so each page can be identified. A local
 * BackendServer runs for each test, and tearDown clears BackendUrl.PROPERTY after stopping it.
 */
package bbm.fendemex.splashscreen.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The Scan & Go start screen in the real ReleaseApp (DaggerAppComponent's SplashFragment2
 * injector), opened as the store tab's Scan & Go row asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoStartScreenTest {

    /** The browse shell's part for the screen: toolbar and navigation. */
    open class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2, FragmentNavigationHandler {
        /**
         * Destinations are kept in the order navigate receives them, so the test can check the
         * order in which the bars were hidden.
         */
        val destinations = mutableListOf<Destination>()
        var toolbarTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme comes before super.onCreate so that the AppCompat views inflated afterwards
            // have an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { toolbarTitle = title }
    }

    private lateinit var backend: BackendServer
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * commitNow followed by idling means the fragment's view exists and its posted start-up work,
     * such as the permission request, has run before any assertion.
     */
    private fun open(): Pair<HostActivity, SplashFragment2> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = SplashFragment2.newInstance(Destination.Origin.StoreTab)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /**
     * Walks the tree depth first and keeps only TextViews that are shown. Buttons are TextViews,
     * so a label such as "Try again" is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * GPS and network are always switched together, so the screen sees location as either fully on
     * or fully off.
     */
    private fun locationServices(on: Boolean) {
        val locationManager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    @Test
    fun theStartScreenHidesTheBarsAndAsksForTheLocation() {
        locationServices(true)
        val (activity, fragment) = open()

        assertEquals("Scan & Go", activity.toolbarTitle)
        // The bottom navigation is hidden first and then the app bar.
        assertEquals(listOf(Destination.BottomNavigationVisibility(false), Destination.AppBarVisibility(false)),
            activity.destinations)
        assertEquals(listOf("Finding your nearest Scan & Go store…"), texts(fragment.requireView()))
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun aRefusedLocationShowsItsPage() {
        locationServices(true)
        val (activity, fragment) = open()

        // The system's answer reaches the activity, which hands it to the screen.
        val request = shadowOf(activity).lastRequestedPermission
        // The answer is given for the request the screen actually made: same request code, and one
        // denial per permission asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.isErrorPageShown())
        assertTrue(texts(fragment.requireView()).contains("We couldn't find you"))
    }

    @Test
    fun locationOffShowsItsPageAndTryAgainAsksOnceItIsOn() {
        locationServices(false)
        val (activity, fragment) = open()
        assertTrue(texts(fragment.requireView()).containsAll(listOf("Location is off", "Try again")))
        // With location off, the screen shows its page and makes no permission request at all.
        assertNull(shadowOf(activity).lastRequestedPermission)

        locationServices(true)
        // Location is turned on before the click, so the retry gets past the location check, hides
        // the error page and asks for the permission.
        fragment.containerBinding.contentBlock.baseErrorButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, fragment.isErrorPageShown())
        assertTrue(shadowOf(activity).lastRequestedPermission != null)
    }
}
