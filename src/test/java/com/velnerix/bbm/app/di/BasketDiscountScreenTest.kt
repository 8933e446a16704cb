/*
 * Drives the discount screen's presenter against a view that exists only as a recording proxy, so
 * the test can assert the exact order of view calls. Each test starts a fresh backend and
 * component in setUp; tearDown stops the backend and clears the URL property. A guest signs in and
 * gets one basket line before the presenter is built. Each voucher is then entered, awaitCall
 * waits for the closing view call, and the recorded names are compared. The list is cleared
 * between vouchers.
 */
package com.velnerix.bbm.app.di

import analytics.tracking.EventListener
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.model.AnalyticsEvent
import app.config2.AccountSettings
import app.promo.MeltaLorView
import app.promo.PromoCodeAnalytics
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.utils.CheckDigitValidator
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter
import com.velnerix.bbm.meltalor.utils.FeatureFlags
import com.velnerix.bbm.meltalor.utils.NonBlankCardValidator
import model.ValidationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The basket discount screen's presenter with the joined apply-discount use case, against the
 * backend replacement: a known voucher closes the screen, an unknown one shows the voucher error.
 * (The Ecrebo check and the club card rule are not on this path.)
 */
@RunWith(AndroidJUnit4::class)
class BasketDiscountScreenTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        // A system property lives for the whole JVM, so it is cleared here to keep the next test
        // from inheritance of this test's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls until the named view method has been recorded or 10 seconds pass, idling Robolectric's
     * main looper on each pass so presenter callbacks posted there actually run. On timeout it
     * returns quietly, and the following assertEquals fails with the recorded list. The last idle
     * runs anything posted after the awaited call.
     */
    private fun awaitCall(name: String) {
        val end = System.currentTimeMillis() + 10_000
        while (name !in calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun voucherIsAppliedToTheBasketOrRefused() {
        val prefs = component.preferencesManagerProvider().get()
        // toBlocking().first() blocks until sign-in emits, so the tokens exist before they are
        // stored.
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        prefs.storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        // The voucher is tried on a basket that already has one line of quantity 2.
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()

        // Every view method records only its name and returns null. Arguments are ignored, and the
        // list keeps call order, which is what the assertions compare.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeltaLorView::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as MeltaLorView
        // No code is treated as having the flag. Any non-blank code counts as enabled, and
        // fetching always yields Valid for the code given.
        val notEcrebo = object : FeatureFlags {
            override suspend fun fetchFlagValue(voucherCode: String): ValidationResult = ValidationResult.Valid(voucherCode)
            override fun hasFlag(voucher: String) = false
            override fun isFlagEnabled(voucher: String) = voucher.isNotBlank()
        }
        // Gives a fixed prefix and length, and returns null from validate for every number.
        val clubCards = object : CheckDigitValidator {
            override fun getLength() = 16
            override fun getPrefix() = "6338"
            override fun validate(numberStr: String): CheckDigitValidator.ValidationResult? = null
        }
        val presenter = MeltaLorPresenter(view, component.applyDiscountUseCaseProvider().get(), NonBlankCardValidator(),
            notEcrebo, clubCards, PromoCodeAnalytics(object : EventListener { override fun track(event: AnalyticsEvent) = Unit }))
        // The config is set after construction but before any voucher is entered.
        presenter.appConfig = component.accountSettingsProvider().get()

        presenter.onVoucherEntered("NOPE")
        awaitCall("hideLoading")
        // The error is shown before loading is hidden, between the two loading calls.
        assertEquals(listOf("showLoading", "showVoucherError", "hideLoading"), calls)

        // Cleared so the next assertion sees only the second voucher's calls.
        calls.clear()
        presenter.onVoucherEntered("SAVE10")
        awaitCall("hideLoading")
        assertEquals(listOf("showLoading", "closeScreen", "hideLoading"), calls)
        // The basket is reloaded from the repository after the screen closes. The total is
        // compared as a double with a 0.001 tolerance.
        assertEquals(26.0, component.channelRepositoryProvider().get().getBasket(false, false).toBlocking().first().totalAmount, 0.001)
    }
}
