package com.velnerix.bbm.auth

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.config2.AccountSettings
import app.deeplink.DeepLinkResolver
import app.navigation3.Destination
import app.network.uri.DefaultUrlMatcher
import app.storage.PreferencesManager
import app.urlfilter.ExternalUrlChecker
import bbm.auth.login.view.AuthErrorLoginFragment
import bbm.auth.registration.view.ClubCardRegistrationFragment
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.auth.activation.view.AccountActivationFragment
import com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment
import com.velnerix.bbm.navigation.DeepLinkNavigator
import config.ConfigPersistentRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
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
import java.lang.reflect.Proxy

/**
 * E-mail verification, account activation and the e-mailed-link password reset on their
 * screens (each joined in the running ReleaseApp through DaggerAppComponent), against the backend
 * replacement. Each screen is opened as the browse shell opens it for the destination the screen
 * before asked for; the e-mailed links go through the app's deep-link navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AuthScreensTest {

    private lateinit var backend: BackendServer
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
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The global customer identity (GCI services, password rules) on, as the app config turns it on. */
    private fun ciamOn() {
        backend.state().setGlobalCiam(true)
        ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
    }

    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        StartRun.settle()
        return fragment.requireView()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; destinations ${activity.destinations}, messages ${activity.messages}")
    }

    private inline fun <reified D : Destination> awaitDestination(): D {
        awaitUntil(D::class.java.simpleName) { activity.destinations.any { it is D } }
        return activity.destinations.filterIsInstance<D>().last()
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun View.type(id: Int, text: String) {
        find<MaterialEditText>(id).text = text
    }

    /** An e-mailed link opened in the app: the shell hands it to its deep-link navigator. */
    private fun openLink(path: String) {
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountSettings::class.java)) { _, method, _ ->
            when {
                method.name == "getDisplayName" -> "https://www.shop.example"
                method.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as AccountSettings
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesManager::class.java)) { _, _, _ -> null } as PreferencesManager
        DeepLinkNavigator(settings, DeepLinkResolver(preferences, DefaultUrlMatcher(settings, UrlTrackingParams())), activity,
            ExternalUrlChecker(ExternalUrlRepositoryImpl(context), ConfigPersistentRepositoryImpl(context), settings), UrlTrackingParams()
        ).navigateTo("https://www.shop.example$path", false)
    }

    @Test
    fun aRegisteredEmailIsVerifiedAndItsLinkActivatesTheAccount() {
        ciamOn()
        val form = show(ClubCardRegistrationFragment.newInstance(null, null, false))
        awaitUntil("the marketing channels") { form.find<View>(bbm.auth.R.id.registration_content_layout).visibility == View.VISIBLE }
        form.type(bbm.auth.R.id.postcode_field, "joiner@example.com")
        form.type(bbm.auth.R.id.register_password_material_edit_text, "Str0ngPassword")
        form.find<View>(bbm.auth.R.id.register_button).performClick()
        val verification = awaitDestination<Destination.EmailVerification>()

        val verify = show(EmailVerificationFragment.newInstance(verification.emailAddress, verification.shouldCustomerBeProcessedAsMigrated))
        assertTrue(verify.find<View>(bbm.auth.R.id.second_label).isShown)
        assertFalse(verify.find<View>(bbm.auth.R.id.cold_storage_message_text_view).isShown)

        openLink("/customer/account-activation?send_email=" + backend.state().activationSecret("joiner@example.com"))
        val link = awaitDestination<Destination.AccountActivation>()
        val activation = show(AccountActivationFragment.newInstance(link.token))
        activation.type(bbm.auth.R.id.first_edit_text, "joiner@example.com")
        activation.find<View>(bbm.auth.R.id.button).performClick()
        assertEquals(context.getString(R.string.error_password_empty), activation.find<MaterialEditText>(bbm.auth.R.id.second_edit_text).error)
        assertTrue(backend.state().isUnactivated("joiner@example.com"))

        activation.type(bbm.auth.R.id.second_edit_text, "Str0ngPassword")
        activation.find<View>(bbm.auth.R.id.button).performClick()
        awaitDestination<Destination.BackToRoot>()
        assertTrue(activity.destinations.contains(Destination.AccountTab))
        assertTrue(backend.state().hasCustomer("joiner@example.com"))
    }

    @Test
    fun withoutTheCustomerIdentityAResetLinkIsEmailed() {
        val login = show(AuthErrorLoginFragment.newInstance(false, arrayListOf(Destination.AccountTab)))
        login.type(bbm.auth.R.id.cvv_field, "shopper@example.com")
        login.find<View>(bbm.auth.R.id.title_view).performClick()
        val forgotten = awaitDestination<Destination.ForgottenPassword>()

        val step = show(ForgottenPasswordEmailFragment.newInstance(forgotten.emailAddress))
        val field = step.find<android.widget.EditText>(bbm.forgottenpassword.R.id.code_input)
        assertEquals("shopper@example.com", field.text.toString())
        field.setText("shopper@")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        assertEquals(context.getString(R.string.m),
            step.find<com.google.android.material.textfield.TextInputLayout>(bbm.forgottenpassword.R.id.price_layout).error.toString())
        assertNull(backend.state().lastResetLink("shopper@example.com"))

        field.setText("shopper@example.com")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        awaitUntil("the confirmation") { step.find<View>(bbm.forgottenpassword.R.id.section_two).isShown }
        assertNotNull(backend.state().lastResetLink("shopper@example.com"))
    }

    @Test
    fun theEmailedLinkSetsANewPassword() {
        backend.state().sendResetLink("shopper@example.com")
        openLink("/customer/reset_password?tmpLinkResetPasswd=" + backend.state().lastResetLink("shopper@example.com"))
        val link = awaitDestination<Destination.ForgotPassword>()

        // The browse shell opens the new-password screen for the link (Destination.SubmitNewPassword).
        val step = show(SubmitNewPasswordFragment.newInstance(link.token))
        val field = step.find<android.widget.EditText>(bbm.forgottenpassword.R.id.submit_password_new)
        field.setText("short")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        assertEquals(listOf(context.getString(R.string.error_incorrect_password)), activity.messages)

        field.setText("N3wPassword")
        step.find<View>(bbm.forgottenpassword.R.id.save_button).performClick()
        awaitDestination<Destination.BackToRoot>()
        assertEquals(context.getString(R.string.submit_password_success), activity.messages.last())
        assertNotNull(backend.state().passwordGrant("shopper@example.com", "N3wPassword"))
    }
}
