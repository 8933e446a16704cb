/*
 * Runs the account hub fragment inside a small host activity on Robolectric, against a local
 * backend server that is started and pointed at before each test and stopped after it. Each test
 * builds a fresh Dagger component with the CIAM switch stored as on. It may sign in through the
 * component's auth repository, then calls open(), which adds the hub and waits until the hub is
 * resumed. The host records every navigate() call, so row clicks are checked as one ordered list
 * of destinations. Sign-in state is read back from the component's preferences manager.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.view.ClubCardFragment2
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The account hub (ClubCardFragment2, the account tab's root, joined in the running app), hosted as
 * the browse shell hosts it: signed out, the sign-in panel; signed in, the customer's summary; each
 * row asks for its destination, and signing out from the hub returns to the sign-in panel.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AccountHubScreenTest {

    /** The browse shell's part: navigation, the toolbar, the banners and the basket badge. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ErrorView.ErrorViewCallback, ProgressView.ProgressCallback {
        /**
         * Filled in call order by navigate(); a call with several destinations appends all of
         * them, in order.
         */
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat views need an AppCompat theme, and the theme has to be in place before
            // super.onCreate builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        /**
         * Toolbar, banner and progress callbacks do nothing here; only navigation is recorded.
         */
        override fun onActionClicked(str: String) = Unit
        override fun onCancelled() = Unit
        override fun onStart4(i: Int) = Unit
        override fun onStop(i: Int) = Unit
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Null until open() runs, so tearDown's safe calls skip the lifecycle shutdown when no
     * activity was built.
     */
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port. tearDown undoes the pointing by clearing
        // BackendUrl.PROPERTY.
        backend = BackendServer().start(0).pointAppHere()
        // The lambda stores the global CIAM switch as enabled for this component's context, so
        // code that reads the persisted config sees CIAM on.
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        // The activity is taken down through pause, stop and destroy in that order. The looper is
        // then drained so destroy-time work runs before the backend goes away.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        // Cleared so later tests do not inherit this server's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls the condition for up to 20 seconds, running queued main-looper tasks and sleeping 20
     * ms between checks. On timeout it returns silently, leaving the following assertion to fail.
     * The last idle flushes work posted by whatever made the condition true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn() {
        // Signs in against the backend and blocks on the first emission. The tokens and username
        // are then stored so that the preferences manager reports a signed-in user to the hub and
        // to the assertions.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        component.preferencesManagerProvider().get().setAccountUsername("shopper@example.com")
    }

    private fun open(): Pair<HostActivity, ClubCardFragment2> {
        // setup() takes the activity through create, start, resume and visible before the hub is
        // added.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val hub = ClubCardFragment2.create()
        // commitNow adds the hub synchronously into the content frame. The wait covers lifecycle
        // steps still queued on the main looper.
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, hub).commitNow()
        waitFor { hub.isResumed }
        return controller!!.get() to hub
    }

    /**
     * Both helpers throw when the id is missing from the hub's view, which fails the test at that
     * point.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun signedOutTheSignInPanelAndItsRows() {
        val (activity, hub) = open()
        val view = hub.requireView()
        // Signed out, the buttons panel is visible and the customer header is hidden.
        assertEquals(listOf(true, false), listOf(view.shown(R.id.buttonsBinding), view.shown(R.id.headerBinding)))

        // Six clicks give six destinations in the same order: primary to Login2(false), secondary
        // to BackToRoot, then Register, ContactPreferences, AppInfo and the mailing-address web
        // path.
        listOf(R.id.primaryButton, R.id.secondaryButton, R.id.firstOptionButton, R.id.secondOptionButton,
            R.id.thirdOptionButton, R.id.fourthOptionButton).forEach { view.click(it) }
        // The expected web path is taken from the component's account settings, not a fixed
        // string.
        val config = component.accountSettingsProvider().get()
        assertEquals(listOf(Destination.Login2(false), Destination.BackToRoot, Destination.Register(null, null, false),
            Destination.ContactPreferences, Destination.AppInfo,
            Destination.ContentDestination.WithWebPath(config.mailingAddress)), activity.destinations)
    }

    @Test
    fun signedInTheCustomerAndEachRowsDestination() {
        signIn()
        val (activity, hub) = open()
        val view = hub.requireView()
        // Customer data arrives asynchronously after the hub resumes, so the header is read only
        // once it is set.
        waitFor { hub.customerData != null }
        val customer: CustomerData = hub.customerData!!
        assertEquals(listOf(false, true), listOf(view.shown(R.id.buttonsBinding), view.shown(R.id.headerBinding)))
        assertEquals("shopper@example.com", view.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // The subtitle is the loaded customer's composed name prefixed with "a ".
        assertEquals("a " + customer.composedName, view.findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        // No club card yet: the join panel, which asks to join with the customer.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.footerHolder)!!.visibility)

        // Eight views are clicked, and together they must record exactly these seven destinations
        // in this order. item7 is left out; it signs out and is covered by the next test.
        listOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item8, R.id.footerHolder)
            .forEach { view.click(it) }
        val config = component.accountSettingsProvider().get()
        assertEquals(listOf(Destination.ContactPreferences, Destination.ContentDestination.WithWebPath(config.mailingAddress),
            Destination.AppInfo, Destination.PurchaseSummary, Destination.PersonalDetails2(customer),
            Destination.WishListsSummary, Destination.JoinClubCard(customer)), activity.destinations)
    }

    @Test
    fun signingOutFromTheHubShowsTheSignInPanel() {
        signIn()
        val (_, hub) = open()
        waitFor { hub.customerData != null }
        hub.requireView().click(R.id.item7)
        // item7 opens a confirmation dialog. The positive button confirms, and idling lets the
        // sign-out finish before the checks.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(component.preferencesManagerProvider().get().isLoggedIn())
        // The same hub view switches back to the buttons panel, with the header hidden.
        assertEquals(listOf(true, false), listOf(hub.requireView().shown(R.id.buttonsBinding), hub.requireView().shown(R.id.headerBinding)))
    }
}
