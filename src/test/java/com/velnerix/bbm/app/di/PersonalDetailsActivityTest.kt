/*
 * Launches PersonalDetailsActivity from its own createIntent with a given CustomerData, against a
 * BackendServer started for each test, and checks the text it shows and the screen each row
 * starts. setUp starts the server and builds the components before any launch, and open records
 * every controller it starts. tearDown winds those controllers down, stops the server and clears
 * BackendUrl.PROPERTY, so no later test inherits this test's backend.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.editpersonaldetails.view.EditPersonalDetailsActivity
import bbm.myaddresses.view.MyAddressesActivity
import bbm.personaldetails.view.PersonalDetailsActivity
import bbm.quanetix.view.QuaneTixActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The activity version of personal details (PersonalDetailsActivity, joined in DaggerAppComponent)
 * shows the customer it is started with, under its title.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class PersonalDetailsActivityTest {

    private lateinit var backend: BackendServer
    /**
     * Holds every controller that open starts, so tearDown can take each one through pause, stop
     * and destroy in that order, even when an assertion failed first.
     */
    private val opened = mutableListOf<ActivityController<PersonalDetailsActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        TestComponents.create { }
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(customer: CustomerData): PersonalDetailsActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(PersonalDetailsActivity::class.java, PersonalDetailsActivity.createIntent(context, customer))
        // The controller is recorded before settle runs, so tearDown still destroys it if settling
        // throws.
        opened += controller
        StartRun.settle()
        return controller.get()
    }

    @Test
    fun theCustomersDetailsAreShown() {
        val activity = open(CustomerData(composedName = "Ann Lee", email = "ann@example.com",
            phoneNumber = "07700900123", fullHomeAddress = "12 High Street, Leeds LS1 4AP"))

        // Each field is read back as a String because TextView.text is a CharSequence, and the
        // action bar title is compared with the string resource rather than with literal text.
        assertEquals("Ann Lee", activity.findViewById<TextView>(R.id.personalDetailsName)!!.text.toString())
        assertEquals("ann@example.com", activity.findViewById<TextView>(R.id.personalDetailsEmail)!!.text.toString())
        assertEquals("07700900123", activity.findViewById<TextView>(R.id.personalDetailsContact)!!.text.toString())
        assertEquals(activity.getString(R.string.account_personal_details), activity.supportActionBar!!.title)
    }

    @Test
    fun eachRowOpensItsScreenThroughTheAppsIntents() {
        val activity = open(CustomerData(composedName = "Ann Lee", email = "ann@example.com"))
        mapOf(R.id.personalDetailsMyAddressesItemView to MyAddressesActivity::class.java,
            R.id.personalDetailsQuaneTixItemView to QuaneTixActivity::class.java,
            R.id.personalDetailsEditCta to EditPersonalDetailsActivity::class.java).forEach { (row, screen) ->
            activity.findViewById<View>(row)!!.performClick()
            // Robolectric's nextStartedActivity removes the intent it returns, so each pass reads
            // only the intent started by its own click, and its component class must be the
            // activity mapped to that row.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
