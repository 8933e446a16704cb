/*
 * Checks the snapshot status dialog over the running app. It shows an in-progress title, then a
 * success text with the screen name in bold, and closes itself after DialogManager's delay,
 * calling the dismiss callback once. Without a resumed activity, showDialog shows nothing. Each
 * test counts dismissals in a field that the callback increments.
 */
package com.solraren.android.sdk

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesStore
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/** The snapshot tool's status dialog over the running app: in progress, then the saved screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class StatusDialogTest {

    private lateinit var backend: BackendServer
    /**
     * Starts at 0 in every test, since JUnit makes a new test instance for each test method.
     */
    private var dismissed = 0

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        SdkStartTest.resetSdk()
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Takes the holder and store from SdkInstance, so the SDK must already be started by a launch
     * before this is called.
     */
    private fun manager() =
        StatusDialogManager(SdkInstance.getApplicationHolder(), DialogManager(), SdkInstance.getPreferencesStore()) { dismissed++ }

    @Test
    fun theStatusDialogShowsTheSavedScreenThenCloses() {
        StartRun.launch(OnboardingActivity::class.java)
        val manager = manager()
        // showDialog suspends, so runBlocking waits for it to finish before the dialog is checked.
        runBlocking { manager.showDialog() }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.requireViewById<TextView>(R.id.solraren_status_title)
        assertEquals("Taking the snapshot…", title.text.toString())

        manager.showSuccess(OverlayState.SnapshotSuccessState("Home"))
        // The success state changes the same title view and opens no new dialog.
        assertEquals("Snapshot saved", title.text.toString())
        val text = dialog.requireViewById<TextView>(R.id.solraren_status_text).text as Spanned
        assertEquals("Screen: Home", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // "Screen: " is 8 characters long, so the single bold span covers only the screen name,
        // "Home".
        assertEquals(8, text.getSpanStart(bold))

        // Idling for exactly the close delay is enough for the dialog to close and the callback to
        // run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DialogManager.CLOSE_DELAY_MS))
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun withoutAResumedActivityNothingIsShown() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Nothing is launched in this test, so the activity provider has no resumed activity to
        // show a dialog on.
        val manager = StatusDialogManager(LiveActivityProvider(app), DialogManager(), PreferencesStore(app)) { dismissed++ }
        runBlocking { manager.showDialog() }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
