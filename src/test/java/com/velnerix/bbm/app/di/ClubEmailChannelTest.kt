/*
 * Drives ClubEmailPresenter against a fake club card view that writes some of its calls down as
 * strings, with a component whose setup step turns the global CIAM flag on and a stub backend
 * started for each test. Each test calls the presenter, then polls with await until the fake has
 * written down enough calls, idling the Robolectric main looper between checks. It then compares
 * what the view was asked with the club e-mails the backend's state has recorded.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import app.club.ClubEmailPresenter
import app.hashing.AddToWalletLinkProvider
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import clubcardcontract.ClubCardView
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

/**
 * My club card: ClubEmailPresenter shows the membership number (fetched from the customer when not
 * given) and sends the club e-mail request through ClubSearchUseCaseImpl and the channel
 * repository, against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class ClubEmailChannelTest {

    /** Records what the presenter asks of the club card screen. */
    private class Screen : ClubCardView {
        /**
         * Only the number, the two errors and showInvalidEmail write an entry; the other view
         * calls do nothing, so await counts just these four kinds.
         */
        val calls = mutableListOf<String>()
        /**
         * What getEmailAddress hands the presenter; a test sets it before onSubmitEmail.
         */
        var email: String? = null
        override fun setLoading(loading: Boolean) {}
        override fun hideLoadingIndicator() {}
        override fun showMembershipNumber(number: String) { calls += "number $number" }
        override fun clearError() {}
        override fun getEmailAddress() = email
        override fun clearFieldError() {}
        override fun showGenericError() { calls += "error" }
        /**
         * Written down as "sent <address>", the entry the first test expects once the e-mail has
         * gone out.
         */
        override fun showInvalidEmail(email: String) { calls += "sent $email" }
        override fun showEmailUpdated() {}
        override fun showError() { calls += "loadError" }
        override fun openCardScreen(hasClubCard: Boolean) {}
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty call list.
     */
    private val screen = Screen()
    private lateinit var presenter: ClubEmailPresenter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The setup lambda gets a context and sets the CIAM flag through
        // ConfigPersistentRepositoryImpl, so the use cases below are built with that flag on.
        component = TestComponents.create { context ->
            ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
        }
        // Every destination is dropped, so these tests check no navigation.
        val navigation = object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) {}
        }
        // The presenter is put together by hand from the component's providers; the empty
        // AddToWalletLinkProvider object compiles only because each of its members has a body.
        presenter = ClubEmailPresenter(screen, component.clubEmailUseCaseProvider().get(),
            component.eventListenerProvider().get(), component.fetchCustomerDataUseCaseProvider().get(),
            object : AddToWalletLinkProvider {}, navigation)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so a later test does not inherit the address of the server just stopped.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns as soon as the view holds size entries or 10 seconds have passed; it never fails on
     * its own, so a timeout shows up as a failed assertion. For example, await(2) waits for both
     * the number and the "sent" entry.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMissingNumberIsFetchedAndTheClubEmailIsSent() {
        // Signs in on the backend and stores the tokens, so the customer fetch and the e-mail
        // request go out as this customer.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // Saves the membership number on the customer, so the fetch started below has a number to
        // return.
        component.gciCustomerDataSourceProvider().get()
            .saveCustomerData(CustomerData(loyaltyMembershipNumber = "6356660000000017")).toBlocking().first()

        // With no number given, the presenter fetches it from the customer, which yields "number
        // 6356660000000017".
        presenter.onMembershipNumberLoaded(null)
        screen.email = "shopper@example.com"
        presenter.onSubmitEmail()
        await(2)

        // Compared as sets, because the fetch and the send finish in either order.
        assertEquals(setOf("number 6356660000000017", "sent shopper@example.com"), screen.calls.toSet())
        assertEquals(listOf("shopper@example.com"), backend.state().clubEmails())
    }

    @Test
    fun anUnknownAddressShowsTheError() {
        // No one is signed in here, and the address is not a customer's.
        screen.email = "nobody@example.com"
        presenter.onSubmitEmail()
        await(1)

        // Exactly one entry: the generic error and no "sent".
        assertEquals(listOf("error"), screen.calls)
        assertEquals(emptyList<String>(), backend.state().clubEmails())
    }
}
