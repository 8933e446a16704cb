/*
 * Tests the marketing contact preferences activity against the stub backend as a logged-in
 * customer. setUp starts the server on a free port, builds the component with the CIAM flag set,
 * logs a shopper in and stores the returned tokens. Each test opens the screen through open(),
 * which launches the activity and polls with awaitUntil until the content layout is visible.
 * checkBoxes forces a layout of the channel list and maps each check box by its label. Every
 * controller that is launched is kept in opened, so tearDown can close it before stopping the
 * server and clearing the backend URL property.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.ErrorBannerView
import bbm.quanetix.view.QuaneTixActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.broadcast.MaintenanceBroadcaster
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.BackendState

/**
 * The activity version of the marketing contact preferences (QuaneTixActivity, joined in
 * DaggerAppComponent), started directly, against the backend replacement: the published channels
 * with the customer's consents, a change saved; a refused save keeps the screen open; after leaving
 * and coming back, maintenance opens one maintenance screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class QuaneTixActivityTest {

    private lateinit var backend: BackendServer
    private lateinit var customerId: String
    /**
     * open() appends every controller it launches, so tearDown can pause, stop and destroy each
     * one, including a controller that a test restarted.
     */
    private val opened = mutableListOf<ActivityController<QuaneTixActivity>>()

    @Before
    fun setUp() {
        // start(0) lets the server choose a free port. tearDown clears BackendUrl.PROPERTY again
        // afterwards.
        backend = BackendServer().start(0).pointAppHere()
        // The CIAM flag is set through the context passed to this lambda, before the login below
        // uses the component.
        val component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        // toBlocking().first() blocks until the login emits, so the tokens exist before they are
        // stored on the next line.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // The backend's id for this shopper is used to seed consents and to read back the consents
        // that were saved.
        customerId = backend.state().customerId("shopper@example.com")
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): QuaneTixActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(QuaneTixActivity::class.java, QuaneTixActivity.newIntent(context))
        opened += controller
        val activity = controller.get()
        // The wait ends once the content layout is visible, which means the channels have loaded.
        // The !! fails the test if the layout is missing.
        awaitUntil("the channels") { activity.findViewById<View>(R.id.quaneTixContentLayout)!!.visibility == View.VISIBLE }
        return activity
    }

    /**
     * Checks the condition about every 20 ms for up to 10 s. It settles StartRun before each
     * check, so that posted work has run. On timeout it throws an AssertionError that names what
     * was awaited.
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

    private fun checkBoxes(activity: QuaneTixActivity): Map<String, CheckBox> {
        val list = activity.findViewById<RecyclerView>(R.id.pelva_za_panel_recycler_view)!!
        // The list has no window, so nothing lays it out in the test. measure(0, 0) is
        // unspecified, and a 1000×4000 layout makes the list bind a row for each channel.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Rows without a check_box are dropped. If two labels are the same, the later box replaces
        // the earlier one in the map.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.check_box) }
            .associateBy { it.text.toString() }
    }

    @Test
    fun theChannelsAreShownWithTheCustomersConsentsAndAChangeIsSaved() {
        // Seeds a single consent for the email channel, given. The other channels have no record.
        backend.state().recordMarketingConsents(customerId, listOf(arrayOf("email", "true", "PN-3", "MC-2")))
        val activity = open()
        val save = activity.findViewById<Button>(R.id.quaneTixSaveChangesButton)!!

        // The list must show four channels, even though only one consent was seeded.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.pelva_za_panel_recycler_view)!!.adapter!!.itemCount)
        val email = checkBoxes(activity).getValue("Email")
        assertTrue(email.isChecked)
        // Nothing has changed since the screen loaded, so saving is off.
        assertFalse(save.isEnabled)

        email.performClick()
        assertTrue(save.isEnabled)
        email.performClick()
        // Clicking a second time restores the loaded value, and save turns off again. Save follows
        // the difference from the loaded consents, not whether anything was clicked.
        assertFalse(save.isEnabled)

        // This third click leaves email unchecked, and that change is saved.
        email.performClick()
        save.performClick()
        // The screen finishes by itself once the save succeeds.
        awaitUntil("the screen to close") { activity.isFinishing }

        assertEquals("Your marketing preferences have been saved.", ShadowToast.getTextOfLatestToast())
        // Email is now false. The three channels that were never consented are stored as false
        // too.
        assertEquals(mapOf("email" to false, "sms" to false, "phone" to false, "post" to false),
            backend.state().marketingConsents(customerId))
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheScreen() {
        val activity = open()
        // Changes one value of the published channels after the screen has loaded them. The test
        // expects the backend to refuse the save that still carries the earlier values.
        backend.state().setMarketingChannels(backend.state().marketingChannels().let {
            BackendState.MarketingChannels(it.introductionText, it.channels, it.summaryText, "MC-3", it.privacyNoticeVersionId)
        })
        val save = activity.findViewById<Button>(R.id.quaneTixSaveChangesButton)!!

        checkBoxes(activity).getValue("Email").performClick()
        save.performClick()
        // Save turns on again once the failed request has been answered, which is the signal to
        // check the banner.
        awaitUntil("save enabled again") { save.isEnabled }

        assertEquals("Your marketing preferences could not be saved. Please try again.",
            activity.findViewById<ErrorBannerView>(R.id.quaneTixErrorBannerView)!!.errorMessage)
        assertFalse(activity.isFinishing)
        // null means the backend stored no consents for this customer.
        assertEquals(null, backend.state().marketingConsents(customerId))
    }

    @Test
    fun afterLeavingAndComingBackMaintenanceOpensOneMaintenanceScreen() {
        val activity = open()
        // Each call drains every intent recorded so far until the shadow returns null, and counts
        // them. Later calls therefore count only new starts.
        val started = { generateSequence { shadowOf(activity).nextStartedActivity }.count() }
        // Discards anything that was started while the screen opened.
        started()
        // Leaves the screen and comes back through the whole stop/start cycle.
        opened.last().pause().stop().start().resume()

        MaintenanceBroadcaster(LocalBroadcastManager.getInstance(activity)).sendMaintenance()
        StartRun.settle()

        // Exactly one maintenance screen was started after coming back.
        assertEquals(1, started())
    }
}
