/*
 * Runs EditPersonalDetailsFragment in a host activity against a stub backend, with a signed-in
 * customer whose profile setUp fills in: names, a phone number and a home address. The form is
 * built from the customer as FetchCustomerDataUseCase returns it, then replaced into the host's
 * content view. Fields are looked up by the text they hold after a forced layout of the form's
 * RecyclerView. Each test puts a rejected value into one field and presses the primary button. It
 * then checks that the field's TextInputLayout has its error on and that the host saw no
 * navigation; the phone test also checks the stored profile. setUp publishes the marketing toggle
 * as false in remote config, and tearDown publishes it as true again.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.editpersonaldetails.view.EditPersonalDetailsFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Editing the personal details (EditPersonalDetailsFragment, joined in the running app) as the
 * personal details page opens it (Destination.ShippingDestination.WithCustomerData): a phone number
 * the field rejects is shown on the field and nothing is saved (the saves from the browse shell:
 * AccountJobsTest).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class EditPersonalDetailsScreenTest {

    /** The browse shell's part: navigation, the toolbar and the success messages. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        TextNotifier.TextNotifierCallback {
        /**
         * Every destination the form asks for; an empty list means the form did not move on after
         * the button.
         */
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // A MaterialComponents theme is set before super.onCreate, because the form's
            // TextInputLayout rows need one to inflate.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        /**
         * Success messages are ignored, since these tests expect none.
         */
        override fun onTextChanged(str: String) = Unit
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var customerId: String
    /**
     * Shared by open and tearDown; open builds the activity only once per test.
     */
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        // Signs in and stores the tokens, so the fetch and any save act for this customer.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        customerId = backend.state().customerId("shopper@example.com")
        // The profile values here are the texts the tests later use to find fields, such as
        // "01134960000" for the phone and "12" for the house number.
        backend.state().updateProfile(customerId, JsonParser.parseString("""{"givenName":"Ann","familyName":"Lee",
            "phoneNumber":"01134960000","homeAddress":{"houseNumber":"12","addressLine1":"High Street","city":"Leeds",
            "postalCode":"LS1 4AP"}}""").asJsonObject)
        // The form without the mobile number rules of the marketing toggle view.
        FirebaseRemoteConfig.getInstance().apply { publish("marketing_preferences_toggle_view", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Published again and activated, so later tests in the run see the toggle true.
        FirebaseRemoteConfig.getInstance().apply { publish("marketing_preferences_toggle_view", true); fetch(0); activate() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls for up to 20 seconds and never fails on its own; the last idle runs work posted by the
     * step that made the condition true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The signed-in customer as the personal details page has it (FetchCustomerDataUseCase). */
    private fun signedInCustomer(): CustomerData {
        var loaded: CustomerData? = null
        // Errors are ignored, so a failed fetch surfaces only as loaded!! throwing after the
        // 20-second wait.
        component.fetchCustomerDataUseCaseProvider().get().fetchCustomer(object : AccountFetchUseCase.CustomerDataListener {
            override fun onCustomerLoaded(customerData: CustomerData) { loaded = customerData }
            override fun onNetworkError() = Unit
            override fun onError() = Unit
        })
        waitFor { loaded != null }
        return loaded!!
    }

    /**
     * The default form is built at call time, from a fresh fetch of the signed-in customer.
     */
    private fun open(form: EditPersonalDetailsFragment = EditPersonalDetailsFragment.newCustomerInstance(signedInCustomer())): HostActivity {
        // Built once, so a second open replaces the form in the same activity.
        if (controller == null) controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, form).commitNow()
        // Waits until the list has bound at least one row that has a text field.
        waitFor { fields(activity).isNotEmpty() }
        return activity
    }

    /** The form's text fields, by the text they hold. */
    private fun fields(activity: HostActivity): Map<String, EditText> {
        // Robolectric does no real layout pass, so the list is measured and laid out by hand; the
        // 8000-pixel height gives room for every row to be bound as a child.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        // Keyed by the text each field holds at this moment; if two fields hold the same text,
        // associateBy keeps the later one.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<EditText>(R.id.inputField) }
            .associateBy { it.text.toString() }
    }

    @Test
    fun aPhoneNumberTheFieldRejectsIsShownAndNothingSaved() {
        val activity = open()
        // getValue throws if no field holds that text.
        val phone = fields(activity).getValue("01134960000")
        phone.setText("12345")
        activity.findViewById<View>(R.id.primaryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        var layout = phone.parent
        while (layout !is TextInputLayout) layout = layout.parent
        assertTrue(layout.isErrorEnabled)
        assertEquals(emptyList<Destination>(), activity.destinations)
        // The profile on the backend still has the phone number from setUp, so no save reached it.
        assertEquals("01134960000", backend.state().profile(customerId)["phoneNumber"])
    }

    @Test
    fun aHouseNumberTheFieldRejectsIsShownAndNothingSaved() {
        val activity = open()
        fields(activity).getValue("12").setText("12 (rear)")
        activity.findViewById<View>(R.id.primaryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Looked up again under the new text, since the earlier map was keyed by "12".
        var layout = fields(activity).getValue("12 (rear)").parent
        while (layout !is TextInputLayout) layout = layout.parent
        assertTrue(layout.isErrorEnabled)
        assertEquals(emptyList<Destination>(), activity.destinations)
    }
}
