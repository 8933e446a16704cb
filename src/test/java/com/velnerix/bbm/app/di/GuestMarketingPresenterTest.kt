/*
 * Tests the guest marketing presenter that the component builds from a view and a navigation
 * handler, both doubles that record what the presenter asks of them. The view records every
 * invoked method name in calls. showChannelInfo also keeps its argument in channels, and
 * showMessage adds an email: entry. Calling close is followed by the channel load, and awaitCall
 * idles the main looper until a named call shows up. Later steps send back the same channels
 * object the view received, after changing its opt-ins.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.pelvaza.PelvaZaListView
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.net.BackendUrl
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Guest checkout through its presenter (GuestMarketingPresenter as the app joins it): the offered
 * marketing channels are loaded from the content service, a bad e-mail is refused before any
 * request, a good one makes the basket's guest a customer with the opted-in channels and the
 * screen closes with the e-mail; channels that can't be had show the marketing options again.
 */
@RunWith(AndroidJUnit4::class)
class GuestMarketingPresenterTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val calls = mutableListOf<String>()
    private var channels: PelvaZaInfo? = null
    private val destinations = mutableListOf<Destination>()

    /**
     * The handler returns null for every call, so it only serves view methods that return nothing
     * or an object.
     */
    private val view = Proxy.newProxyInstance(PelvaZaListView::class.java.classLoader,
        arrayOf(PelvaZaListView::class.java)) { _, method, args ->
        calls += method.name
        if (method.name == "showChannelInfo") channels = args[0] as PelvaZaInfo
        // Recorded as an extra entry, so a test can check which e-mail address the screen
        // reported.
        if (method.name == "showMessage") calls += "email:" + args[0]
        null
    } as PelvaZaListView

    private val navigation = object : FragmentNavigationHandler {
        // Appends the whole vararg array, keeping the order in which the presenter passed the
        // destinations.
        override fun navigate(vararg destinations: Destination) { this@GuestMarketingPresenterTest.destinations += destinations }
    }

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

    private fun awaitCall(name: String) {
        // Polls for up to 15 seconds; on failure the assertion message lists every recorded call.
        val end = System.currentTimeMillis() + 15_000
        while (name !in calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$name in $calls", name in calls)
    }

    @Test
    fun aGuestChecksOutWithTheOfferedChannels() {
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(1, "5010212579656")), "1001").toBlocking().first()
        val presenter = component.guestMarketingPresenter(view, navigation)
        // In both tests the channel load follows this call, and its outcome reaches the view as
        // showChannelInfo or refresh.
        presenter.close()
        awaitCall("showChannelInfo")
        // The server offers four channels, and the view receives them in this order.
        assertEquals(listOf("email", "sms", "phone", "post"), channels!!.channels.map { it.id })

        // Checked without waiting: the invalid address is rejected before returning, and no
        // message is shown.
        presenter.showChannelDetails("not-an-email", channels)
        assertTrue("showEmailInvalidError" in calls)
        assertTrue("showMessage" !in calls)

        // This is the object the view received, so setting optIn here changes what the presenter
        // sends.
        channels!!.channels.first { it.id == "email" }.optIn = true
        presenter.showChannelDetails("guest@example.com", channels)
        awaitCall("showMessage")
        assertTrue("email:guest@example.com" in calls)
        assertEquals(listOf("email"), backend.state().guestConsents("guest@example.com"))

        // The same exit value reaches the Back destination, after the bottom navigation has been
        // made visible again.
        presenter.onCloseWithResult(FragmentExitValues(60), false)
        assertEquals(listOf(Destination.BottomNavigationVisibility(true), Destination.Back(FragmentExitValues(60), animated = false)), destinations)
    }

    @Test
    fun channelsThatCannotBeHadShowTheMarketingOptionsAgain() {
        // With no marketing channels on the server, the view is asked to refresh and never gets
        // channel info.
        backend.state().setMarketingChannels(null)
        val presenter = component.guestMarketingPresenter(view, navigation)
        presenter.close()
        awaitCall("refresh")
        assertTrue("showChannelInfo" !in calls)
    }
}
