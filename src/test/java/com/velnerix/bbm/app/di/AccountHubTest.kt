/*
 * Tests the account presenter built by the Dagger component, with the hub's view replaced by a
 * dynamic proxy that records calls. The proxy answers getCustomerData with the last customer
 * passed to bindCustomer and getLoginView with null. It logs every other call by name with its
 * arguments, showing a customer by email. Navigation goes to a handler that appends to a list. The
 * presenter is built lazily on first use, so each test can sign in before it exists.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feature.login.FeatureAccountView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The My Account hub's presenter (app.account.AccountPresenter) as DaggerAppComponent provides it,
 * against the backend replacement: the signed-in customer's summary, the way to personal details,
 * signing out and a forced logout (in the running app: ReleaseApp has started the analytics SDKs). (The hub fragment itself is out: lettered resource names.)
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AccountHubTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Each entry is the method name followed by its comma-joined arguments in parentheses. A
     * no-argument call arrives with null args and is logged by name alone.
     */
    private val calls = mutableListOf<String>()
    private var bound: CustomerData? = null
    private val destinations = mutableListOf<Destination>()

    private val hub = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureAccountView::class.java)) { _, m, args ->
        when (m.name) {
            "getCustomerData" -> bound
            "getLoginView" -> null
            else -> {
                // Only bindCustomer changes the bound customer that getCustomerData returns; it is
                // still logged like any other call.
                if (m.name == "bindCustomer") bound = args[0] as CustomerData
                calls += m.name + (args?.joinToString(",", "(", ")") { if (it is CustomerData) it.email.toString() else it.toString() } ?: "")
                // Null is the result of every logged call, so these view methods are treated as
                // returning nothing.
                null
            }
        }
    } as FeatureAccountView

    /**
     * Lazy so that the component assigned in setUp exists when the presenter is built. The handler
     * appends to the test's list through the qualified this.
     */
    private val presenter by lazy {
        component.accountPresenter(hub, object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) { this@AccountHubTest.destinations += destinations }
        })
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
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

    private fun signIn() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        component.preferencesManagerProvider().get().setAccountUsername("shopper@example.com")
    }

    @Test
    fun theSignedInCustomerIsShownAndPersonalDetailsOpenWithIt() {
        signIn()
        // After sign-in, dismiss sets off loading the customer; the test waits until the proxy has
        // been bound.
        presenter.dismiss()
        waitFor { bound != null }

        // containsAll checks presence only, not order or count, and the whole log is the failure
        // message.
        assertTrue(calls.toString(), calls.containsAll(listOf("showWarning(shopper@example.com)", "showOfflineMessage", "bindCustomer(shopper@example.com)")))
        presenter.showSuccess()
        // showSuccess navigates to personal details with exactly the customer the proxy was bound
        // to.
        assertEquals(listOf<Destination>(Destination.PersonalDetails2(bound!!)), destinations)
    }

    @Test
    fun signingOutClearsTheSessionAndShowsTheSignInForm() {
        signIn()
        val prefs = component.preferencesManagerProvider().get()
        // showForgotPassword signs out at once, so the exact call sequence below is checked with
        // no wait.
        presenter.showForgotPassword()

        assertFalse(prefs.isLoggedIn())
        assertEquals(listOf("dismissDialog", "clearSession", "showAlert", "hideKeyboardAndFocus", "resetForm"), calls)
    }

    @Test
    fun aForcedLogoutSignsTheHubOut() {
        signIn()
        presenter.dismiss()
        waitFor { bound != null }
        // Cleared so the checks below see only calls caused by the forced logout.
        calls.clear()

        // The notifier's change reaches the presenter asynchronously, hence the wait for
        // showAlert.
        component.forcedLogoutNotifierProvider().get().dispatchChange()
        waitFor { "showAlert" in calls }
        assertFalse(component.preferencesManagerProvider().get().isLoggedIn())
        assertTrue(calls.toString(), calls.containsAll(listOf("clearSession", "showAlert", "resetForm")))

        // Signed out, the hub shows the sign-in form at its start.
        calls.clear()
        // Once signed out, cancel followed by dismiss gives only the sign-in start, showAlert then
        // resetForm, with no customer loading.
        presenter.cancel()
        presenter.dismiss()
        assertEquals(listOf("showAlert", "resetForm"), calls)
    }
}
