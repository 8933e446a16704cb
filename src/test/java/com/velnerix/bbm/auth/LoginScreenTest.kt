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
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment
import app.storage.UserPreferencesStore
import bbm.browse.view.TextNotifier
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
 * Sign in with e-mail and password on the sign-in screen (AuthErrorLoginFragment on LoginFragment,
 * joined in the running ReleaseApp through DaggerAppComponent), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class LoginScreenTest {

    /** The browse shell's part for the screen: messages, toolbar and navigation. */
    class HostActivity : AppCompatActivity(), ErrorView.ErrorViewCallback,
        MainToolbarSet.ToolbarCallback2, FragmentNavigationHandler, TextNotifier.TextNotifierCallback {
        val destinations = mutableListOf<Destination>()
        val messages = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun onActionClicked(str: String) { messages += str }
        override fun onTextChanged(str: String) { messages += str }
        override fun onCancelled() {}
    }

    private lateinit var backend: BackendServer
    private val controllers = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The app's sign-in screen as the browse shell opens it for Destination.Login2. */
    private fun open(showAuthError: Boolean = false): Pair<HostActivity, LoginFragment> {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        val fragment = AuthErrorLoginFragment.newInstance(showAuthError, arrayListOf(Destination.AccountTab))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun LoginFragment.signIn(email: String, password: String) {
        binding!!.cvvField.text = email
        binding!!.cardNumberField.text = password
        binding!!.loginButton.performClick()
    }

    @Test
    fun signingInHandsTheMergeResultBackAndStoresTheSession() {
        val (activity, fragment) = open()
        assertFalse(fragment.binding!!.loginButton.isEnabled)
        fragment.binding!!.cvvField.text = "shopper@example.com"
        fragment.binding!!.cardNumberField.text = "Passw0rd!"
        assertTrue(fragment.binding!!.loginButton.isEnabled)
        fragment.binding!!.loginButton.performClick()

        awaitUntil("the sign-in result") { activity.destinations.any { it is Destination.Back } }
        val back = activity.destinations.filterIsInstance<Destination.Back>().single()
        assertEquals(70, back.exitValues!!.requestCode)
        assertEquals(0, back.exitValues!!.intent!!.getIntExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", -1))
        assertEquals(arrayListOf(Destination.AccountTab),
            back.exitValues!!.intent!!.getSerializableExtra("INTENT_NEXT_NAVIGATION_DESTINATION"))
    }

    /** The global customer identity (GCI sign-in, password rules) on, as the app config turns it on. */
    private fun ciamOn() {
        backend.state().setGlobalCiam(true)
        ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).setGlobalCiamEnabled(true)
    }

    @Test
    fun aWrongPasswordShowsTheSignInFailure() {
        ciamOn()
        val (activity, fragment) = open()
        fragment.signIn("shopper@example.com", "wrong")
        awaitUntil("the refusal") { activity.messages.isNotEmpty() }
        assertEquals(listOf("Sorry, we couldn't sign you in with those details."), activity.messages)
        assertTrue(activity.destinations.none { it is Destination.Back })
    }

    @Test
    fun withPasswordRulesOnAnEmptyEmailIsRefusedBeforeAnyRequest() {
        ciamOn()
        val (activity, fragment) = open()
        assertTrue(fragment.binding!!.loginButton.isEnabled)
        fragment.signIn("", "Passw0rd!")
        StartRun.settle()
        assertEquals("Please enter your email address.", fragment.binding!!.cvvField.error)
        assertTrue(activity.destinations.none { it is Destination.Back })
    }

    @Test
    fun theForgottenPasswordLinkStartsTheResetByCode() {
        ciamOn()
        backend.state().setMobileNumber("shopper@example.com", "07700900123")
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "shopper@example.com"
        fragment.binding!!.titleView.performClick()
        awaitUntil("the channel step") { activity.destinations.any { it is Destination.ResetPassword.ChooseChannel } }
        val choose = activity.destinations.filterIsInstance<Destination.ResetPassword.ChooseChannel>().single()
        assertEquals("shopper@example.com", choose.customerMobileInfo.email)
        assertEquals(70, choose.requestCode)
    }

    /** The channel step's screen as the browse shell opens it for the channel destination. */
    @Test
    fun theChannelStepSendsTheCodeByTheChosenChannel() {
        ciamOn()
        backend.state().setMobileNumber("shopper@example.com", "07700900123")
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "shopper@example.com"
        fragment.binding!!.titleView.performClick()
        awaitUntil("the channel step") { activity.destinations.any { it is Destination.ResetPassword.ChooseChannel } }
        val choose = activity.destinations.filterIsInstance<Destination.ResetPassword.ChooseChannel>().single()

        val step = ChooseChannelFragment.newInstance(choose.customerMobileInfo, choose.requestCode)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, step).commitNow()
        StartRun.settle()
        val binding = step.binding!!
        assertEquals("07700900123", binding.labelText.text.toString())
        assertFalse(binding.removeButton.isEnabled)
        binding.smsChannelTextView.performClick()
        assertTrue(binding.smsChannelRadioButton.isChecked)
        assertTrue(binding.removeButton.isEnabled)
        binding.removeButton.performClick()

        awaitUntil("the code step") { activity.destinations.any { it is Destination.ResetPassword.EnterCode } }
        val enterCode = activity.destinations.filterIsInstance<Destination.ResetPassword.EnterCode>().single()
        assertEquals(com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel.SMS, enterCode.channel)
        assertEquals("sms", backend.state().lastPasscodeChannel("shopper@example.com"))

        // The other button goes back to where the reset started (sign-in, request code 70).
        binding.applyButton.performClick()
        val back = activity.destinations.filterIsInstance<Destination.Back>().single()
        assertEquals(270, back.exitValues!!.requestCode)
    }

    @Test
    fun withoutAMobileNumberTheCodeGoesByEmail() {
        ciamOn()
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "shopper@example.com"
        fragment.binding!!.titleView.performClick()
        awaitUntil("the code step") { activity.destinations.any { it is Destination.ResetPassword.EnterCode } }
        val enterCode = activity.destinations.filterIsInstance<Destination.ResetPassword.EnterCode>().single()
        assertEquals(com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel.EMAIL, enterCode.channel)
    }

    @Test
    fun openedForAnEndedSessionItAsksToSignInAgain() {
        val (activity, _) = open(showAuthError = true)
        assertEquals(listOf("For your security, please sign in again."), activity.messages)
        assertTrue(open().first.messages.isEmpty())
    }

    @Test
    fun theRegisterButtonOpensRegistrationWithTheTypedCredentials() {
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = "new@example.com"
        fragment.binding!!.cardNumberField.text = "Secret123"
        fragment.binding!!.registerButton.performClick()
        assertEquals(Destination.Register("new@example.com", "Secret123"), activity.destinations.last())
    }

    /** The code step's screen as the browse shell opens it for the code destination. */
    @Test
    fun theCodeStepRefusesAWrongCodeSendsANewOneAndMovesOnWithTheRightOne() {
        ciamOn()
        val email = "shopper@example.com"
        val (activity, fragment) = open()
        fragment.binding!!.cvvField.text = email
        fragment.binding!!.titleView.performClick()
        awaitUntil("the code step") { activity.destinations.any { it is Destination.ResetPassword.EnterCode } }
        val enterCode = activity.destinations.filterIsInstance<Destination.ResetPassword.EnterCode>().single()
        // Nothing in the one-time-code flow stores the reset e-mail the code check sends (only the
        // legacy ForgotPasswordUseCase2 does): set as that would.
        val context = ApplicationProvider.getApplicationContext<Context>()
        UserPreferencesStore(context.getSharedPreferences(com.velnerix.bbm.app.di.AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE),
            object : com.velnerix.bbm.app.utils.Clock {
                override fun getTimeMillis() = System.currentTimeMillis()
                override fun getCalendar(): java.util.Calendar = java.util.Calendar.getInstance()
            }).setResetPasswordEmail(email)

        val step = ResetPasswordCodeFragment.newInstance(enterCode.channel, enterCode.customerMobileInfo, enterCode.requestCode)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, step).commitNow()
        StartRun.settle()
        val binding = step.binding!!
        assertEquals("We've sent a code to $email.", binding.messageText.text.toString())

        val first = backend.state().lastPasscode(email)
        binding.enterCodeTextInputEditText.setText(if (first == "000000") "111111" else "000000")
        binding.cancelButton.performClick()
        awaitUntil("the refusal") { binding.inputLayout.error != null }
        assertEquals("That code isn't right. Please check it and try again.", binding.inputLayout.error.toString())

        binding.titleText.performClick()
        awaitUntil("a new code") { "We've sent you a new code." in activity.messages }
        assertFalse(binding.titleText.isEnabled)
        binding.enterCodeTextInputEditText.setText(backend.state().lastPasscode(email))
        binding.cancelButton.performClick()
        awaitUntil("the new password step") { activity.destinations.any { it is Destination.ResetPassword.CreateNewPassword } }
        assertEquals(Destination.ResetPassword.CreateNewPassword(email, enterCode.channel, 70), activity.destinations.last())
    }
}
