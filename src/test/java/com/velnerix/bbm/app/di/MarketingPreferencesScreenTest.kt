/*
 * Runs QuaneTixFragment in the running ReleaseApp, inside a HostActivity standing in for the
 * browse shell that records destinations, banner messages and the toolbar title. setUp starts the
 * backend, signs in, notes the backend's customer ID and publishes the remote config flag off so
 * channels appear as check boxes. tearDown publishes the flag back on. open adds the fragment and
 * waits until its container is visible. checkBoxes lays out the channel list and maps each check
 * box by its label. The tests click check boxes and save, then check banners, stored consents and
 * the save button's state.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.quanetix.view.QuaneTixFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The marketing preferences page in the running app (its DaggerAppComponent injector and
 * presenter), hosted as the browse shell hosts it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class MarketingPreferencesScreenTest {

    /** The browse shell's part: navigation, the toolbar title and the banners. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        TextNotifier.TextNotifierCallback, ErrorView.ErrorViewCallback {
        /**
         * Every navigate call's targets, in order, with varargs spread into separate entries.
         */
        val destinations = mutableListOf<Destination>()
        val messages = mutableListOf<String>()
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { shownTitle = title }
        /**
         * Both text changes and action clicks from banners are recorded in one list, which the
         * tests compare as shown messages.
         */
        override fun onTextChanged(str: String) { messages += str }
        override fun onActionClicked(str: String) { messages += str }
        override fun onCancelled() = Unit
    }

    private lateinit var backend: BackendServer
    private lateinit var customerId: String
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        customerId = backend.state().customerId("shopper@example.com")
        // The channels as check boxes (the toggle view off).
        FirebaseRemoteConfig.getInstance().apply { publish("marketing_preferences_toggle_view", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Restores the flag to true, so tests run later see the toggle view again.
        FirebaseRemoteConfig.getInstance().apply { publish("marketing_preferences_toggle_view", true); fetch(0); activate() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls for up to 20 seconds, idling the main looper each round. It idles once more after the
     * loop, so work posted as the condition became true also runs. It does not fail on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): Pair<HostActivity, View> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = QuaneTixFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // The container turning visible is taken as the sign that the page has finished loading.
        waitFor { view.findViewById<View>(R.id.container)!!.visibility == View.VISIBLE }
        return activity to view
    }

    private fun checkBoxes(view: View): Map<String, CheckBox> {
        val list = view.findViewById<RecyclerView>(R.id.pelva_za_panel_recycler_view)!!
        // Measures and lays out the list at 1000 × 4000 px, so the RecyclerView creates its row
        // views. Without a layout, childCount would be 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Rows without a check box are skipped. With duplicate labels, associateBy keeps the last
        // row.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.check_box) }
            .associateBy { it.text.toString() }
    }

    @Test
    fun theChannelsAreShownWithTheCustomersConsentsAndAChangeIsSaved() {
        // Records the e-mail channel as opted in; the other channels have no recorded consent.
        backend.state().recordMarketingConsents(customerId, listOf(arrayOf("email", "true", "PN-3", "MC-2")))
        val (activity, view) = open()
        val save = view.findViewById<Button>(R.id.actionButton)!!

        assertEquals("Marketing preferences", activity.shownTitle)
        val list = view.findViewById<RecyclerView>(R.id.pelva_za_panel_recycler_view)!!
        // The published channels are expected to give four rows.
        assertEquals(4, list.adapter!!.itemCount)
        val email = checkBoxes(view).getValue("Email")
        assertTrue(email.isChecked)
        // Save stays disabled until a check box differs from the recorded consents.
        assertFalse(save.isEnabled)

        // Unchecking e-mail enables save. After saving, every channel is stored as false and save
        // turns off again.
        email.performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor { activity.messages.isNotEmpty() }

        assertEquals(listOf("Your marketing preferences have been saved."), activity.messages)
        assertEquals(mapOf("email" to false, "sms" to false, "phone" to false, "post" to false),
            backend.state().marketingConsents(customerId))
        assertFalse(save.isEnabled)
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndBackHandsTheCustomerBack() {
        val (activity, view) = open()
        // Republishes the channels under another version after the page has loaded. The save that
        // follows is expected to be refused.
        backend.state().setMarketingChannels(backend.state().marketingChannels().let {
            stubs.backend.BackendState.MarketingChannels(it.introductionText, it.channels, it.summaryText, "MC-3", it.privacyNoticeVersionId)
        })

        checkBoxes(view).getValue("Email").performClick()
        view.findViewById<Button>(R.id.actionButton)!!.performClick()
        waitFor { activity.messages.isNotEmpty() }
        assertEquals(listOf("Your marketing preferences could not be saved. Please try again."), activity.messages)
        // After a refusal save stays enabled, so it can be retried.
        assertTrue(view.findViewById<Button>(R.id.actionButton)!!.isEnabled)

        val fragment = activity.supportFragmentManager.fragments.single() as QuaneTixFragment
        // After the refused save, the fragment reports it should be kept alive. Exactly one Back
        // destination is expected, with request code 250.
        assertTrue(fragment.shouldKeepAlive())
        val back = activity.destinations.single() as Destination.Back
        assertEquals(250, back.exitValues?.requestCode)
    }
}
