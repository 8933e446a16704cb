/*
 * Robolectric tests that drive the release app's browse shell through the StartRun helpers while a
 * BackendServer stands in for the services. Each test seeds the server's state (the customer
 * identity flag, customers, mobile numbers, postcode data, shipping addresses), opens the shell,
 * taps and types as a user would, and waits for texts to appear. It then checks the screen and
 * also reads the server's state back: passcodes, password grants, profiles and shipping addresses.
 * Local helpers find fields by resource id, read loaded web pages and go back, and each test gets
 * its own server.
 */
package com.velnerix.bbm.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.R
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.shown as shownView
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.BackendState
import java.time.Duration

/**
 * The account jobs from the browse shell, as a user reaches them from the Account tab: signing in
 * (with and without the customer identity service), the forgotten password by code, changing the
 * password, personal details, addresses and the app info pages, against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AccountJobsTest {

    /**
     * Set before each test in startBackend and used both to seed data and to inspect what the app
     * sent.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // A fresh server for each test, so customers and flags set in one test never carry over
        // into another.
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * This is an exact match against one whole visible text; partial matches need a check over the
     * texts, as in the personal details test.
     */
    private fun shown(activity: Activity, text: String) = text in StartRun.visibleTexts(activity)

    private fun awaitText(activity: Activity, text: String) =
        StartRun.awaitUntil("\"$text\" in ${StartRun.visibleTexts(activity)}") { shown(activity, text) }

    /** Types into the shown field with this id (a form field without a hint of its own). */
    private fun typeIn(activity: Activity, id: Int, text: String) {
        // Returns the view itself if it is an EditText, otherwise the first EditText found
        // depth-first among its children, or null if there is none.
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        // Fails with the field's resource entry name and the visible texts, so a missing form step
        // shows what was on screen instead.
        val field = shownView(activity, id)?.let(::edit) ?: throw AssertionError("no field " +
            activity.resources.getResourceEntryName(id) + " shown: " + StartRun.visibleTexts(activity))
        // Focus moves to the field first, as a user's tap would, and settle() lets the app react
        // before the next step.
        field.requestFocus()
        field.setText(text)
        StartRun.settle()
    }

    /** The pages the shown web views hold (the Home tab's stays shown beside the current tab's). */
    private fun pages(activity: Activity): List<String> {
        // Hidden views and their whole subtrees are skipped; a WebView contributes only data it
        // was given through loadDataWithBaseURL, as the Robolectric shadow records it.
        fun walk(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is WebView -> listOfNotNull(shadowOf(view).lastLoadDataWithBaseURL?.data)
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    private fun back(activity: Activity) {
        // onBackPressed is followed by settle() so the previous screen is in place before the next
        // lookup.
        activity.onBackPressed()
        StartRun.settle()
    }

    /** The Account tab's sign-in, with the e-mail and password typed and sent. */
    private fun trySignIn(shell: Activity, email: String, password: String) {
        // The Account tab's primary button opens the form whose fields are labelled "Email
        // address" and "Password".
        StartRun.clickText(shell, "Account")
        tap(shell, R.id.primaryButton)
        StartRun.type(shell, "Email address", email)
        StartRun.type(shell, "Password", password)
        StartRun.clickText(shell, "Sign in")
    }

    /** Signed in: the sign-in has closed and the hub shows the customer's e-mail. */
    private fun awaitHub(shell: Activity, email: String) =
        StartRun.awaitUntil("the hub with $email") { shown(shell, email) && !shown(shell, "Forgotten your password?") }

    /**
     * For tests that only need a signed-in start; the first test calls the two halves separately
     * so it can fail the first attempt.
     */
    private fun signIn(shell: Activity, email: String, password: String) {
        trySignIn(shell, email, password)
        awaitHub(shell, email)
    }

    @Test
    fun theHubShowsItsButtonsAndTheCustomerWheneverItIsBackOnScreen() {
        // With the customer identity service switched on, the same refusal text is expected here
        // as in the test that switches it off.
        backend.state().setGlobalCiam(true)
        backend.state().addCustomer("marta.kowal@drive.test", "Lipa2026x")
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Account")
        // The second option button leads to the app info list, and Acknowledgements appearing
        // shows that list was reached.
        tap(shell, R.id.secondOptionButton)
        awaitText(shell, "Acknowledgements")
        back(shell)
        // After going back, the signed-out hub's primary button is shown again.
        assertNotNull(shownView(shell, R.id.primaryButton))

        trySignIn(shell, "marta.kowal@drive.test", "WrongPass99")
        awaitText(shell, "Sorry, we couldn't sign you in with those details.")
        // Only the password is retyped; the e-mail from the failed attempt stays in its field.
        StartRun.type(shell, "Password", "Lipa2026x")
        StartRun.clickText(shell, "Sign in")
        awaitHub(shell, "marta.kowal@drive.test")
        // item4 on the signed-in hub leads to the same info list, and going back must show the
        // customer's address again.
        tap(shell, R.id.item4)
        awaitText(shell, "Acknowledgements")
        back(shell)
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, "marta.kowal@drive.test"))
    }

    @Test
    fun withoutTheCustomerIdentityTheSignInShowsItsOwnMessagesAndSignsInOnTheRightPassword() {
        backend.state().setGlobalCiam(false)
        backend.state().addCustomer("olek.nowak@drive.test", "Kasztan77")
        val shell = StartRun.openShell().get()
        trySignIn(shell, "olek.nowak@drive.test", "WrongPass99")
        awaitText(shell, "Sorry, we couldn't sign you in with those details.")
        assertTrue(shown(shell, "Sign in"))

        // Both fields are emptied and the keyboard's Done action submits the form, which answers
        // with the e-mail prompt.
        StartRun.type(shell, "Email address", "")
        StartRun.type(shell, "Password", "", EditorInfo.IME_ACTION_DONE)
        awaitText(shell, "Please enter your email address.")

        StartRun.type(shell, "Email address", "olek.nowak@drive.test")
        StartRun.type(shell, "Password", "Kasztan77")
        StartRun.clickText(shell, "Sign in")
        awaitHub(shell, "olek.nowak@drive.test")
    }

    @Test
    fun aForgottenPasswordIsResetByCodeAndTheNewOneSignsIn() {
        val email = "ewa.sad@drive.test"
        backend.state().setGlobalCiam(true)
        backend.state().addCustomer(email, "Wisnia2025")
        // The customer also has a mobile number on record, and the test takes the e-mail route to
        // receive the code.
        backend.state().setMobileNumber(email, "07700900456")
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Account")
        tap(shell, R.id.primaryButton)
        StartRun.clickText(shell, "Forgotten your password?")
        StartRun.awaitUntil("the e-mail step") { shownView(shell, R.id.editor) != null }
        // The first tap on second_button is made with the field empty, so the e-mail prompt
        // appears before the address is typed.
        tap(shell, R.id.second_button)
        awaitText(shell, "Please enter your email address.")
        typeIn(shell, R.id.editor, email)
        tap(shell, R.id.second_button)
        awaitText(shell, "By e-mail")
        StartRun.clickText(shell, "By e-mail")
        StartRun.clickText(shell, "Send code")
        awaitText(shell, "We've sent a code to $email.")

        val first = backend.state().lastPasscode(email)
        // The wrong code is picked so it can never match: if the real code is 000000, 111111 is
        // typed, otherwise 000000.
        StartRun.type(shell, "Code", if (first == "000000") "111111" else "000000")
        StartRun.clickText(shell, "Continue")
        awaitText(shell, "That code isn't right. Please check it and try again.")
        StartRun.clickText(shell, "Send a new code")
        awaitText(shell, "We've sent you a new code.")
        // A new code replaces the first one, so the latest passcode is read from the server again.
        StartRun.type(shell, "Code", backend.state().lastPasscode(email))
        StartRun.clickText(shell, "Continue")
        StartRun.awaitUntil("the new password step") { shownView(shell, R.id.new_password_edit_text) != null }

        typeIn(shell, R.id.new_password_edit_text, "Jablon2030x")
        // name_input holds the repeated password here; the mismatch by one letter has to bring up
        // R.string.t before the matching value is typed.
        typeIn(shell, R.id.name_input, "Jablon2030y")
        tap(shell, R.id.submit_button)
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, shell.getString(R.string.t)))
        typeIn(shell, R.id.name_input, "Jablon2030x")
        tap(shell, R.id.submit_button)
        StartRun.awaitUntil("the success step") { shownView(shell, R.id.action_button) != null }
        // The success step's button returns to the sign-in form, where the new password must work.
        tap(shell, R.id.action_button)
        StartRun.type(shell, "Email address", email)
        StartRun.type(shell, "Password", "Jablon2030x")
        StartRun.clickText(shell, "Sign in")
        awaitHub(shell, email)
    }

    @Test
    fun theChangedPasswordIsConfirmedOnPersonalDetails() {
        backend.state().setGlobalCiam(true)
        backend.state().addCustomer("marta.kowal@drive.test", "Lipa2026x")
        val shell = StartRun.openShell().get()
        signIn(shell, "marta.kowal@drive.test", "Lipa2026x")
        tap(shell, R.id.item6)
        awaitText(shell, "Change password")
        StartRun.clickText(shell, "Change password")
        // The new password is typed while the current one is still empty, which gives the first
        // refusal; a wrong current password gives the second.
        typeIn(shell, R.id.secondEditText, "Jablon2030")
        tap(shell, R.id.submitButton)
        awaitText(shell, "Please enter your current password.")
        typeIn(shell, R.id.firstEditText, "Lipa2026y")
        tap(shell, R.id.submitButton)
        awaitText(shell, "Your current password is incorrect.")

        typeIn(shell, R.id.firstEditText, "Lipa2026x")
        tap(shell, R.id.submitButton)
        awaitText(shell, "Your password has been changed")
        // The earlier refusal's banner leaves after its own display time (3 s), as banners do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(shown(shell, "Your current password is incorrect."))
        // The server issuing a grant for the new password shows that the change reached it, not
        // only the screen.
        assertNotNull(backend.state().passwordGrant("marta.kowal@drive.test", "Jablon2030"))
    }

    @Test
    fun detailsAddedWithALookedUpAddressAreSavedAndShown() {
        backend.state().setGlobalCiam(true)
        backend.state().addCustomer("marta.kowal@drive.test", "Lipa2026x")
        val shell = StartRun.openShell().get()
        signIn(shell, "marta.kowal@drive.test", "Lipa2026x")
        tap(shell, R.id.item6)
        awaitText(shell, "Edit")
        StartRun.clickText(shell, "Edit")
        // The fields are found by their labels as they stand ("l", R.string.o, "H", "m").
        StartRun.type(shell, "l", "Kowalska")
        StartRun.type(shell, shell.getString(R.string.o), "Marta")
        // With the marketing toggle view on (as deployed) the mobile number (H) is the one asked for; the postcode is m.
        StartRun.type(shell, "H", "07700900789")
        StartRun.type(shell, "m", "LS6 2BB")
        StartRun.clickText(shell, "Find address")
        // The lookup result is shown as a single comma-separated line, and tapping it fills the
        // form, so the street then shows as its own text.
        awaitText(shell, "Rose Cottage, Mill Lane, Headingley, Leeds, LS6 2BB")
        StartRun.clickText(shell, "Rose Cottage, Mill Lane, Headingley, Leeds, LS6 2BB")
        awaitText(shell, "Save")
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, "Mill Lane"))

        StartRun.clickText(shell, "Save")
        awaitText(shell, "Your details have been updated")
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, "07700900789"))
        // The family name appears inside a longer text, so this check looks for it within each
        // text instead of matching a whole one.
        assertTrue(StartRun.visibleTexts(shell).toString(), StartRun.visibleTexts(shell).any { "Kowalska" in it })
        // The saved profile on the server has to carry the new family name.
        assertEquals("Kowalska", backend.state().profile(backend.state().customerId("marta.kowal@drive.test"))["familyName"])
    }

    @Test
    fun aLookedUpAddressIsAddedThenEditedAndTheListShowsIt() {
        backend.state().setGlobalCiam(true)
        backend.state().addCustomer("marta.kowal@drive.test", "Lipa2026x")
        // Postcode data on the server supplies the single lookup result for YO1 7HH in GB.
        backend.state().addPostalAddress("GB", BackendState.PostalAddress("27", null, "Orchard Way", null, "York", null, "YO1 7HH"))
        val shell = StartRun.openShell().get()
        signIn(shell, "marta.kowal@drive.test", "Lipa2026x")
        tap(shell, R.id.item6)
        awaitText(shell, "Addresses")
        StartRun.clickText(shell, "Addresses")
        awaitText(shell, "stringIdEighth")
        StartRun.clickText(shell, "Add a new address")
        StartRun.type(shell, "m", "YO1 7HH")
        StartRun.clickText(shell, "Find address")
        awaitText(shell, "27 Orchard Way, York, YO1 7HH")
        StartRun.clickText(shell, "27 Orchard Way, York, YO1 7HH")
        awaitText(shell, "Save")
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, "Orchard Way"))
        StartRun.type(shell, "l", "Kowalska")
        StartRun.type(shell, shell.getString(R.string.o), "Marta")
        StartRun.type(shell, "H", "07700900789")
        StartRun.clickText(shell, "Save")
        // A saved address is listed as one line joined by spaces, ending with the country code.
        awaitText(shell, "27 Orchard Way York YO1 7HH GB")

        StartRun.clickText(shell, "Edit")
        // Only the field labelled R.string.d is changed, and the list line has to show the new
        // street.
        StartRun.type(shell, shell.getString(R.string.d), "Orchard Lane")
        StartRun.clickText(shell, "Save")
        awaitText(shell, "27 Orchard Lane York YO1 7HH GB")

        StartRun.clickText(shell, "Delete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.awaitUntil("the address deleted") { !shown(shell, "27 Orchard Lane York YO1 7HH GB") }
        // The server must hold no shipping addresses for the customer after the deletion.
        assertTrue(backend.state().shippingAddresses(backend.state().customerId("marta.kowal@drive.test")).isEmpty())
    }

    @Test
    fun withoutAPostcodeTheFirstSavedAddressBecomesTheCustomersOwn() {
        backend.state().setGlobalCiam(true)
        // addCustomer returns the customer id used to seed the shipping address and to read the
        // profile later.
        val id = backend.state().addCustomer("marta.kowal@drive.test", "Lipa2026x")
        backend.state().addShippingAddress(id, com.google.gson.JsonParser.parseString("""{"givenName": "Marta", "familyName": "Kowalska",
            "rawAddress": {"houseNumber": "27", "addressLine1": "Orchard Way", "city": "York", "postalCode": "YO1 7HH"}}""").asJsonObject)
        val shell = StartRun.openShell().get()
        signIn(shell, "marta.kowal@drive.test", "Lipa2026x")
        tap(shell, R.id.item6)
        awaitText(shell, "Addresses")
        StartRun.clickText(shell, "Addresses")
        // No save is tapped; opening Addresses alone must make the server's profile come to
        // contain the address's postcode, so the wait polls server state rather than the screen.
        StartRun.awaitUntil("the address taken as the customer's") { "YO1 7HH" in backend.state().profile(id).toString() }
    }

    @Test
    fun thePrivacyPolicyAndTermsPagesShow() {
        // No sign-in is needed: the info pages are reached from the signed-out Account tab.
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Account")
        tap(shell, R.id.secondOptionButton)
        for ((row, heading) in listOf("Privacy policy" to "<h1>Privacy policy</h1>", "Terms and conditions" to "<h1>Terms and conditions</h1>")) {
            awaitText(shell, row)
            StartRun.clickText(shell, row)
            // Each row's page counts as shown once a loaded web view's HTML contains its heading,
            // and the error text must be absent; going back returns to the list for the next row.
            StartRun.awaitUntil("the $row page") { pages(shell).any { heading in it } }
            assertFalse(shown(shell, "This page could not be shown."))
            back(shell)
        }
        StartRun.clickText(shell, "Acknowledgements")
        // The acknowledgements screen is checked by a text on it rather than by a web page.
        awaitText(shell, "AboutLibraries")
    }
}
