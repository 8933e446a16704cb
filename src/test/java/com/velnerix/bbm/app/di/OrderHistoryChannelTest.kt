/*
 * Builds MyOrdersPresenter by hand from component parts and drives it against a local backend. The
 * parts are a page use case over the channel repository and scheduler, a screen tracker whose
 * events go into tracked, and a navigation handler that collects destinations. setUp builds the
 * presenter before any sign-in. The tests rely on tokens stored, or later cleared, in the
 * preferences manager taking effect at load time. Orders are placed on the backend, presenter
 * methods are called, and the main looper is idled until the recording Screen has enough calls.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent
import app.analytics.myorders.MyOrdersScreenTracker
import app.base.injection.InjectingApplication
import app.listing.ListScreenView
import app.myorders.presenter.MyOrdersPresenter
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryPageUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Online order history: MyOrdersPresenter pages the signed-in customer's orders through
 * OrderHistoryPageUseCase and the channel repository (as DaggerAppComponent provides it) from the
 * backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class OrderHistoryChannelTest {

    /** Records what the presenter asks of the list screen. */
    private class Screen : ListScreenView {
        /**
         * Labels compared as lists. Several callbacks record nothing and so never count towards
         * await.
         */
        val calls = mutableListOf<String>()
        /**
         * Mirrors the list contents: setItems replaces them and showPage appends to them.
         */
        val shown = mutableListOf<Any>()
        override fun hideLoading() {}
        override fun showEmpty() {}
        override fun showList() { calls += "list" }
        override fun setItems(items: List<Any>) { shown.clear(); shown.addAll(items); calls += "items" }
        override fun showNoItems() { calls += "noItems" }
        override fun showPage(items: List<Any>) { shown.addAll(items); calls += "page" }
        override fun showLoadingMore() {}
        override fun hideLoadingMore() { calls += "noMore" }
        override fun showRetry() { calls += "retry" }
        override fun showErrorState() { calls += "networkError" }
        /**
         * These two append "failed" and "offline". The tests match those labels, not the method
         * names.
         */
        override fun navigateHome() { calls += "failed" }
        override fun navigateBack() { calls += "offline" }
        override fun showListHeader() {}
        override fun hideListHeader() {}
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val screen = Screen()
    private val destinations = mutableListOf<Destination>()
    private val tracked = mutableListOf<AnalyticsEvent>()
    private lateinit var presenter: MyOrdersPresenter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        val useCase = OrderHistoryPageUseCase(component.channelRepositoryProvider().get(), component.schedulerProvider().get())
        val tracker = MyOrdersScreenTracker(object : EventListener {
            override fun track(event: AnalyticsEvent) { tracked += event }
        }, component.originLinkTrackerProvider().get())
        val navigation = object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) {
                this@OrderHistoryChannelTest.destinations += destinations
            }
        }
        presenter = MyOrdersPresenter(screen, useCase, tracker, navigation)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    /**
     * Order i, counting from 0, gets i + 1 units, so later orders hold more units. At 9.5 per
     * unit, eleven orders range from 9.5 to 104.5.
     */
    private fun placeOrders(count: Int) {
        val subject = backend.state().customerId("shopper@example.com")
        repeat(count) { i ->
            backend.state().addToBasket(subject, "3663602982103", i + 1, null)
            backend.state().placeOrder(subject, "2026-01-%02d".format(i + 1))
        }
    }

    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun ordersArePagedNewestFirstAndOpenTheirDetails() {
        signIn()
        placeOrders(11)

        // The first page should produce showList and then setItems, recorded as "list" and
        // "items".
        presenter.loadItems()
        await(2)
        assertEquals(listOf("list", "items"), screen.calls)
        // The first-page load tracks the orders screen.
        assertEquals("MyOrders", tracked.single().params["basicPageName"])
        val first = screen.shown.map { it as OrderSummary }
        // Ten of the eleven orders are on the first page, newest first. The first row is therefore
        // the eleventh order, with 11 units, giving 11 × 9.5 = 104.5.
        assertEquals(10, first.size)
        assertEquals(OrderStatus.SUBMITTED, first[0].orderStatus)
        assertEquals(11 * 9.5, first[0].orderAmount, 0.001)

        // A full first page means more may follow: the next start asks for page 2.
        presenter.onStart()
        await(3)
        assertEquals("page", screen.calls[2])
        assertEquals(11, screen.shown.size)
        assertEquals(9.5, (screen.shown.last() as OrderSummary).orderAmount, 0.001)

        // Expected to navigate to OrderDetails2 for that number straight away, since no await
        // precedes the check.
        presenter.onQueryChanged(first[0].orderNumber)
        assertEquals(listOf<Destination>(Destination.OrderDetails2(first[0].orderNumber)), destinations)
    }

    @Test
    fun noOrdersShowsTheEmptyListAndAFailedFirstPageLeaves() {
        signIn()
        // No orders have been placed, so the empty first page should record only "noItems".
        presenter.loadItems()
        await(1)
        assertEquals(listOf("noItems"), screen.calls)

        // Without a customer token the backend refuses the history (401).
        component.preferencesManagerProvider().get().storeRegisteredTokens(null, null, 0)
        // Cleared so that await(1) waits for the new call instead of returning at once on the
        // earlier one.
        screen.calls.clear()
        presenter.loadItems()
        await(1)
        // A failed first page should end in navigateHome, whose label is "failed".
        assertEquals(listOf("failed"), screen.calls)
    }
}
