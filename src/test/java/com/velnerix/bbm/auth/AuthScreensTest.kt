/*
 * Opens the registration and forgotten-password screens one after another in a host activity,
 * against a local BackendServer, and follows each flow by the destinations the host records. Each
 * step shows a fragment, fills its fields and clicks, then polls until the expected destination or
 * view state appears. The next screen is built from that destination's data. tearDown takes the
 * activity down and drains the looper before it stops the backend and clears the backend URL
 * property.
 */
package com.velnerix.bbm.auth

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.navigation3.Destination
import bbm.auth.login.view.AuthErrorLoginFragment
import bbm.auth.registration.view.ClubCardRegistrationFragment
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Registration's e-mail verification and the e-mailed-link password reset request on their
 * screens (each joined in the running ReleaseApp through DaggerAppComponent), against the backend
 * replacement. Each screen is opened as the browse shell opens it for the destination the screen
 * before asked for. The e-mailed links are opened from outside in SiteLinksTest; the reset by code
 * and the password change run from the browse shell in AccountJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AuthScreensTest {

    private lateinit var backend: BackendServer
    /**
     * The host activity from LoginScreenTest; the waits poll its recorded destinations and
     * messages, and a timeout reports them.
     */
    private lateinit var controller: ActivityController<LoginScreenTest.HostActivity>
    private lateinit var activity: LoginScreenTest.HostActivity
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        controller = Robolectric.buildActivity(LoginScreenTest.HostActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        // The system property named by BackendUrl.PROPERTY is process-wide, so it is cleared to
        // keep later tests from inheriting this backend's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The global customer identity (GCI services, password rules) on, as the app config turns it on. */
    private fun ciamOn() {
        // Both the backend and the stored app config are switched, so the screens and the server
        // agree.
        backend.state().setGlobalCiam(true)
        ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
    }

    private fun show(fragment: Fragment): View {
        // commitNow attaches the fragment synchronously, so requireView works once pending work
        // has settled.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        StartRun.settle()
        return fragment.requireView()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        // Ten-second deadline; each round settles pending work before it tests the condition, then
        // sleeps 20 ms so background calls can finish.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        // The failure message lists the host's destinations and messages to show where the flow
        // stopped.
        throw AssertionError("timed out waiting for $what; destinations ${activity.destinations}, messages ${activity.messages}")
    }

    private inline fun <reified D : Destination> awaitDestination(): D {
        awaitUntil(D::class.java.simpleName) { activity.destinations.any { it is D } }
        // last picks the newest destination of that type when several were recorded.
        return activity.destinations.filterIsInstance<D>().last()
    }

    /**
     * !! turns a missing view into a NullPointerException at the lookup itself.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun View.type(id: Int, text: String) {
        // Sets the text property of the app's MaterialEditText directly instead of sending key
        // events.
        find<MaterialEditText>(id).text = text
    }

    @Test
    fun aRegisteredEmailIsAskedToVerify() {
        ciamOn()
        val form = show(ClubCardRegistrationFragment.newInstance(null, null, false))
        // Waits until the content layout is visible before typing, since, as the wait's label
        // says, that depends on the marketing channels.
        awaitUntil("the marketing channels") { form.find<View>(bbm.auth.R.id.registration_content_layout).visibility == View.VISIBLE }
        form.type(bbm.auth.R.id.postcode_field, "joiner@example.com")
        form.type(bbm.auth.R.id.register_password_material_edit_text, "Str0ngPassword")
        form.find<View>(bbm.auth.R.id.register_button).performClick()
        val verification = awaitDestination<Destination.EmailVerification>()

        // The verification screen is built from the destination's own data, as the browse shell
        // would build it.
        val verify = show(EmailVerificationFragment.newInstance(verification.emailAddress, verification.shouldCustomerBeProcessedAsMigrated))
        assertTrue(verify.find<View>(bbm.auth.R.id.second_label).isShown)
        assertFalse(verify.find<View>(bbm.auth.R.id.cold_storage_message_text_view).isShown)
    }

    @Test
    fun withoutTheCustomerIdentityAResetLinkIsEmailed() {
        // Opened without the customer identity switched on, unlike in the registration test.
        val login = show(AuthErrorLoginFragment.newInstance(false, arrayListOf(Destination.AccountTab)))
        login.type(bbm.auth.R.id.cvv_field, "shopper@example.com")
        login.find<View>(bbm.auth.R.id.title_view).performClick()
        val forgotten = awaitDestination<Destination.ForgottenPassword>()

        val step = show(ForgottenPasswordEmailFragment.newInstance(forgotten.emailAddress))
        val field = step.find<android.widget.EditText>(bbm.forgottenpassword.R.id.code_input)
        assertEquals("shopper@example.com", field.text.toString())
        // An incomplete address is entered first: the error text must show and no reset link may
        // reach the backend.
        field.setText("shopper@")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        assertEquals(context.getString(R.string.m),
            step.find<com.google.android.material.textfield.TextInputLayout>(bbm.forgottenpassword.R.id.price_layout).error.toString())
        assertNull(backend.state().lastResetLink("shopper@example.com"))

        field.setText("shopper@example.com")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        // Polls because the reset request is answered asynchronously; the confirmation section
        // shows once it succeeds.
        awaitUntil("the confirmation") { step.find<View>(bbm.forgottenpassword.R.id.section_two).isShown }
        assertNotNull(backend.state().lastResetLink("shopper@example.com"))
    }
}
