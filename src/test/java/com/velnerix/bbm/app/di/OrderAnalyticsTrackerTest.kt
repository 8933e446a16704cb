/*
 * Feeds bridge value maps into the order analytics tracker built from a fresh test component. It
 * checks the events the tracker emits, captured in order by a recording EventListener. No backend
 * is involved: tracker() builds a new component on each call, and values() wraps pairs into
 * BridgeValues. Each test asserts on the captured event names, types, trackers, payload and
 * params.
 */
package com.velnerix.bbm.app.di

import analytics.tracking.EventListener
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import bbm.checkout.web.analytics.OrderAnalyticsTracker
import model.BridgeValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Track the completed order from the web checkout's bridge values (OrderAnalyticsTracker with the
 * app's settings and its webhook logger): every payload is a Tealium event; the completed order
 * adds the validated order, the purchase and the AppsFlyer order with its products.
 */
@RunWith(AndroidJUnit4::class)
class OrderAnalyticsTrackerTest {

    private val events = mutableListOf<AnalyticsEvent>()

    private fun tracker(): OrderAnalyticsTracker = TestComponents.create()
        .orderAnalyticsTracker(object : EventListener { override fun track(event: AnalyticsEvent) { events += event } })

    private fun values(vararg pairs: Pair<String, Any?>) = BridgeValues().apply { putAll(pairs) }

    @Test
    fun aCheckoutStepIsOnlyAScreenView() {
        // Only a page name and a checkout step are given. Exactly one screen-display event is
        // expected, named after basicPageName and sent to the TEALIUM provider alone.
        tracker().track(values("basicPageName" to "checkout:delivery", "checkoutStep" to "2"))
        assertEquals(1, events.size)
        assertEquals("checkout:delivery", events[0].eventName)
        assertEquals(AnalyticsEventType.SCREEN_DISPLAYED, events[0].type)
        assertEquals(setOf(AnalyticsProvider.TEALIUM), events[0].trackers)
    }

    @Test
    fun theCompletedOrderIsTrackedWithItsProducts() {
        tracker().track(values("basicPageName" to "checkout:confirmation", "event" to "checkout:orderComplete",
            "prodName" to listOf("Claw hammer", "Drill"), "prodEan" to listOf("3663602982103", "3663602431090"),
            "prodQuantity" to listOf("2", "1"), "prodPrice" to listOf("9.50", "59.00"),
            "prodFulfillmentType" to listOf("HOME_DELIVERY"), "transactionTotalDiscountExVat" to "65.0"))
        // Expected order: the screen view, then "validated_order", "purchased" and a second
        // "validated_order". The last of these is the one checked for products.
        assertEquals(listOf("checkout:confirmation", "validated_order", "purchased", "validated_order"), events.map { it.eventName })
        // The purchase payload is the transactionTotalDiscountExVat value passed through unchanged
        // as a string.
        assertEquals("65.0", events[2].payload)
        val appsFlyer = events[3]
        assertEquals(setOf(AnalyticsProvider.APPSFLYER), appsFlyer.trackers)
        // List values are joined with commas and no spaces. transaction_amount_details carries the
        // source key's name, not its value.
        assertEquals("Claw hammer,Drill", appsFlyer.params["product_name"])
        assertEquals("transactionTotalDiscountExVat", appsFlyer.params["transaction_amount_details"])
    }

    @Test
    fun anOrderWithoutAFulfilmentOptionSendsNoPurchase() {
        // Without the product and fulfilment keys, only the screen view is emitted.
        tracker().track(values("basicPageName" to "checkout:confirmation", "event" to "checkout:orderComplete"))
        assertEquals(listOf("checkout:confirmation"), events.map { it.eventName })
    }
}
