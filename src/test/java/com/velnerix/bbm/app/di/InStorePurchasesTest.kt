/*
 * Drives the in-store purchase list and receipt presenters, built on use cases from a test
 * DaggerAppComponent, against a BackendServer started on a free port before each test. The fake
 * screens and navigation handler record each callback as a short label in calls, shown items in
 * shown, the opened receipt in details and navigation targets in destinations. Tests can therefore
 * assert both the order of screen calls and their data. The presenters deliver results
 * asynchronously, so await idles the Robolectric main looper until enough labels have arrived.
 * signIn must run before a presenter is built, so its use cases find stored tokens and, when
 * given, a saved card.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.transaction.view.TransactionView
import app.transactiondetails.presenter.TransactionDetailsPresenter
import app.transactions.TransactionItemPresenter
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import transactionscontract.TransactionsView

/**
 * In-store purchases: TransactionItemPresenter pages the receipts of the signed-in customer's club
 * card (TransactionHistoryUseCase) and TransactionDetailsPresenter shows one receipt
 * (TransactionDetailsUseCaseImpl), on the use cases DaggerAppComponent provides, against the
 * backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class InStorePurchasesTest {

    /**
     * One label per recording view callback, in arrival order. Tests compare the whole list or
     * index into it, so making another callback record a label changes the expected lists.
     */
    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<Any>()
    private var details: TransactionDetails? = null

    /**
     * Only callbacks that add a label count toward await. The empty ones, such as hideLoading or
     * showList, leave no trace and cannot be waited on.
     */
    private val listScreen = object : TransactionsView {
        override fun hideLoading() {}
        override fun showEmpty() {}
        override fun showList() {}
        override fun setItems(items: List<Any>) { shown.addAll(items); calls += "items" }
        override fun showNoItems() { calls += "noItems" }
        override fun showPage(items: List<Any>) { shown.addAll(items); calls += "page" }
        override fun showLoadingMore() {}
        override fun hideLoadingMore() {}
        override fun showRetry() { calls += "retry" }
        override fun showErrorState() { calls += "networkError" }
        override fun navigateHome() { calls += "failed" }
        override fun navigateBack() { calls += "offline" }
    }

    private val detailsScreen = object : TransactionView {
        override fun showTransaction(details: TransactionDetails) { this@InStorePurchasesTest.details = details; calls += "receipt" }
        override fun navigateHome() { calls += "home" }
        override fun navigateBack() { calls += "back" }
        override fun hideLoading() {}
        override fun showEmpty() {}
    }

    private val destinations = mutableListOf<Destination>()
    /**
     * The vararg is spread into destinations, so one navigate call with two targets adds two
     * entries.
     */
    private val navigation = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) {
            this@InStorePurchasesTest.destinations += destinations
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The callback handed to TestComponents.create receives a Context and turns on the global
        // CIAM setting in the persisted config.
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears BackendUrl.PROPERTY after the server stops, so the next test's setUp starts
        // without this test's value.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn(email: String, card: String?) {
        // Signs in against the backend and blocks for the first emission. Storing the returned
        // tokens on the next line is what makes later use-case requests signed in.
        val user = component.authRepositoryProvider().get().authenticate(email, "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // With a null card no customer data is saved. The second test relies on this for its
        // customer without a card.
        if (card != null) {
            component.gciCustomerDataSourceProvider().get()
                .saveCustomerData(CustomerData(loyaltyMembershipNumber = card)).toBlocking().first()
        }
    }

    /**
     * Polls until calls holds at least size entries or 10 seconds pass, idling the main looper
     * each round so posted results reach the screens. It returns quietly on timeout and leaves the
     * failure to the following assertion.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun receiptsOfMyCardArePagedAndOneOpensWithItsLinesAndVat() {
        signIn("shopper@example.com", "6356660000000017")
        // Adds eleven receipts for the card at store 1001. Receipt i is dated on day i+1 and buys
        // i+1 units of a single product, so the last one added has 11 units.
        repeat(11) { i ->
            backend.state().addTransaction("6356660000000017", "1001", "2026-03-%02d".format(i + 1), mapOf("3663602982103" to i + 1))
        }
        val list = TransactionItemPresenter(listScreen, component.transactionHistoryUseCaseProvider().get(), navigation)

        // loadItems is expected to produce "items" and onStart then "page". Each await waits for
        // the next label.
        list.loadItems()
        await(1)
        list.onStart()
        await(2)
        assertEquals(listOf("items", "page"), calls)
        val receipts = shown.map { it as TransactionsHistoryItemData }
        assertEquals(11, receipts.size)
        assertEquals("City Centre", receipts[0].store)
        // The first listed receipt is the 11-unit one: 11 × 9.5 = 104.5. This means the list is
        // expected newest first.
        assertEquals(11 * 9.5, receipts[0].amount, 0.001)
        // Only the date part before " - " is checked, in day/month/two-digit-year form.
        assertEquals("11/03/26", receipts[0].purchaseDate.substringBefore(" - "))

        // Passing a transaction ID to onQueryChanged is expected to navigate to exactly one
        // TransactionDetails2 for that ID.
        list.onQueryChanged(receipts[0].transactionID)
        assertEquals(listOf<Destination>(Destination.TransactionDetails2(receipts[0].transactionID)), destinations)

        // Calling showError with the ID is what loads the receipt here. On success detailsScreen
        // records "receipt" as the third label.
        TransactionDetailsPresenter(detailsScreen, component.transactionDetailsUseCaseProvider().get(), navigation)
            .showError(receipts[0].transactionID)
        await(3)
        assertEquals("receipt", calls[2])
        val receipt = details!!
        assertEquals(receipts[0].transactionNumber, receipt.orderNumber)
        assertEquals(listOf(11), receipt.lineItems.map { it.quantity })
        assertEquals("3663602982103", receipt.lineItems[0].fullProduct?.ean)
        // The VAT is expected to be gross minus gross/1.2: 104.5 − 87.08 ≈ 17.42, checked to
        // within 0.01.
        assertEquals(104.5 - 104.5 / 1.2, receipt.totalTaxAmount, 0.01)
        assertEquals("6356660000000017", receipt.loyaltyMembershipNumber)
    }

    @Test
    fun noCardGivesNoReceiptsAndAnotherCustomersReceiptIsRefused() {
        // This receipt belongs to another card and is added before anyone signs in. Its returned
        // number is later used as the ID to open.
        val number = backend.state().addTransaction("6356660000000025", "1002", "2026-02-01", mapOf("3663602431090" to 1))

        // A customer without a card: an empty list, no request for another card's receipts.
        signIn("shopper@example.com", null)
        TransactionItemPresenter(listScreen, component.transactionHistoryUseCaseProvider().get(), navigation).loadItems()
        await(1)
        // With no card, the list presenter only reports showNoItems and never shows items or a
        // page.
        assertEquals(listOf("noItems"), calls)

        // The other customer's receipt is not found for this one: the details screen leaves.
        TransactionDetailsPresenter(detailsScreen, component.transactionDetailsUseCaseProvider().get(), navigation)
            .showError(number)
        await(2)
        // The refused receipt makes the details presenter call navigateHome, labelled "home",
        // instead of showTransaction.
        assertEquals(listOf("noItems", "home"), calls)
    }
}
