/*
 * Drives the registration screen inside LoginScreenTest's host activity against the backend
 * replacement. It covers the customer-identity path, the path with that identity off, the merging
 * of a guest basket and the local refusals. setUp starts the server and turns the customer
 * identity on in both the server and the app config; the tests that need it off switch it back
 * before opening the screen. open adds the fragment and waits until the content layout is visible,
 * which marks the marketing channels as loaded, so every test starts on a usable form. Results are
 * read from the host's destination list and from the server's state.
 */
package com.velnerix.bbm.auth

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.navigation3.Destination
import app.storage.UserPreferencesStore
import bbm.auth.R
import bbm.auth.registration.view.ClubCardRegistrationFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.RegistrationClubCardResolution
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.MaterialEditText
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
 * Registering an account on the registration screen (ClubCardRegistrationFragment on
 * RegistrationFragment, joined in the running ReleaseApp through DaggerAppComponent) against the
 * backend replacement: the marketing channels are loaded, the form is sent, the account is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class RegistrationScreenTest {

    /**
     * Controllers of every host opened by open, all destroyed in tearDown.
     */
    private lateinit var backend: BackendServer
    private val controllers = mutableListOf<ActivityController<LoginScreenTest.HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The global customer identity on: registration goes to the GCI customer service.
        backend.state().setGlobalCiam(true)
        ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).setGlobalCiamEnabled(true)
    }

    @After
    fun tearDown() {
        // Same order as LoginScreenTest: activities are destroyed and the looper drained before
        // the server stops, then the address property is cleared.
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The screen as the browse shell opens it for Destination.Register. */
    private fun open(joinClubCard: Boolean = false): Pair<LoginScreenTest.HostActivity, View> {
        val controller = Robolectric.buildActivity(LoginScreenTest.HostActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        // Both leading arguments are null, so the form opens empty; joinClubCard true makes the
        // club card box start checked, as the short-card test asserts.
        val fragment = ClubCardRegistrationFragment.newInstance(null, null, joinClubCard)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // requireView succeeds here because commitNow has already created the view.
        val view = fragment.requireView()
        // The channels come from the server asynchronously, so open waits on the layout's
        // visibility; if that layout never shows, open fails after ten seconds.
        awaitUntil("the marketing channels") { view.find<View>(R.id.registration_content_layout).visibility == View.VISIBLE }
        return activity to view
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        // Same polling as in LoginScreenTest: settle, check, then sleep 20 ms, for at most ten
        // seconds before throwing with the label.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The !! turns a missing id into an immediate failure instead of a null reaching the
     * assertions.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun View.fill(email: String, password: String) {
        // postcode_field takes the email here, and the refusal tests read their email errors from
        // that same field.
        find<MaterialEditText>(R.id.postcode_field).text = email
        find<MaterialEditText>(R.id.register_password_material_edit_text).text = password
    }

    @Test
    fun aNewAccountIsRegisteredAndGoesOnToEmailVerification() {
        val (activity, view) = open()
        val channels = view.find<androidx.recyclerview.widget.RecyclerView>(
            com.velnerix.bbm.marketing.R.id.pelva_za_panel_recycler_view)
        // The list must show one row per channel the server holds, which shows the rows were bound
        // from the server's response.
        assertEquals(backend.state().marketingChannels().channels.size, channels.adapter!!.itemCount)

        view.fill("joiner@example.com", "Str0ngPassword")
        view.find<View>(R.id.register_button).performClick()

        // With the identity on, registering ends in exactly one EmailVerification for the typed
        // email with false as its second value, and the server keeps the account unactivated.
        awaitUntil("the e-mail verification step") { activity.destinations.any { it is Destination.EmailVerification } }
        assertEquals(Destination.EmailVerification("joiner@example.com", false),
            activity.destinations.filterIsInstance<Destination.EmailVerification>().single())
        assertTrue(backend.state().isUnactivated("joiner@example.com"))
    }

    @Test
    fun withoutTheCustomerIdentityTheChannelRegistersJoiningTheClubAndHandsTheResultBack() {
        // This undoes setUp for this test, on the server and in the app config, before the screen
        // is opened.
        backend.state().setGlobalCiam(false)
        ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).setGlobalCiamEnabled(false)
        val (activity, view) = open(joinClubCard = true)
        view.fill("member@example.com", "Str0ngPassword")
        view.find<View>(R.id.register_button).performClick()

        // This path does not go on to e-mail verification; it navigates Back and carries exit
        // values for the caller.
        awaitUntil("the registration result") { activity.destinations.any { it is Destination.Back } }
        val back = activity.destinations.filterIsInstance<Destination.Back>().single()
        // The caller is expected to receive request code 40, and with joinClubCard true the
        // resolution extra is expected to be GENERATE_NEW_CLUB_CARD.
        assertEquals(40, back.exitValues!!.requestCode)
        assertEquals(RegistrationClubCardResolution.GENERATE_NEW_CLUB_CARD,
            back.exitValues!!.intent!!.getSerializableExtra("INTENT_EXTRA_REGISTRATION_CLUB_CARD_RESOLUTION"))
        assertTrue(backend.state().hasCustomer("member@example.com"))
        // The profile is looked up by the id the server gave this email; its loyaltyMembership
        // text must contain the asserted digits, which shows that joining gave the account a card.
        val card = backend.state().profile(backend.state().customerId("member@example.com"))["loyaltyMembership"]
        assertTrue(card.toString(), card.toString().contains("635666"))
    }

    @Test
    fun theChannelRegistrationMergesTheGuestBasketIntoTheNewAccount() {
        backend.state().setGlobalCiam(false)
        ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).setGlobalCiamEnabled(false)
        // The server gets a guest basket with two of one item, and its id is stored as the origin
        // basket in the preferences file the app opens under AppModule2.APP_PREFERENCES.
        backend.state().addToBasket("guest-1", "3663602982103", 2, null)
        UserPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(
            AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), StartRun.systemClock()).setOriginBasketId(backend.state().basket("guest-1").id)
        val (activity, view) = open()
        view.fill("member@example.com", "Str0ngPassword")
        view.find<View>(R.id.register_button).performClick()

        awaitUntil("the registration result") { activity.destinations.any { it is Destination.Back } }
        // The new customer's basket must hold exactly that one line with quantity 2, so the guest
        // lines were neither dropped nor doubled.
        val lines = backend.state().basket(backend.state().customerId("member@example.com")).lines
        assertEquals(listOf("3663602982103" to 2), lines.map { it.ean to it.quantity })
    }

    @Test
    fun anEmailWithAnAccountIsRefusedOnTheField() {
        val (activity, view) = open()
        view.fill("shopper@example.com", "Str0ngPassword")
        view.find<View>(R.id.register_button).performClick()

        val email = view.find<MaterialEditText>(R.id.postcode_field)
        // The refusal needs a server round trip, so the test waits for any error text and then
        // checks only its start, which lets more text follow.
        awaitUntil("the refusal") { email.error.isNotEmpty() }
        assertTrue(email.error, email.error.startsWith("An account already exists for this email address."))
        assertTrue(activity.destinations.none { it is Destination.EmailVerification })
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyRequest() {
        val (activity, view) = open()
        view.fill("not-an-email", "Str0ngPassword")
        view.find<View>(R.id.register_button).performClick()
        // A single settle is enough because an invalid email is refused on the field with no
        // request, so the server holds no account for it afterwards.
        StartRun.settle()

        assertEquals("Please enter a valid email address.", view.find<MaterialEditText>(R.id.postcode_field).error)
        assertFalse(backend.state().isUnactivated("not-an-email"))
        assertTrue(activity.destinations.none { it is Destination.EmailVerification })
    }

    @Test
    fun joiningTheClubWithAShortCardNumberShowsTheLengthRule() {
        // Opened with joinClubCard true, so the club card box starts checked and the membership
        // number is part of the form.
        val (activity, view) = open(joinClubCard = true)
        // The club card box of the form (the channel rows above it hold check boxes too).
        assertTrue(view.find<View>(R.id.marketing_form).find<CheckBox>(R.id.check_box).isChecked)
        view.fill("joiner@example.com", "Str0ngPassword")
        // Nine digits, where the rule needs sixteen; this field is a plain TextInputEditText, so
        // setText is used.
        view.find<TextInputEditText>(R.id.membership_number_edit).setText("635666123")
        view.find<View>(R.id.register_button).performClick()
        StartRun.settle()

        // The length rule appears on the TextInputLayout rather than on the edit text, and no
        // account or verification step follows.
        assertEquals("Club card numbers have 16 digits.",
            view.find<TextInputLayout>(R.id.membership_number_layout).error.toString())
        assertFalse(backend.state().isUnactivated("joiner@example.com"))
        assertTrue(activity.destinations.none { it is Destination.EmailVerification })
    }
}
