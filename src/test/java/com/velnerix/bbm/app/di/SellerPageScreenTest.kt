/*
 * Drives SellerPageFragment inside a small host activity against a local backend stub, and checks
 * the seller details, the sections turned on through Remote Config, the loader and the message for
 * an unknown seller. The host records the navigation destinations and the toolbar title the
 * fragment sets. Tests poll that title through awaitUntil, which settles pending work via StartRun
 * between checks, before they read any views. Each opened activity controller is kept so tearDown
 * can take it through pause, stop and destroy, drain the main looper, republish the Remote Config
 * flag, stop the backend and clear the BackendUrl system property.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.product.seller.view.SellerPageFragment
import bbm.browse.view.MainToolbarSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The marketplace seller page (SellerPageFragment, joined in the running app) against the
 * backend replacement's seller: address, VAT number and the marketplace sections; an unknown
 * seller shows its message.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SellerPageScreenTest {

    /** The browse shell's part for the page: navigation and the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Appended to by navigate, in call order, across all calls.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Last title the fragment passed to setTitle. It stays empty until the seller has loaded,
         * so tests use it as the sign that loading finished.
         */
        var toolbarTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the AppCompat views the fragment inflates
            // get an AppCompat theme. It has no action bar because the title arrives through
            // setTitle instead.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) {
            this.destinations += destinations
        }

        override fun setTitle(title: String) {
            toolbarTitle = title
        }
    }

    /**
     * Started on port 0 so the system picks a free port. JUnit makes a new instance for each test,
     * so each test gets its own server.
     */
    private val backend = BackendServer().start(0).pointAppHere()
    /**
     * Controllers for every activity opened by open, so tearDown can shut each one down.
     */
    private val opened = mutableListOf<ActivityController<HostActivity>>()

    @After
    fun tearDown() {
        // Each activity is taken down in lifecycle order and the looper is drained while the
        // backend is still running, so callbacks posted during teardown can still complete.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // Republishes and activates the flag in the same publish, fetch, activate order the first
        // test uses.
        FirebaseRemoteConfig.getInstance().apply {
            publish("marketplace_seller_page_v2", true)
            fetch(0)
            activate()
        }
        backend.stop()
        // Cleared after the backend stops, so the next test starts with no redirect left over.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(sellerId: String): HostActivity {
        // setup runs create through resume, so the fragment is added to an already resumed host.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        // commitNow adds the fragment to the content frame synchronously, so its views exist when
        // open returns.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SellerPageFragment.newInstance(sellerId, false)).commitNow()
        return controller.get()
    }

    /**
     * Polls condition for up to 10 seconds. Each round settles pending work with StartRun.settle,
     * then checks the condition, then sleeps 20 ms. On timeout it throws an AssertionError naming
     * what. If the condition is already true, it returns after the first settle.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theSellersDetailsAndSectionsAreShown() {
        // The marketplace sections are switched on from Remote Config.
        FirebaseRemoteConfig.getInstance().apply {
            publish("marketplace_seller_page_v2", true)
            fetch(0)
            activate()
        }
        val activity = open("S-100")
        // Waiting on the toolbar title means the seller response has been bound before the views
        // below are read.
        awaitUntil("the seller") { activity.toolbarTitle == "Garden Tools Ltd" }

        // The address is expected with one part per line, in street, city, country code, postcode
        // order.
        assertEquals("1 High Street,\nLeeds,\nGBR,\nLS1 1AA",
            activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("VAT number: GB123456789",
            activity.findViewById<TextView>(R.id.vatNumberView)!!.text.toString())
        // The full list of visible texts is the failure message of the first check, so a miss
        // prints everything on screen.
        val texts = StartRun.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Returns are accepted within 30 days."))
        assertTrue(texts.contains("Orders ship within 3 working days."))
        assertTrue(texts.contains("FR-EEE-0042"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.weeeComplaintView)!!.visibility)
    }

    @Test
    fun theLoaderShowsWhileTheSellerLoads() {
        val activity = open("S-100")
        // Checked straight after open, before any settling, while the seller request is still
        // pending.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.base_loader_view)!!.visibility)
        awaitUntil("the seller") { activity.toolbarTitle == "Garden Tools Ltd" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.base_loader_view)!!.visibility)
    }

    @Test
    fun anUnknownSellerShowsItsMessage() {
        val activity = open("S-999")
        // Passes only if the message appears before the awaitUntil deadline; there is no other
        // assertion.
        awaitUntil("the message") { StartRun.visibleTexts(activity).contains("This seller could not be found") }
    }
}
