/*
 * Starts a local BackendServer and points the app at it, builds the app component with global CIAM
 * enabled, signs in, stores the tokens and seeds a profile. open() fetches the customer through
 * the app's own use case, waits until it arrives, and launches the activity with that customer.
 * Each test edits fields and checks the activity's result and the profile the server now holds.
 * tearDown closes the activity before stopping the server and clearing BackendUrl.PROPERTY.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.editpersonaldetails.view.EditPersonalDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import editpersonaldetails.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * (In package app.di for DaggerAppComponent's package-private accessors.)
 * The activity version of the personal details editor (EditPersonalDetailsActivity, joined in
 * DaggerAppComponent), started with the signed-in customer's data: a changed first name is saved
 * on the customer and handed back; a phone number too short for the field is shown on it and
 * nothing is saved.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class EditPersonalDetailsActivityTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var customerId: String
    /**
     * Nullable, so tearDown still runs cleanly when a test fails before open() has launched
     * anything.
     */
    private var controller: ActivityController<EditPersonalDetailsActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The CIAM setting is applied through the context passed to the component's creation
        // callback.
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        // Blocks on the first emission of the sign-in. The tokens are then stored so that the
        // component's later requests are made as this user.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        customerId = backend.state().customerId("shopper@example.com")
        // Seeds the values the tests assert later: given name "Ann", family name "Lee", phone
        // "01134960000" and address line "High Street".
        backend.state().updateProfile(customerId, JsonParser.parseString("""{"givenName":"Ann","familyName":"Lee",
            "phoneNumber":"01134960000","homeAddress":{"houseNumber":"12","addressLine1":"High Street","city":"Leeds",
            "postalCode":"LS1 4AP"}}""").asJsonObject)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        StartRun.settle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 10 s and settles queued app work before each check. If the
     * condition never holds, it throws an AssertionError naming what it waited for.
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

    private fun open(): EditPersonalDetailsActivity {
        var customer: CustomerData? = null
        // The error callbacks do nothing, so a failed fetch shows up as the "the customer" timeout
        // rather than as an exception.
        component.fetchCustomerDataUseCaseProvider().get().fetchCustomer(object : AccountFetchUseCase.CustomerDataListener {
            override fun onCustomerLoaded(customerData: CustomerData) { customer = customerData }
            override fun onNetworkError() = Unit
            override fun onError() = Unit
        })
        awaitUntil("the customer") { customer != null }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The intent carries the fetched customer, and the activity's fields are prefilled from
        // it.
        controller = StartRun.launch(EditPersonalDetailsActivity::class.java, EditPersonalDetailsActivity.createIntent(context, customer!!))
        return controller!!.get()
    }

    @Test
    fun aChangedNameIsSavedAndHandedBack() {
        val activity = open()
        val firstName = activity.findViewById<EditText>(R.id.firstNameEditText)!!
        val save = activity.findViewById<Button>(R.id.extendedDetailsSaveChangesCta)!!
        assertEquals("Ann", firstName.text.toString())
        // Save stays disabled until a field differs from the loaded data.
        assertFalse(save.isEnabled)

        firstName.setText("Anna")
        assertTrue(save.isEnabled)
        save.performClick()
        // Saving goes through the backend, so the test waits until the activity finishes instead
        // of checking straight after the click.
        awaitUntil("the result") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent.getParcelableExtra<CustomerData>("INTENT_EXTRA_CUSTOMER_DATA")!!
        // Only the first name changed; the family name and address line come back as they were
        // seeded.
        assertEquals(listOf("Anna", "Lee", "High Street"), listOf(saved.givenName, saved.familyName, saved.addressLine1))
        assertEquals("Anna", backend.state().profile(customerId)["givenName"])
    }

    @Test
    fun aTooShortPhoneNumberIsShownOnItsFieldAndNothingSaved() {
        val activity = open()
        // Five digits. The error expected below is the minimum-length message formatted with "9".
        activity.findViewById<EditText>(R.id.contactNumberEditText)!!.setText("12345")
        activity.findViewById<Button>(R.id.extendedDetailsSaveChangesCta)!!.performClick()
        // Runs queued app work once, so any validation result is on screen before the field is
        // read.
        StartRun.settle()

        val layout = activity.findViewById<TextInputLayout>(R.id.contactTextInputLayout)!!
        assertEquals(activity.getString(R.string.ch_min_chars_validate_err, "9"), layout.error.toString())
        assertFalse(activity.isFinishing)
        // The server still holds the seeded number, so nothing was saved.
        assertEquals("01134960000", backend.state().profile(customerId)["phoneNumber"])
    }
}
