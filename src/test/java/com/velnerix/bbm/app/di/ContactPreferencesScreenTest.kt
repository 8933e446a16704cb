/*
 * Hosts ContactPreferencesFragment in a bare activity that stands in for the browse shell by
 * recording each navigation and the toolbar title. Each test starts a stub backend and a component
 * with CIAM on. open builds the activity, adds the fragment and runs the main looper, so the
 * fragment has loaded before the assertions run. The signed-in test stores tokens before open; the
 * guest test stores none, and that is the only difference between the two cases.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.net.BackendUrl
import com.zennonix.contactpreferences.presentation.ContactPreferencesFragment
import config.ConfigPersistentRepositoryImpl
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
 * The contact preferences page in the running app (its DaggerAppComponent injector and view
 * model), hosted as the browse shell hosts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ContactPreferencesScreenTest {

    /** The browse shell's part: navigation and the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Destinations in the order navigate received them; one call may add several.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Starts empty, so the title assertion also shows that setTitle was called.
         */
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the AppCompat theme is in place before the activity
            // builds its decor.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { shownTitle = title }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Null until open runs, so tearDown is also safe when a test failed before opening anything.
     */
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        // Ends the activity's lifecycle, then runs what that posted, before the backend goes away.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): Pair<HostActivity, View> {
        // Robolectric's setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = ContactPreferencesFragment()
        // commitNow attaches the fragment at once; the idle that follows runs the work it posted,
        // such as the load of the signed-in state.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment.requireView()
    }

    @Test
    fun aSignedInCustomerGetsTheMarketingRowAndBothRowsLeadOn() {
        // Tokens are stored before open, so the fragment starts out signed in.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        val (activity, view) = open()
        val header = view.findViewById<View>(R.id.headerSection)!!
        val footer = view.findViewById<View>(R.id.footerSection)!!

        // Shows that the fragment set its title through the host's ToolbarCallback2.
        assertEquals("Contact preferences", activity.shownTitle)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals("Marketing preferences", header.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Push notifications", footer.findViewById<TextView>(R.id.titleText)!!.text.toString())

        // Each click goes through the host's navigate, so the list below holds both destinations
        // in click order.
        header.performClick()
        footer.performClick()
        assertEquals(listOf(Destination.QuaneTix, Destination.PushNotificationsSettings), activity.destinations)
    }

    @Test
    fun aGuestGetsOnlyThePushNotificationsRow() {
        // No tokens are stored, so the page opens as a guest's.
        val (_, view) = open()

        assertEquals(View.GONE, view.findViewById<View>(R.id.headerSection)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.footerSection)!!.visibility)
    }
}
