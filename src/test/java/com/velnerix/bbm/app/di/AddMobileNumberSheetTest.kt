/*
 * Shows the add-mobile-number bottom sheet from a viewless account page fragment inside a host
 * activity, against a local backend server. The host collects every banner text, and the page
 * keeps the customer the sheet hands back through its success callback. open() builds the
 * activity, adds the page, shows the sheet on the page's child fragment manager and waits until
 * the sheet has a view. Tests type a number, check the field error and the button's enabled state,
 * and press the button. They then check the banner text, the page's customer, whether the sheet is
 * still added, and the profile the backend stored.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bbm.account.R
import bbm.browse.view.ErrorView
import bbm.browse.view.TextNotifier
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.account.view.AddMobileNumberBottomSheet
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.CustomerData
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
 * The add-mobile-number sheet in the running app (its DaggerAppComponent injector and presenter),
 * shown by an account page on its child fragment manager, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AddMobileNumberSheetTest {

    /** The browse shell's part: the success and error banners. */
    class HostActivity : AppCompatActivity(), TextNotifier.TextNotifierCallback, ErrorView.ErrorViewCallback {
        /**
         * The text-changed and action-clicked callbacks both append here, so messages from either
         * arrive in one ordered list.
         */
        val messages = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onTextChanged(str: String) { messages += str }
        override fun onActionClicked(str: String) { messages += str }
        override fun onCancelled() = Unit
    }

    /** The account page's part: it opens the sheet and takes the updated customer. */
    class AccountPage : Fragment(), AddMobileNumberBottomSheet.SuccessCallback {
        /**
         * Stays null unless the sheet reports success; the failure test checks that it does.
         */
        var added: CustomerData? = null
        override fun onCustomerAdded(customerData: CustomerData) { added = customerData }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The app's own config check (on each activity start) stores the backend's CIAM switch.
        backend.state().setGlobalCiam(true)
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): Triple<HostActivity, AccountPage, AddMobileNumberBottomSheet> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val page = AccountPage()
        // Added by tag with no container, so the page has no view but still owns a child fragment
        // manager for the sheet.
        activity.supportFragmentManager.beginTransaction().add(page, "account").commitNow()
        val sheet = AddMobileNumberBottomSheet()
        // Arguments are set before show so they are present when the sheet is created.
        sheet.arguments = bundleOf("INTENT_EXTRA_IS_NEW_CUSTOMER" to false)
        // Shown on the page's child manager, which makes the page the sheet's parent fragment.
        sheet.show(page.childFragmentManager, AddMobileNumberBottomSheet.TAG)
        waitFor { sheet.view != null }
        return Triple(activity, page, sheet)
    }

    /**
     * setText goes through the sheet's input handling, so the error and button state can be
     * asserted straight after.
     */
    private fun AddMobileNumberBottomSheet.type(number: String) =
        requireView().findViewById<EditText>(R.id.addMobileNumberTextEditText)!!.setText(number)

    /**
     * The button that saves is looked up by the cancelButton id.
     */
    private val AddMobileNumberBottomSheet.saveButton get() = requireView().findViewById<Button>(R.id.cancelButton)!!

    @Test
    fun aValidNumberIsSavedOnTheSignedInCustomer() {
        // Tokens are stored before open(), so the save runs as this signed-in customer.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        val (activity, page, sheet) = open()

        // The spaces are kept: the same spaced string is expected on the page's customer and in
        // the backend profile.
        sheet.type("07700 900123")
        assertTrue(sheet.saveButton.isEnabled)
        sheet.saveButton.performClick()
        waitFor { activity.messages.isNotEmpty() }

        assertEquals(listOf("Your mobile number has been added"), activity.messages)
        assertEquals("07700 900123", page.added!!.mobileNumber)
        // After a successful save the sheet has dismissed itself and is no longer added.
        assertFalse(sheet.isAdded)
        // Reads the backend's stored profile, found by the customer id for the test email, to show
        // the number reached the server.
        assertEquals("07700 900123", backend.state().profile(backend.state().customerId("shopper@example.com"))["mobileNumber"])
    }

    @Test
    fun aShortNumberIsRefusedAndAFailedSaveShowsTheError() {
        val (activity, page, sheet) = open()
        val input = sheet.requireView().findViewById<TextInputLayout>(R.id.inputLayout)!!

        // Seven digits fall short of the nine-digit minimum, so the field shows the error and
        // saving is disabled.
        sheet.type("0770090")
        assertEquals("Enter a mobile number of at least 9 digits", input.error.toString())
        assertFalse(sheet.saveButton.isEnabled)

        // Signed out: the save is refused and the sheet stays open with the error.
        sheet.type("07700900123")
        // Eleven digits pass, and the field error is cleared to null.
        assertEquals(null, input.error)
        // With no stored tokens the save fails: the generic error banner appears, the page gets no
        // customer and the sheet stays visible.
        sheet.saveButton.performClick()
        waitFor { activity.messages.isNotEmpty() }
        assertEquals(listOf("Something went wrong, please try again"), activity.messages)
        assertEquals(null, page.added)
        assertEquals(View.VISIBLE, sheet.requireView().visibility)
    }
}
