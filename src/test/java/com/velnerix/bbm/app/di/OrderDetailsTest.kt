/*
 * Loads single orders through the order details use case against a local backend seeded with
 * basket lines and placed orders. setUp signs in and stores the tokens, so the use case runs as
 * that customer. The callback records one label per outcome and keeps the last OrderDetails. await
 * idles the main looper until enough labels arrive or ten seconds pass. Tests set fields such as
 * lockerId directly on the placed order before loading, and the backend then answers with that
 * locker.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.OrderFulfilmentMethod
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Order details: OrderHistoryDetailsUseCase (as DaggerAppComponent provides it) loads one order of
 * the signed-in customer from the backend replacement: its lines, status, fulfilment groups (a
 * parcel locker looked up for a locker delivery) and payment.
 */
@RunWith(AndroidJUnit4::class)
class OrderDetailsTest {

    private val calls = mutableListOf<String>()
    private var loaded: OrderDetails? = null
    /**
     * onFailure, onSuccess and onError append "failed", "details" and "offline". onSuccess also
     * overwrites loaded each time it runs.
     */
    private val callback = object : OrderDetailsUseCase.OrderDetailsCallback {
        override fun onFailure() { calls += "failed" }
        override fun onSuccess(orderDetails: OrderDetails) { loaded = orderDetails; calls += "details" }
        override fun onError() { calls += "offline" }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns on timeout without failing, so the assertions that follow report the miss.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anOrderShowsItsLinesStatusGroupsAndPayment() {
        val subject = backend.state().customerId("shopper@example.com")
        // Two lines with quantities 2 and 1 that differ in the last argument (null versus "1001").
        // The details are expected to split them into a locker group and a click-and-collect
        // group.
        backend.state().addToBasket(subject, "3663602982103", 2, null)
        backend.state().addToBasket(subject, "5010212579656", 1, "1001")
        val order = backend.state().placeOrder(subject, "2026-04-02")
        // Set after placing and before loading, so the loaded details carry this locker id and its
        // looked-up city.
        order.lockerId = "KRA01M"

        component.orderDetailsUseCaseProvider().get().loadOrderDetails(callback, order.number)
        await(1)

        assertEquals(listOf("details"), calls)
        val details = loaded!!
        assertEquals(OrderStatus.SUBMITTED, details.orderStatus)
        assertEquals(listOf(2, 1), details.basket!!.basketItems.map { it.quantity })
        // The first product costs 9.5 per unit, as the history test's totals show. Two of them
        // give 19.0, so the second product's single unit makes up the remaining 18.0 of 37.0; the
        // one payment group holds the same amount.
        assertEquals(37.0, details.basket!!.totalAmount, 0.001)
        // Destructuring needs at least two groups. The locker group must come first and the
        // click-and-collect group second.
        val (locker, collect) = details.fulfilmentGroups
        assertEquals(OrderFulfilmentMethod.ORDER_COLLECTION_POINT, locker.orderFulfilmentMethod)
        assertEquals("Krakow", locker.lockerInfo?.city)
        assertEquals(OrderFulfilmentMethod.ORDER_CLICK_COLLECT, collect.orderFulfilmentMethod)
        assertEquals("City Centre", collect.storeName)
        assertEquals(37.0, details.paymentGroups.single().value.amount.toDouble(), 0.001)
    }

    @Test
    fun anUnknownOrderOrLockerIsHandled() {
        val subject = backend.state().customerId("shopper@example.com")
        backend.state().addToBasket(subject, "3663602982103", 1, null)
        val order = backend.state().placeOrder(subject, "2026-04-03")
        // A locker the points service does not know leaves the group without locker details.
        order.lockerId = "NOPE01"
        component.orderDetailsUseCaseProvider().get().loadOrderDetails(callback, order.number)
        await(1)
        // The order still loads with lockerInfo null, and single() checks that there is exactly
        // one group.
        assertEquals(null, loaded!!.fulfilmentGroups.single().lockerInfo)

        // Another customer's (or no such) order is refused: the screen leaves.
        component.orderDetailsUseCaseProvider().get().loadOrderDetails(callback, "99999999")
        // Expected to end in onFailure rather than onError, which gives "failed" as the second
        // label.
        await(2)
        assertEquals(listOf("details", "failed"), calls)
    }
}
