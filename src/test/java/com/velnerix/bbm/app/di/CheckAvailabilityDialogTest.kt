/*
 * Shows CheckAvailabilityDialog over a bare FragmentActivity in an app that is an empty
 * InjectingApplication subclass, then types postcodes and presses the check button. The dialog's
 * result reaches chosen through the lambda passed to show. waitFor idles the main looper until its
 * condition holds or 10 seconds pass, then falls through so the assertions report what was there.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import bbm.checkAvailability.R
import com.velnerix.bbm.app.net.BackendUrl
import com.zennonix.checkAvailability.CheckAvailabilityDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The product page's check-availability dialog (injected by DaggerAppComponent; its view model on
 * StoreAvailabilityUseCaseImpl, the localities search and the channel's stores) against the
 * backend replacement.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = CheckAvailabilityDialogTest.App::class)
class CheckAvailabilityDialogTest {

    class App : InjectingApplication()

    private val backend = BackendServer().start(0).pointAppHere()
    private var chosen: String? = null
    /**
     * Built per test instance, like the server, so each test starts with no fragments.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun dialog(): CheckAvailabilityDialog {
        // Idling runs the fragment transaction so the dialog is in the fragment manager. single()
        // fails if it is missing or present twice.
        CheckAvailabilityDialog.show(activity.supportFragmentManager) { chosen = it }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<CheckAvailabilityDialog>().single()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs work posted during the final poll.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPostcodeWithNoStoreNearItShowsItsMessage() {
        val view = dialog().requireView()
        val check = view.findViewById<Button>(R.id.check_availability_button)!!
        val error = view.findViewById<TextView>(R.id.check_availability_error)!!
        view.findViewById<EditText>(R.id.check_availability_postcode)!!.setText("NOT A POSTCODE")
        shadowOf(Looper.getMainLooper()).idle()
        // Text that fails the postcode check leaves the button disabled.
        assertFalse(check.isEnabled)

        view.findViewById<EditText>(R.id.check_availability_postcode)!!.setText("YO1 7HH")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(check.isEnabled)
        check.performClick()
        waitFor { error.text.isNotEmpty() }
        assertEquals("No stores found near this postcode", error.text.toString())
        // No store was chosen, so the result lambda never ran.
        assertEquals(null, chosen)
    }

    @Test
    fun theNearestStoreToThePostcodeIsChosen() {
        val view = dialog().requireView()
        view.findViewById<EditText>(R.id.check_availability_postcode)!!.setText("BS1 5DB")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<Button>(R.id.check_availability_button)!!.performClick()
        waitFor { chosen != null || view.findViewById<TextView>(R.id.check_availability_error)!!.text.isNotEmpty() }
        // The error text is the assertion's message, so a failure shows what the dialog reported
        // instead of a store.
        assertEquals(view.findViewById<TextView>(R.id.check_availability_error)!!.text.toString(), "1002", chosen)
    }
}
