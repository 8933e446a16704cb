package com.velnerix.bbm.app.di

import activityview.ContentView
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import app.clubcard2.ClubCardPresenter
import app.config.values.ConfigValues
import com.queue_it.androidsdk.i_2
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Linking a club card by typing its number: app.clubcard2.ClubCardPresenter checks the number
 * (ConfigValues: prefix, then length) and saves it on the signed-in customer through
 * CardNumberUpdateUseCase, UpdateCustomerDataUseCase and the GCI customer repository, as
 * DaggerAppComponent provides them, against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class ClubCardTypingChannelTest {

    /** Records what the presenter asks of the typing screen. */
    private class Screen : ContentView {
        val calls = mutableListOf<String>()
        override fun showProgress() { calls += "closed" }
        override fun hideProgress() { calls += "loader" }
        override fun showEmpty() { calls += "noLoader" }
        override fun clearItems() { calls += "networkError" }
        override fun showContent() { calls += "keyboardHidden" }
        override fun showRetry() { calls += "invalid" }
        override fun finishView() { calls += "saveError" }
        override fun showMessage(error: String) { calls += "returned $error" }
        override fun showMaintenanceMessage(message: MaintenanceMessage) {}
        override fun showQueue(customerId: String, eventId: String, config: i_2) {}
        override fun showQueueProgress() {}
        override fun hideQueue() {}
        override fun onQueuePassed() {}
        override fun onQueueExit() {}
        override fun onQueueReset() {}
        override fun onQueueError(code: String, message: String) {}
        override fun hideQueueProgress() {}
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val screen = Screen()
    private lateinit var presenter: ClubCardPresenter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context ->
            ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
        }
        presenter = ClubCardPresenter(screen, ConfigValues(), component.cardNumberUpdateUseCaseProvider().get())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn(email: String, password: String) {
        val user = component.authRepositoryProvider().get().authenticate(email, password, null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aValidNumberIsSavedOnTheCustomerAndReturned() {
        signIn("shopper@example.com", "Passw0rd!")

        presenter.showError("6356660000000017")
        await(4)

        assertEquals(listOf("keyboardHidden", "loader", "noLoader", "returned 6356660000000017"), screen.calls)
        val saved = component.gciCustomerDataSourceProvider().get().loadCustomerData().toBlocking().first()
        assertEquals("6356660000000017", saved.loyaltyMembershipNumber)
    }

    @Test
    fun aWrongPrefixOrLengthIsRefusedBeforeAnyRequest() {
        presenter.showError("1234560000000017")
        presenter.showError("63566600017")
        assertEquals(listOf("invalid", "invalid"), screen.calls)
    }

    @Test
    fun aCardOfAnotherCustomerShowsTheSaveError() {
        backend.state().addCustomer("other@example.com", "Passw0rd!")
        signIn("other@example.com", "Passw0rd!")
        component.gciCustomerDataSourceProvider().get()
            .saveCustomerData(CustomerData(loyaltyMembershipNumber = "6356660000000025")).toBlocking().first()

        signIn("shopper@example.com", "Passw0rd!")
        presenter.showError("6356660000000025")
        await(4)

        assertEquals(listOf("keyboardHidden", "loader", "noLoader", "saveError"), screen.calls)
    }
}
