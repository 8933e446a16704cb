/*
 * Drives the contact-number presenter built by the Dagger component against a recording proxy of
 * the progress view, with a local backend holding the customer profile. Every proxy call is logged
 * by method name with its arguments in parentheses, and a customer argument is shown by its mobile
 * number. Each test feeds the number through onPasswordChanged and onEmailChanged. await() polls
 * until the log reaches a given size, so each test states how many view calls it expects and then
 * compares the exact list.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.onboarding.view.ProgressView
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * Adding a mobile number: app.account.presenter.ContactNumberPresenter with ContactNumberValidatorImpl
 * and UpdateCustomerDataUseCase on the GCI customer data, as DaggerAppComponent provides them,
 * against the backend replacement's customer profile.
 */
@RunWith(AndroidJUnit4::class)
class AddMobileNumberTest {

    private val calls = mutableListOf<String>()
    /**
     * The proxy returns null for every call, so the view's methods are treated as returning
     * nothing.
     */
    private val sheet = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProgressView::class.java)) { _, m, args ->
        calls += m.name + (args?.joinToString(",", "(", ")") { (it as? CustomerData)?.mobileNumber ?: it.toString() } ?: "")
        null
    } as ProgressView
    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context ->
            ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Waits up to 10 seconds for the log to reach the given size, idling the main looper between
     * 20 ms sleeps. On timeout it returns without failing, and the exact-list assertion then
     * reports the difference.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aValidNumberIsSavedOnTheCustomer() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // Built after the tokens are stored, so its save runs signed in.
        val presenter = component.contactNumberPresenter(sheet)

        // Two inputs give three logged calls. The last one carries the customer with the saved
        // spaced number, which the backend profile must also hold.
        presenter.onPasswordChanged("07700 900123")
        presenter.onEmailChanged("07700 900123")
        await(3)

        assertEquals(listOf("onRetry", "setEnabled(true)", "showCustomerDetails(07700 900123)"), calls)
        assertEquals("07700 900123", backend.state().profile(backend.state().customerId("shopper@example.com"))["mobileNumber"])
    }

    @Test
    fun shortOrLetteredNumbersAreRefusedAndAFailedSaveShowsTheError() {
        val presenter = component.contactNumberPresenter(sheet)

        // No tokens are stored here. The seven-digit number and the number with letters each log
        // their own call followed by setEnabled(false). The save of the valid number ends in
        // onRefresh, giving five calls in all.
        presenter.onPasswordChanged("0770090")
        presenter.onPasswordChanged("0770090ab12")
        presenter.onEmailChanged("07700900123")
        await(5)

        assertEquals(listOf("onDismiss", "setEnabled(false)", "onCancel", "setEnabled(false)", "onRefresh"), calls)
    }
}
