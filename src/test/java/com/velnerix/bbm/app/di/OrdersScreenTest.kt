/*
 * Runs the order history and in-store purchase fragments inside the Robolectric app against a
 * local backend seeded with orders and card transactions. The fragments are either hosted alone in
 * a bare HostActivity or reached through the app shell. setUp signs in, saves customer data
 * carrying the card number the seeded transactions use, and turns off the show_download_invoice
 * remote config flag. tearDown destroys the hosts, idles the looper, turns the flag back on and
 * stops the server. The helpers look only at shown views: rows lays a list out at a fixed size,
 * scrollOrdersToEnd finds a list by its adapter type, and rowColours reads one row's text colours.
 * Tests click rows, check the destinations or screens that follow, and print visible texts.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarView
import bbm.orderhistory.details.view.OrderDetailsFragment
import bbm.orderhistory.history.view.OrderHistoryFragment
import bbm.orderhistory.list.OrderHistoryAdapter
import bbm.transaction.transactionDetails.view.TransactionDetailsFragment
import bbm.transaction.transactions.view.TransactionsHistoryFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import productlist.ProductListAdapter
import stubs.backend.BackendServer

/**
 * The signed-in customer's online orders (OrderHistoryFragment) and in-store purchases
 * (TransactionsHistoryFragment), joined in the running app: pages, a row opens its details.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class OrdersScreenTest {

    /**
     * Implements the navigation and toolbar callback interfaces. It records every navigation
     * request and ignores the toolbar callbacks.
     */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2, ToolbarView.ToolbarListener {
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate, so it is in place when the
            // activity and its fragments inflate views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) {
            this.destinations += destinations
        }

        override fun onBack() {}
        override fun navigateBack() {}
        override fun onSearch(str: String) {}
        override fun onSubmit(str: String) {}
    }

    private lateinit var backend: BackendServer
    private lateinit var subject: String
    private val opened = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val component = TestComponents.create { ConfigPersistentRepositoryImpl(it).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        component.gciCustomerDataSourceProvider().get().saveCustomerData(CustomerData(loyaltyMembershipNumber = CARD)).toBlocking().first()
        subject = backend.state().customerId("shopper@example.com")
        // The list without the invoices' note above it.
        FirebaseRemoteConfig.getInstance().apply { publish("show_download_invoice", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        // Hosts are destroyed and the looper idled first, so their pending work ends before the
        // flag is restored and the server stops.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRemoteConfig.getInstance().apply { publish("show_download_invoice", true); fetch(0); activate() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(fragment: Fragment): HostActivity {
        // setup() takes the activity to resumed. commitNow adds the fragment synchronously, so its
        // views exist when open returns.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get()
    }

    /**
     * Same polling as in the activity test: settle, check, sleep 20 ms, and throw after ten
     * seconds.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun rows(activity: HostActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measures and lays out at 1080 by 1920 pixels so that the RecyclerView creates child
        // views. Only rows that fit within that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun ordersListAndOneOpens() {
        repeat(2) { i ->
            backend.state().addToBasket(subject, "3663602982103", i + 1, null)
            backend.state().placeOrder(subject, "2026-01-%02d".format(i + 1))
        }
        val activity = open(OrderHistoryFragment.newInstance(true))
        awaitUntil("the orders") { activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }
        println(StartRun.visibleTexts(activity))
        // The row click is expected to navigate rather than open the details itself. The single
        // destination supplies the order number for a second host showing the details fragment.
        rows(activity)[0].performClick()
        val order = activity.destinations.single() as Destination.OrderDetails2

        val details = open(OrderDetailsFragment.newInstance(order.orderNumber))
        // Counts as 0 while the list or its adapter is missing, so polling continues until rows
        // exist.
        awaitUntil("the order's rows") { (details.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        rows(details)
        println(StartRun.visibleTexts(details))
    }

    @Test
    fun purchasesListAndOneOpens() {
        // One transaction for the card saved in setUp, with two units of one product.
        backend.state().addTransaction(CARD, "1001", "2026-03-01", mapOf("3663602982103" to 2))
        val activity = open(TransactionsHistoryFragment.newInstance(true))
        awaitUntil("the receipts") { activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 1 }
        println(StartRun.visibleTexts(activity))
        rows(activity)[0].performClick()
        val receipt = activity.destinations.single() as Destination.TransactionDetails2

        val details = open(TransactionDetailsFragment.newInstance(receipt.transactionID))
        // The receipt counts as loaded once R.id.content is visible.
        awaitUntil("the receipt") { details.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        println(StartRun.visibleTexts(details))
    }

    /** Scrolls the shown list of orders (or of these rows) to its last row; the number of its rows. */
    private fun scrollOrdersToEnd(activity: Activity, rows: Class<*> = OrderHistoryAdapter::class.java): Int {
        // Walks shown views depth first and returns the first RecyclerView whose adapter is of the
        // given type. Hidden tabs and screens underneath are skipped.
        fun find(view: View): RecyclerView? = when {
            !view.isShown -> null
            view is RecyclerView && rows.isInstance(view.adapter) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val list = find(activity.window.decorView) ?: throw AssertionError("no orders shown: ${StartRun.visibleTexts(activity)}")
        // Scrolling to the last row lets the list request its next page. settle runs the resulting
        // work before the count is read.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartRun.settle()
        return list.adapter!!.itemCount
    }

    private fun shown(activity: Activity, text: String) = text in StartRun.visibleTexts(activity)

    /** The text colours of the shown list row that shows this text, by text. */
    private fun rowColours(activity: Activity, text: String): Map<String, Int> {
        // Collects shown TextViews in depth-first order.
        fun texts(view: View): List<TextView> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The first shown TextView whose text matches exactly; first() throws if there is none.
        var row: View = texts(activity.window.decorView).first { it.text.toString() == text }
        // Climbs to the RecyclerView's direct child, the whole row, so that sibling texts in that
        // row are included.
        while (row.parent !is RecyclerView) row = row.parent as View
        // If a row repeats a text, associate keeps the colour of the last TextView with that text.
        return texts(row).associate { it.text.toString() to it.currentTextColor }
    }

    /**
     * Order rows are recognised by this prefix. With twelve orders they run from "Order 70000001"
     * to "Order 70000012".
     */
    private fun orderRows(activity: Activity) = StartRun.visibleTexts(activity).filter { it.startsWith("Order 700000") }

    /**
     * From the shell, the signed-in customer's Account, its purchases row: twelve orders come in
     * two pages as the list is scrolled to its end (the empty third page ends the paging and keeps
     * the rows); back from an order's details and from a receipt's details, the lists show their
     * rows again.
     */
    @Test
    fun fromTheShellTheListsPageAndShowTheirRowsAgainBackFromTheDetails() {
        // Twelve one-unit orders. The newest, "Order 70000012", heads the first page, and the
        // oldest only appears on the second.
        repeat(12) { i ->
            backend.state().addToBasket(subject, "3663602982103", 1, null)
            backend.state().placeOrder(subject, "2026-01-%02d".format(i + 1))
        }
        // Two receipts for the card, expected to show as "#T0017-1" and "#T0017-2".
        backend.state().addTransaction(CARD, "1001", "2026-03-01", mapOf("3663602982103" to 2))
        backend.state().addTransaction(CARD, "1002", "2026-03-05", mapOf("3663602982103" to 1))
        // The app starts with the session setUp signed in, as a returning customer's does.
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Account")
        StartRun.awaitUntil("the signed-in account") { shown(shell, "shopper@example.com") }
        ClubCardTypingScreenTest.tap(shell, R.id.item5)
        StartRun.awaitUntil("the first page of orders") { shown(shell, "Order 70000012") }
        println(StartRun.visibleTexts(shell))
        // A Submitted order's row: "Submitted" in the theme's active colour, the later steps inactive.
        val steps = rowColours(shell, "Order 70000012")
        val inactive = shell.getColor(R.color.status_inactive)
        // Expects the active colour on "Submitted" and the inactive colour on both later steps.
        // Both colours are resolved ints from the colour resources.
        assertEquals(listOf(shell.getColor(R.color.bbm_primary), inactive, inactive), listOf("Submitted", "Processing", "Dispatched").map { steps[it] })

        // Each poll scrolls to the end first, so pages keep being requested until the oldest order
        // shows.
        StartRun.awaitUntil("the second page of orders") { scrollOrdersToEnd(shell); shown(shell, "Order 70000001") }
        // Scrolled on to the end: the third page is empty, and the twelve rows stay.
        repeat(20) { scrollOrdersToEnd(shell); Thread.sleep(20) }
        println(StartRun.visibleTexts(shell))
        assertEquals(12, scrollOrdersToEnd(shell))
        assertTrue(StartRun.visibleTexts(shell).toString(), shown(shell, "Order 70000001"))

        StartRun.clickText(shell, "Order 70000001")
        // Waits both for a product name from the details and for the neighbouring order row to be
        // gone, so that the list has been replaced.
        StartRun.awaitUntil("the order's details") { shown(shell, "Claw hammer 16oz") && !shown(shell, "Order 70000002") }
        // A line without a seller has no "Contact seller"; the payment row's amount has two decimals.
        assertTrue(StartRun.visibleTexts(shell).toString(), !shown(shell, "Contact seller"))
        // Finds the details' line list by its adapter type and scrolls it so that the payment row
        // is shown.
        scrollOrdersToEnd(shell, ProductListAdapter::class.java)
        // Index 1 of the row with "Card" is its amount. The pattern requires the pound sign, whole
        // units and exactly two decimals.
        assertTrue(StartRun.rowTexts(shell, "Card").toString(), StartRun.rowTexts(shell, "Card")[1].matches(Regex("£\\d+\\.\\d\\d")))
        shell.onBackPressed()
        // The list comes back where it was left, its rows loaded again.
        StartRun.awaitUntil("the orders again") { orderRows(shell).isNotEmpty() }
        println(StartRun.visibleTexts(shell))
        // The count must be back to twelve, so both pages have loaded again, not just the first.
        StartRun.awaitUntil("all twelve orders again") { scrollOrdersToEnd(shell) == 12 && shown(shell, "Order 70000001") }

        StartRun.clickText(shell, "In-store purchases")
        StartRun.awaitUntil("the receipts") { shown(shell, "#T0017-2") && shown(shell, "#T0017-1") }
        StartRun.clickText(shell, "#T0017-1")
        StartRun.awaitUntil("the receipt's details") { shown(shell, "Claw hammer 16oz") && !shown(shell, "#T0017-2") }
        shell.onBackPressed()
        // Both receipts must show again after returning from a receipt's details.
        StartRun.awaitUntil("the receipts again") { shown(shell, "#T0017-2") && shown(shell, "#T0017-1") }
        println(StartRun.visibleTexts(shell))
        StartRun.clickText(shell, "Online orders")
        // Switching back to the orders tab must show order rows again.
        StartRun.awaitUntil("the orders on their tab again") { orderRows(shell).isNotEmpty() }
    }

    private companion object {
        const val CARD = "6356660000000017"
    }
}
