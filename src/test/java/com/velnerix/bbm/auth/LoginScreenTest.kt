/*
 * Drives the sign-in screen inside a bare host activity against the backend replacement. The tests
 * check the field refusal, the route to a reset code, the ended-session message and the hand-off
 * to registration. Each test starts the server in setUp, then builds a fresh HostActivity through
 * open, which adds the fragment and drains the main looper. It then acts on the fragment's binding
 * and reads only what the host recorded. Asynchronous results are awaited with awaitUntil, and
 * tearDown destroys every opened activity before the server stops.
 */
package com.velnerix.bbm.auth

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import config.ConfigPersistentRepositoryImpl
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import bbm.auth.login.view.AuthErrorLoginFragment
import com.velnerix.bbm.auth.login.view.LoginFragment
import bbm.browse.view.TextNotifier
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The sign-in screen's rules (AuthErrorLoginFragment on LoginFragment, joined in the running
 * ReleaseApp through DaggerAppComponent), against the backend replacement; signing in and the
 * reset by code from the browse shell: AccountJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class LoginScreenTest {

    /** The browse shell's part for the screen: messages, toolbar and navigation. */
    class HostActivity : AppCompatActivity(), ErrorView.ErrorViewCallback,
        MainToolbarSet.ToolbarCallback2, FragmentNavigationHandler, TextNotifier.TextNotifierCallback {
        /**
         * Every Destination passed to navigate, in call order; tests read the last entry, a single
         * match or any match from it.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Texts from both onActionClicked and onTextChanged land in this one list, so a test sees
         * either kind of message here.
         */
        val messages = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views needing a Material theme can
            // inflate in this activity.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * A vararg call may carry several destinations, and all are appended without replacing
         * earlier ones.
         */
        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun onActionClicked(str: String) { messages += str }
        override fun onTextChanged(str: String) { messages += str }
        override fun onCancelled() {}
    }

    private lateinit var backend: BackendServer
    private val controllers = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        // Started before each test so no test sees another test's backend state; pointAppHere
        // directs the app's calls to this server.
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        // Every activity made by open is driven to destroyed, and the looper is drained so those
        // callbacks run before the server stops.
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        // Cleared after the server stops so later test classes do not read this server's address
        // from the system properties.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The app's sign-in screen as the browse shell opens it for Destination.Login2. */
    private fun open(showAuthError: Boolean = false): Pair<HostActivity, LoginFragment> {
        // setup() takes the activity through create, start and resume, so the fragment attaches to
        // a live host.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // Kept for tearDown; a test that calls open twice leaves two controllers to destroy.
        controllers += controller
        val activity = controller.get()
        val fragment = AuthErrorLoginFragment.newInstance(showAuthError, arrayListOf(Destination.AccountTab))
        // commitNow adds the fragment synchronously, so its binding exists when open returns;
        // idling the looper then runs work the views posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        // Polls for at most ten seconds, settling app work before each check and sleeping 20 ms
        // between checks; on timeout it throws with the given label.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun LoginFragment.signIn(email: String, password: String) {
        // binding!! throws once the view is gone, so this only works while the opened host is
        // alive; the email goes in cvvField and the password in cardNumberField.
        binding!!.cvvField.text = email
        binding!!.cardNumberField.text = password
        binding!!.loginButton.performClick()
    }

    /** The global customer identity (GCI sign-in, password rules) on, as the app config turns it on. */
    private fun ciamOn() {
        // Both the backend replacement and the persisted app config are switched, so server and
        // app agree that the customer identity is on.
        backend.state().setGlobalCiam(true)
        ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).setGlobalCiamEnabled(true)
    }

    @Test
    fun withPasswordRulesOnAnEmptyEmailIsRefusedBeforeAnyRequest() {
        ciamOn()
        val (activity, fragment) = open()
        // The button starts enabled with empty fields, so the refusal has to come from the check
        // run on the click.
        assertTrue(fragment.binding!!.loginButton.isEnabled)
        fragment.signIn("", "Passw0rd!")
        // One settle is enough because the refusal is expected without a server round trip; a Back
        // destination would mean the sign-in went through.
        StartRun.settle()
        assertEquals("Please enter your email address.", fragment.binding!!.cvvField.error)
        assertTrue(activity.destinations.none { it is Destination.Back })
    }

    @Test
    fun withoutAMobileNumberTheCodeGoesByEmail() {
        ciamOn()
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "shopper@example.com"
        // Tapping the title with only the email filled starts the reset route, and the server's
        // reply arrives asynchronously, hence the wait.
        fragment.binding!!.titleView.performClick()
        awaitUntil("the code step") { activity.destinations.any { it is Destination.ResetPassword.EnterCode } }
        // single() also fails if the code step was navigated to more than once.
        val enterCode = activity.destinations.filterIsInstance<Destination.ResetPassword.EnterCode>().single()
        assertEquals(com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel.EMAIL, enterCode.channel)
    }

    @Test
    fun openedForAnEndedSessionItAsksToSignInAgain() {
        val (activity, _) = open(showAuthError = true)
        // With showAuthError true exactly one message is posted; a second open with the default
        // false, on a new host, posts none.
        assertEquals(listOf("For your security, please sign in again."), activity.messages)
        assertTrue(open().first.messages.isEmpty())
    }

    @Test
    fun theRegisterButtonOpensRegistrationWithTheTypedCredentials() {
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "new@example.com"
        fragment.binding!!.cardNumberField.text = "Secret123"
        fragment.binding!!.registerButton.performClick()
        // last() checks the destination the click added, which carries the typed email and
        // password unchanged.
        assertEquals(Destination.Register("new@example.com", "Secret123"), activity.destinations.last())
    }
}
