/*
 * Runs AppRatingDialog on a Robolectric AppCompatActivity with real AppRatingPreferences and a
 * CrashReporter that records every reported exception message. shownDialog calls onShown, advances
 * the main looper by 600 ms and returns the latest dialog only if it is showing. Tests prepare the
 * store with setFirstRun(true), press a dialog button, then check the started activity, the store
 * and the reported messages.
 */
package app.rating

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import com.velnerix.bbm.R
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.AppRatingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app-rating question: asked only when the session allows it (the app's start allows it), at
 * most once a session; "rate" opens the store and ends the asking, "not now" counts a refusal,
 * and two refusals end it.
 */
@RunWith(AndroidJUnit4::class)
class AppRatingDialogTest {

    private val store = AppRatingPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rating_test", Context.MODE_PRIVATE))
    private val reports = mutableListOf<String>()
    private val crashReporter = object : CrashReporter {
        override fun isEnabled() = true
        override fun enable() {}
        // Keeps each reported exception's message; the tests assert on these texts to see which
        // dialog events happened.
        override fun reportException(e: Throwable) { reports.add(e.message!!) }
        override fun log(message: String) {}
    }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prompt = AppRatingDialog(activity, store, crashReporter, AppConfig2(),
        R.string.app_rating_positive, R.string.app_rating_negative)

    private fun shownDialog(): AlertDialog? {
        prompt.onShown()
        // 600 ms of looper time lets work that onShown posts with a delay up to that length run
        // before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // getLatestDialog keeps returning the last dialog created, so isShowing filters out one no
        // longer on screen.
        return (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }
    }

    @Test
    fun rateOpensTheStoreAndEndsTheAsking() {
        store.setFirstRun(true)

        val dialog = shownDialog()!!
        assertFalse(store.isLoggedIn())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The positive button starts an activity whose data uri has the market scheme.
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        // After another setFirstRun(true), isLoggedIn still reads false once the positive answer
        // was given.
        store.setFirstRun(true)
        assertFalse(store.isLoggedIn())
        assertEquals(listOf("App rating request dialog shown.", "App rating request dialog confirmed."), reports)
    }

    @Test
    fun notAskedWithoutTheSessionsLeaveAndNotAfterTwoRefusals() {
        // Without setFirstRun(true), onShown shows nothing.
        assertNull(shownDialog())

        // Two refusals in a row, each after setFirstRun(true) and each with the negative button.
        repeat(2) {
            store.setFirstRun(true)
            shownDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        store.setFirstRun(true)
        assertFalse(store.isLoggedIn())
        // One report ending in "dismissed." per refusal, two in all.
        assertTrue(reports.count { it.endsWith("dismissed.") } == 2)
    }
}
