/*
 * Calls the add-to-basket use case from the Dagger component against a local backend server, with
 * a recorder standing in for the basket callback. Each callback method appends a short label, plus
 * its number where it has one, so a test compares the full list of calls. await() returns as soon
 * as the first label is logged. A fresh component and server are made for every test, and the app
 * is pointed back away from the server afterwards.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.basket.AddToBasketException
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.net.BackendUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Adding to the basket through AddToBasketUseCase as DaggerAppComponent joins it (anonymous
 * sign-in, the channel basket, roundel and energy-rating decoration), against the backend
 * replacement.
 */
@RunWith(AndroidJUnit4::class)
class AddToBasketTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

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

    /** Records which callback method was called, with the quantity where there is one. */
    private class Recorder : BasketUseCase.BasketCallback {
        /**
         * Labels are empty, error, loaded and refreshed, "added:" with the position from
         * onItemRemoved, and "partial:" with the quantity from onQuantityUpdated.
         */
        val calls = mutableListOf<String>()
        override fun onBasketEmpty() { calls += "empty" }
        override fun onBasketError() { calls += "error" }
        override fun onBasketLoaded() { calls += "loaded" }
        override fun onBasketRefreshed() { calls += "refreshed" }
        override fun onItemRemoved(position: Int) { calls += "added:$position" }
        override fun onQuantityUpdated(quantity: Int) { calls += "partial:$quantity" }
    }

    /**
     * Waits up to 10 seconds, idling the main looper, until the list has any entry. A timeout
     * returns without failing.
     */
    private fun await(calls: List<String>) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun guestAddsAProductAndTheGuestBasketIsRemembered() {
        val recorder = Recorder()
        // No sign-in beforehand, so the add runs as a guest for store 1001.
        component.addToBasketUseCaseProvider().get()
            .addProduct(BasketProduct(2, "3663602982103"), "1001", recorder)
        await(recorder.calls)
        // The single callback is onItemRemoved with 2, the same as the requested quantity.
        assertEquals(listOf("added:2"), recorder.calls)

        val prefs = component.preferencesManagerProvider().get()
        // The guest add leaves an auth token stored in preferences.
        assertTrue(prefs.hasAuthToken())
        // Blocks on the first emission of the channel basket to read what the backend now holds.
        val basket = component.channelRepositoryProvider().get().getBasket(false, false).toBlocking().first()
        assertEquals(2, basket.totalQuantity)
        // The anonymous customer's basket is kept as the origin basket for the merge after sign-in.
        assertEquals(basket.basketId, prefs.getOriginBasketId())
    }

    @Test
    fun productNotAvailableAtTheStoreIsReportedAsABadRequest() {
        val recorder = Recorder()
        // The garden hose is out of stock, so store 1001 can't have it.
        component.addToBasketUseCaseProvider().get()
            .addProduct(BasketProduct(1, "5052931053259"), "1001", recorder)
        await(recorder.calls)
        // This case is reported through onBasketEmpty alone.
        assertEquals(listOf("empty"), recorder.calls)
    }

    @Test
    fun refusedProductIsReportedAsAServerError() {
        val recorder = Recorder()
        component.addToBasketUseCaseProvider().get()
            .addItems(listOf(BasketProduct(1, "0000000000000")), "1001", recorder)
        await(recorder.calls)
        assertEquals(listOf("refreshed"), recorder.calls)

        // The suspending updateBasket with the same product throws rather than calling back.
        // runCatching captures the exception, which must be the server exception type.
        val error = runCatching {
            runBlocking { component.addToBasketUseCaseProvider().get().updateBasket(listOf(BasketProduct(1, "0000000000000"))) }
        }.exceptionOrNull()
        assertTrue(error.toString(), error is AddToBasketException.AddToBasketServerException)
    }
}
