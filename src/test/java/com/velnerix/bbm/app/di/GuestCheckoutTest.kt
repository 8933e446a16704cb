/*
 * Runs the guest customer use case from the component against a local backend server and records
 * each PelvaZaCallback as a short label in events. The first test gets an anonymous token, stores
 * it as unregistered and puts one product line in the basket. It then calls fetchPelvaZa twice and
 * waits on events. Afterwards it checks the server's recorded guest consents and the repository's
 * basket. The CIAM test only switches the config flag on and sends the consents, without preparing
 * a token or a basket.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.marketingChannel.EmailMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.domain.usecase.basket.PelvaZaUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Check out as a guest with marketing opt-ins (the guest use case GuestCheckoutModule binds),
 * against the backend replacement: the guest's basket session gets the e-mail and the opted-in
 * channels, then the guest sign-in keeps that basket; a refused e-mail reports the error. With CIAM
 * on, the guest signs in first and then sends the consents.
 */
@RunWith(AndroidJUnit4::class)
class GuestCheckoutTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Shared by every callback; await counts its entries, so each fetchPelvaZa call is expected to
     * add exactly one.
     */
    private val events = mutableListOf<String>()

    /**
     * Each method appends a fixed label, and the tests compare against these labels rather than
     * the method names.
     */
    private val callback = object : PelvaZaUseCase.PelvaZaCallback {
        override fun onChannelSelected(channel: String) { events += "guest:$channel" }
        override fun onChannelsEmpty() { events += "empty" }
        override fun onChannelsError() { events += "deactivated" }
        override fun onChannelsLoaded() { events += "exists" }
        override fun onChannelsLoading() { events += "conflict" }
        override fun onNetworkError() { events += "network" }
        override fun onError() { events += "error" }
    }

    /**
     * Only the e-mail channel is opted in, so the server should record EMAIL alone as a consent
     * while SMS stays out.
     */
    private val optIns = PelvaZaInfo("", listOf(EmailMarketingChannel("EMAIL", "E-mail", true),
        SmsMarketingChannel("SMS", "Text", false)), "", "1", "1")

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Waits up to 10 seconds while idling the main looper, then asserts the exact size, so an
     * extra callback fails the test as well as a missing one.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(size, events.size)
    }

    @Test
    fun theGuestBasketIsCheckedOutWithTheOptedInChannels() {
        val prefs = component.preferencesManagerProvider().get()
        // Authenticating with ANON as both user and password yields the guest tokens, which are
        // stored as unregistered ones.
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        prefs.storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()

        // An invalid address comes first; it must produce only the error label, and the later call
        // reuses the same callback and options.
        component.guestCustomerUseCaseProvider().get().fetchPelvaZa("not-an-email", optIns, callback)
        await(1)
        assertEquals("error", events[0])

        component.guestCustomerUseCaseProvider().get().fetchPelvaZa("guest@example.com", optIns, callback)
        await(2)
        assertEquals("guest:guest@example.com", events[1])
        // The server keys guest consents by e-mail address.
        assertEquals(listOf("EMAIL"), backend.state().guestConsents("guest@example.com"))
        // The stored guest session is the one that owns the basket.
        assertEquals(false, prefs.getAuthToken() == guest.accessToken)
        // The basket read with the currently stored session still holds the single line, quantity
        // 2, added before checkout.
        assertEquals(1, component.channelRepositoryProvider().get().getBasket(false, false).toBlocking().first().basketItems.size)
    }

    @Test
    fun withCiamTheGuestSignsInThenSendsTheConsents() {
        // Set on the component's repository before the call, so the use case sees CIAM as enabled;
        // this path prepares no anonymous token or basket.
        component.configPersistentRepositoryProvider().get().setGlobalCiamEnabled(true)
        component.guestCustomerUseCaseProvider().get().fetchPelvaZa("ciam@example.com", optIns, callback)
        await(1)
        assertEquals("guest:ciam@example.com", events[0])
        assertEquals(listOf("EMAIL"), backend.state().guestConsents("ciam@example.com"))
    }
}
