/*
 * Exercises the basket presenter built by the dependency graph against a local backend and records
 * what reaches the view and the navigation handler. Each test starts a fresh BackendServer and
 * points the app at it. tearDown stops the server and clears the URL property, so no later test
 * reaches a stopped server. Responses arrive asynchronously, so awaitRows polls the Robolectric
 * main looper until the view has received enough row lists. Rows accumulate, and the current
 * basket is always rows.last().
 */
package app.di.factory6

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.fendemex.basket.BasketListItem
import app.fendemex.basket.FendeMexBasketProductItem
import app.fendemex.basket.FendeMexBasketTotalItem
import app.fendemex.basket.FendeMexEmptyBasketItem
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import scanandgobasket.BasketRepository
import stubs.backend.BackendServer

/**
 * The Scan & Go basket screen's presenter as DaggerAppComponent builds it, on the real use cases
 * and the point-of-sale service: quantities change, a line is removed, removing the last line
 * voids the transaction, and checkout goes on to payment.
 */
@RunWith(AndroidJUnit4::class)
class ScanAndGoBasketPresenterTest {

    /**
     * Assigned in setUp for each test and stopped in tearDown.
     */
    private lateinit var backend: BackendServer
    /**
     * Each showBasketItems call appends one whole list, so rows.size counts refreshes and the
     * number passed to awaitRows is the count of refreshes expected so far.
     */
    private val rows = mutableListOf<List<Any>>()
    /**
     * Only five view callbacks write here, as short labels; the rest are no-ops.
     */
    private val calls = mutableListOf<String>()
    private val navigation = mutableListOf<Destination>()
    private val handler = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { navigation += destinations }
    }
    private val view = object : BasketRepository {
        override fun showDeleteSingleItemDialog(item: FendeMexBasketProductItem) {}
        override fun showDeleteAllDialog() {}
        override fun showBasketLoadError() {}
        override fun showBasketItems(items: List<BasketListItem>) { rows += items }
        override fun refreshBasket() {}
        override fun setCheckoutEnabled(isEnabled: Boolean) { calls += "has basket $isEnabled" }
        override fun showDeleteErrorMessage() { calls += "request failed" }
        override fun showBasketUpdateError() { calls += "network" }
        override fun showEmpty() {}
        override fun showBasketError() { calls += "failure" }
        override fun showTransactionExpiredDialog() { calls += "expired" }
    }

    @Before
    fun setUp() {
        // Port 0 asks for any free port. tearDown clears BackendUrl.PROPERTY to undo pointAppHere.
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls for up to ten seconds. Each pass runs queued main-looper tasks, then sleeps 20 ms so
     * background responses can arrive. The final message prints rows and calls, so a timeout shows
     * how far the flow got.
     */
    private fun awaitRows(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (rows.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("rows: $rows, calls: $calls", rows.size >= count)
    }

    /**
     * Products of the latest refresh only, skipping the total row and any other row type.
     */
    private fun products(): List<FendeMexBasketProductItem> = rows.last().filterIsInstance<FendeMexBasketProductItem>()

    @Test
    fun editTheBasketThenEmptyIt() {
        // Store 1002's session gets two items scanned before the presenter exists, so the first
        // refresh shows an already stored basket.
        val component = ScanAndGoTestAccess.startedAtStore("1002")
        ScanAndGoTestAccess.scan(component, "5012345000015")
        ScanAndGoTestAccess.scan(component, "50123452")
        val presenter = ScanAndGoTestAccess.basketPresenter(component, handler, view)

        presenter.onDismiss() // entering the screen: the rows of the stored basket
        awaitRows(1)
        // The total row first, then the products, last scanned first.
        assertTrue(rows.last()[0] is FendeMexBasketTotalItem)
        assertEquals(listOf("50123452", "5012345000015"), products().map { it.ean })

        // The first product is the last one scanned. Setting it to 4 units makes the total row
        // count 4 plus the other line's 1, giving 5.
        presenter.changeItemQuantity(products()[0], 4)
        awaitRows(2)
        assertEquals(4, products()[0].quantity)
        assertEquals(5, (rows.last()[0] as FendeMexBasketTotalItem).itemCount)

        // Selecting a product removes its line, leaving only the other EAN in the next refresh.
        presenter.onSelect(products()[1]) // delete the drill
        awaitRows(3)
        assertEquals(listOf("50123452"), products().map { it.ean })

        // Removing the only line leaves a single empty-basket row instead of a total row, and the
        // latest view label reports checkout disabled.
        presenter.onSelect(products()[0]) // the last line: the whole transaction is voided
        awaitRows(4)
        assertTrue(rows.last().single() is FendeMexEmptyBasketItem)
        assertEquals("has basket false", calls.last())

        // Asserted straight away with no wait, so this navigation happens synchronously.
        presenter.navigateToHome()
        assertEquals(Destination.FendeMexPayment, navigation.last())
    }
}
