/*
 * Drives the marketing preferences presenter that component.quaneTixPresenter builds, with the
 * view and navigation as dynamic proxies. Each proxy records every method name it receives in
 * calls, in arrival order. The view proxy also keeps the PelvaZaInfo from the latest showChannels
 * in shown. setUp signs in and notes the backend's customer ID. The tests change opt-ins directly
 * on the shown object and pass it back to the presenter, so the presenter sees them as screen
 * changes. awaitCall polls until a method has been called often enough and fails with the full
 * call list otherwise.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import marketingcontract.QuaneTixView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.BackendState
import java.lang.reflect.Proxy

/**
 * Marketing contact preferences: quanetix.QuaneTixPresenter with PelvaZaFetcher, SavePelvaZaUseCase
 * and FetchCustomerDataUseCase as DaggerAppComponent provides them, against the backend
 * replacement's published channels, the customer's consents and profile.
 */
@RunWith(AndroidJUnit4::class)
class MarketingPreferencesTest {

    private val calls = mutableListOf<String>()
    private var shown: PelvaZaInfo? = null
    /**
     * Every QuaneTixView method is recorded by name and returns null. This only works for methods
     * returning Unit or objects; a method with a primitive return type would throw
     * NullPointerException.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuaneTixView::class.java)) { _, m, args ->
        if (m.name == "showChannels") shown = args[0] as PelvaZaInfo
        calls += m.name
        null
    } as QuaneTixView
    /**
     * Navigation calls go into the same list, interleaved with the view's.
     */
    private val navigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FragmentNavigationHandler::class.java)) { _, m, _ ->
        calls += m.name
        null
    } as FragmentNavigationHandler
    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var customerId: String

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context ->
            ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
        }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        customerId = backend.state().customerId("shopper@example.com")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun awaitCall(name: String, count: Int = 1) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.count { it == name } < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Fails with the method name and all recorded calls once 10 seconds pass without enough
        // matches.
        assertTrue("$name in $calls", calls.count { it == name } >= count)
    }

    // The channels and the customer load side by side; the channels are redrawn when the customer
    // comes after them.
    private fun awaitLoaded() {
        awaitCall("showChannels")
        // After the first showChannels it always idles for a further second, so a redraw has time
        // to replace shown.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Maps each channel ID to its opt-in, taken from the latest shown data.
     */
    private fun optIns() = shown!!.channels.associate { it.id to it.optIn }

    @Test
    fun theRecordedConsentsAreShownAndAChangeIsSaved() {
        backend.state().recordMarketingConsents(customerId, listOf(arrayOf("email", "true", "PN-3", "MC-2")))
        val presenter = component.quaneTixPresenter(view, navigation)

        presenter.onCreate()
        awaitLoaded()
        assertEquals(mapOf("email" to true, "sms" to false, "phone" to false, "post" to false), optIns())

        // Nothing changed yet: save stays off; a changed opt-in turns it on.
        presenter.updateSaveButtonState(shown!!)
        assertEquals("disableSubmit", calls.last())
        // Changes post's opt-in on the shown object itself, standing in for a tick on the screen.
        shown!!.channels.first { it.id == "post" }.optIn = true
        presenter.updateSaveButtonState(shown!!)
        assertEquals("enableSubmit", calls.last())

        presenter.onSaveClicked(shown!!)
        awaitCall("showPreferenceUpdated")
        // After the save, e-mail keeps its recorded consent and post is added.
        assertEquals(mapOf("email" to true, "sms" to false, "phone" to false, "post" to true),
            backend.state().marketingConsents(customerId))
    }

    @Test
    fun withNoConsentsRecordedEveryChannelStartsOptedOutAndTheCustomersNumbersAreKnown() {
        // Gives the profile a mobile number, which the SMS channel is expected to report as known.
        backend.state().updateProfile(customerId, com.google.gson.JsonObject().apply { addProperty("mobileNumber", "07700900123") })
        val presenter = component.quaneTixPresenter(view, navigation)

        presenter.onCreate()
        awaitLoaded()

        // With no recorded consents, no channel is opted in.
        assertTrue(optIns().values.none { it })
        assertTrue(shown!!.channels.filterIsInstance<SmsMarketingChannel>().single().hasMobileNumber)
    }

    @Test
    fun aSaveOnOutdatedChannelsIsRefusedAndSaveCanBeRetried() {
        val presenter = component.quaneTixPresenter(view, navigation)
        presenter.onCreate()
        awaitLoaded()
        // The channels are republished under a new version while the screen is open.
        val published = backend.state().marketingChannels()
        backend.state().setMarketingChannels(BackendState.MarketingChannels(published.introductionText,
            published.channels, published.summaryText, "MC-3", published.privacyNoticeVersionId))

        // E-mail is opted in only after the republish, so this save uses the outdated channel
        // version.
        shown!!.channels.first { it.id == "email" }.optIn = true
        presenter.onSaveClicked(shown!!)
        awaitCall("showSaveError")

        // A refused save is expected to end by hiding loading, showing the error and re-enabling
        // submit, in that order.
        assertEquals(listOf("hideLoading", "showSaveError", "enableSubmit"), calls.takeLast(3))
        // Nothing is stored for the customer after the refusal.
        assertEquals(null, backend.state().marketingConsents(customerId))
    }
}
