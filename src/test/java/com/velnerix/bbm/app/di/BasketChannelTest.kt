/*
 * Drives the basket through the app component's use cases and channel repository against a new
 * BackendServer in each test. Callbacks write into a plain list of integers, using -1 for a
 * network error and -2 for any other error. awaitCount idles the main looper until that list is
 * long enough. Repository calls block with toBlocking().first() and are finished by the next line,
 * while the use cases answer through their callbacks and need awaitCount.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The basket count (the badge) and the channel repository's basket calls, as DaggerAppComponent
 * joins them, against the backend replacement: a guest signs in anonymously, adds to the basket,
 * changes a quantity and removes a line.
 */
@RunWith(AndroidJUnit4::class)
class BasketChannelTest {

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

    /**
     * Waits up to 10 seconds for the list to reach size entries; it does not throw, so a timeout
     * fails at the next assertion.
     */
    private fun awaitCount(counts: List<Int>, size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (counts.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun guestBasketCountFollowsAddUpdateAndRemove() {
        val counts = mutableListOf<Int>()
        val countUseCase = component.basketCountUseCaseProvider().get()
        // Errors go into the same list as negative numbers, so a failure shows up in the assertion
        // as -1 or -2 rather than as a missing entry.
        val badge = object : BasketUpdateCallback.ItemQuantityCallback {
            override fun onQuantityChanged(quantity: Int) {
                counts += quantity
            }

            override fun onNetworkError() {
                counts += -1
            }

            override fun onError() {
                counts += -2
            }
        }
        // Online: the count is fetched (after an anonymous sign-in).
        countUseCase.onBasketUpdated(true, badge)
        awaitCount(counts, 1)
        // A new guest basket counts 0.
        assertEquals(listOf(0), counts)

        // The anonymous session the count signed in with now holds the guest basket.
        val channel = component.channelRepositoryProvider().get()
        // Adds two units of one product, and the result is the basket after the add.
        val added = channel.addToBasket(listOf(BasketProduct(2, "3663602982103")), "1001").toBlocking().first()
        assertEquals(2, added.totalQuantity)
        assertEquals(1, added.basketItems.size)
        // The total price is a double, so it is compared to within 0.001.
        assertEquals(19.0, added.totalAmount, 0.001)
        assertEquals("3663602982103", added.basketItems[0].fullProduct.ean)

        // The badge asks again (as the browse screen does on resume).
        countUseCase.onBasketUpdated(true, badge)
        awaitCount(counts, 2)
        // The second count reads the 2 units just added, so the badge asks the server again rather
        // than reusing the earlier 0.
        assertEquals(2, counts.last())

        val line = added.basketItems[0].id
        // updateQuantity sets the line's quantity rather than adding to it, because the total goes
        // from 2 to 5, not to 7.
        assertEquals(5, channel.updateQuantity(line, 5).toBlocking().first().totalQuantity)
        // Removing the only line leaves an empty basket with a total quantity of 0.
        val emptied = channel.deleteBasketItem(line, null).toBlocking().first()
        assertTrue(emptied.basketItems.isEmpty())
        assertEquals(0, emptied.totalQuantity)
    }

    @Test
    fun guestBasketIsMergedAfterSignIn() {
        val prefs = component.preferencesManagerProvider().get()
        val auth = component.authRepositoryProvider().get()
        val channel = component.channelRepositoryProvider().get()
        // The guest session: an anonymous sign-in with the ANON pair, stored as unregistered
        // tokens, so the next add goes to a guest basket.
        val guest = auth.authenticate("ANON", "ANON", null).toBlocking().first()
        prefs.storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        val guestBasket = channel.addToBasket(listOf(BasketProduct(3, "5010212579656")), "1001").toBlocking().first()
        // The guest basket's id is stored before switching to the registered tokens; the merge
        // below is expected to move its contents.
        prefs.setOriginBasketId(guestBasket.basketId)

        val user = auth.authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        prefs.storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        val results = mutableListOf<Int>()
        // The merge reports 0 through onQuantityChanged, and afterwards the signed-in basket holds
        // the guest's 3 units as its only line.
        component.mergeBasketUseCaseProvider().get().changeQuantity(
            object : BasketQuantityUseCase.BasketQuantityCallback {
                override fun onQuantityChanged(quantity: Int) {
                    results += quantity
                }

                override fun onNetworkError() {
                    results += -1
                }

                override fun onError() {
                    results += -2
                }
            })
        awaitCount(results, 1)
        assertEquals(listOf(0), results)
        val merged = channel.getBasket(false, false).toBlocking().first()
        assertEquals(3, merged.totalQuantity)
        assertEquals("5010212579656", merged.basketItems.single().fullProduct.ean)
    }

    @Test
    fun addingAnUnknownProductIsRefused() {
        val channel = component.channelRepositoryProvider().get()
        val auth = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        component.preferencesManagerProvider().get()
            .storeUnregisteredTokens(auth.accessToken, auth.refreshToken, auth.expiresIn)
        // runCatching keeps the exception thrown by toBlocking().first(). If the add succeeds, the
        // result is null, its string is "null", and the check fails showing that string.
        val error = runCatching {
            channel.addToBasket(listOf(BasketProduct(1, "0000000000000")), "1001").toBlocking().first()
        }.exceptionOrNull()
        // The refusal is expected to carry HTTP status 422 in its text.
        assertTrue(error.toString(), error.toString().contains("422"))
    }
}
