/*
 * Drives the Scan & Go use cases from the DI component against the stub backend's point-of-sale
 * service, without any screen. Every use case answers through a callback. Each callback appends
 * one word to events, and await(n) pumps the main looper until the log holds n entries.
 * startAtStore registers the device, logs in and loads a transaction in that order, then empties
 * the log. search and add wait for one more entry and return what their callback captured, or
 * null. Tests then compare the last entry, the shared local state and the backend's recorded
 * transaction.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning
import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveStrategy
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase
import com.velnerix.bbm.app.net.BackendUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Scan & Go's use cases as DaggerAppComponent joins them, against the point-of-sale service of the
 * backend replacement: the device registers and logs in to a workstation of the store, items are
 * looked up (with their restrictions) and added, the basket is edited, then paid at the till.
 */
@RunWith(AndroidJUnit4::class)
class ScanAndGoChannelTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * The outcome log that all callbacks share. await counts its size, and tests read its last
     * entry.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears the URL property, so that no later test points at this stopped server.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Callbacks posted to the main looper run only while it is idled here. The loop sleeps 20 ms
     * per round and stops at size entries or after 10 s. The assertion message shows the log if
     * the answer never came.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer: $events", events.size >= size)
    }

    /** Registers the device and logs in at store 1001, as the store locator does. */
    private fun startAtStore() {
        // The store id must be in the shared state before registration, which works with it.
        component.scanAndGoLocalStateProvider().get().storeId = "1001"
        component.registerDeviceUseCaseProvider().get().register(object : RegisterDeviceUseCase.RegisterDeviceCallback {
            override fun onSuccess() { events += "registered" }
            override fun onError(throwable: Throwable) { events += "register failed" }
        })
        // Each step waits for its own answer before the next one starts, because login needs the
        // registration and the transaction needs the login.
        await(1)
        component.deviceRegistrationStatusUseCaseProvider().get().checkStatus(object : DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback {
            // The use case names the logged-in outcome onNotRegistered and every failure onRegistered.
            override fun onRegistered() { events += "login failed" }
            override fun onNotRegistered() { events += "logged in" }
        })
        await(2)
        // Loads the store's active transaction; onScanSuccess means it is there to add items to.
        component.activeTransactionUseCaseProvider().get().scanBarcode(object : BarcodeScanning.BarcodeScanningCallback {
            override fun onScanSuccess() { events += "transaction loaded" }
            override fun onScanFailure() { events += "transaction failed" }
        })
        await(3)
        // A failure at any step shows up here as a different word in the list.
        assertEquals(listOf("registered", "logged in", "transaction loaded"), events)
        // Emptied so that the tests' await(events.size + 1) and events.last() see only their own
        // outcomes.
        events.clear()
    }

    private fun search(ean: String): ItemLookupResponseResult? {
        // Set only by onResult, so an error or a not-found result returns null.
        var found: ItemLookupResponseResult? = null
        component.itemSearchUseCaseProvider().get().searchItem(ean, object : ItemSearchUseCase.ItemSearchCallback {
            override fun onResult(results: ItemLookupResponseResult) { found = results; events += "found" }
            override fun onError() { events += "error" }
            override fun onNotFound() { events += "not found" }
        })
        // Any one of the three outcomes ends the wait.
        await(events.size + 1)
        return found
    }

    private fun add(item: ItemLookup): FendeMexBasket? {
        // Stays null unless onProductAdded ran.
        var added: FendeMexBasket? = null
        component.fendeMexAddToBasketUseCaseProvider().get().addToBasket(item, object : AddToBasket.AddToBasketCallback {
            override fun onProductAdded(product: FendeMexBasketProduct, basket: FendeMexBasket) { added = basket; events += "added" }
            override fun onFailure() { events += "add failed" }
            override fun onLookupFailed() { events += "transaction closed" }
        })
        await(events.size + 1)
        return added
    }

    @Test
    fun scanEditAndPayAtTheTill() {
        startAtStore()
        val state = component.scanAndGoLocalStateProvider().get()
        // The workstation id that login stores carries the store id, 1001.
        assertTrue(state.workstationId.startsWith("SNG-1001-"))
        assertTrue(state.operatorId.isNotEmpty())

        val drill = search("5012345000015")!!.itemLookup!!
        assertEquals("Cordless drill 18V", drill.productLongDescription)
        // The first add's result is ignored; only the second basket is checked.
        add(drill)
        val twice = add(drill)!!
        // The second scan of the same EAN raises the line's quantity.
        assertEquals(2, twice.itemCount)
        assertEquals(1, twice.productsList!!.size)
        // A total of 98.0 for quantity 2 gives a line price of 49.0.
        assertEquals(98.0, twice.total!!, 0.001)

        // Takes the callback first, then the basket line and the new quantity, 3.
        component.changeProductCountUseCaseProvider().get().changeProductCount(object : ChangeProductCount.ChangeProductCountCallback {
            override fun onCountChanged(basket: FendeMexBasket, product: FendeMexBasketProduct?, quantity: Int) { events += "count ${basket.itemCount}" }
            override fun onNetworkError() { events += "network" }
            override fun onFailure() { events += "count failed" }
            override fun onLookupFailed() { events += "transaction closed" }
        }, state.basket!!.productsList!![0], 3)
        await(events.size + 1)
        assertEquals("count 3", events.last())

        // Read before checkout, so that the backend's record of this transaction can be looked up
        // afterwards.
        val transactionId = state.transactionId!!
        // processCheckout is a suspend function; runBlocking waits for its answer.
        val payment = runBlocking { component.paymentInformationUseCaseProvider().get().processCheckout() }
        // 3 × 49.0 = 147.0, so the new quantity reached the till service.
        assertEquals(147.0, payment.totalAmount!!, 0.001)
        // After checkout the backend holds the transaction as Suspended.
        assertEquals("Suspended", backend.state().scanAndGo().status(transactionId))
        // Nothing in the basket waits for approval: no re-scan at the till.
        assertEquals(false, backend.state().scanAndGo().rescanAtTill(transactionId))

        // The backend marks the suspended transaction paid and returns true.
        assertTrue(backend.state().scanAndGo().payAtTill(transactionId))
        component.checkoutProcessingUseCaseProvider().get().checkout(object : CheckoutProcessing.CheckoutProcessingCallback {
            override fun onCheckoutComplete() { events += "in progress at the till" }
            // The till scanned the barcode (0576).
            override fun onCheckoutCancelled() { events += "paid" }
            override fun onBasketReturned() { events += "still open" }
            override fun onCheckoutFailed() { events += "unknown" }
        })
        await(events.size + 1)
        // The callback word "paid" confirms the client saw the payment.
        assertEquals("paid", events.last())
    }

    @Test
    fun expiredDeviceTokenIsRenewedThroughTheRegistration() {
        startAtStore()
        // The operator id from the first login, to compare after renewal.
        val first = component.scanAndGoLocalStateProvider().get().operatorId
        // Every access token the backend issued stops working from here on.
        backend.state().expireAccessTokens()
        // The service refuses the old token; the client registers the device again and retries.
        assertEquals("Cordless drill 18V", search("5012345000015")!!.itemLookup!!.productLongDescription)
        // After the renewal the operator id is unchanged.
        assertEquals(first, component.scanAndGoLocalStateProvider().get().operatorId)
    }

    @Test
    fun ageRestrictedBasketIsReScannedAtTheTill() {
        startAtStore()
        add(search("5012345000015")!!.itemLookup!!)
        // A drill at 49.0 and the age-restricted item from restrictionsAndRefusedItems.
        add(search("5012345000022")!!.itemLookup!!)
        val transactionId = component.scanAndGoLocalStateProvider().get().transactionId!!
        // The total asks for a deferred re-scan; the suspend for the till carries it.
        val payment = runBlocking { component.paymentInformationUseCaseProvider().get().processCheckout() }
        // 55.5 − 49.0 leaves 6.5 for the age-restricted item.
        assertEquals(55.5, payment.totalAmount!!, 0.001)
        // The backend recorded the re-scan request for this transaction.
        assertTrue(backend.state().scanAndGo().rescanAtTill(transactionId))
    }

    @Test
    fun restrictionsAndRefusedItems() {
        startAtStore()
        // An age-restricted item comes back marked so the app asks for the age check.
        assertEquals(ProductRestriction.AGE_RESTRICTION, search("5012345000022")!!.itemLookup!!.restriction)
        // Each EAN in the stub catalogue comes back with its own restriction.
        assertEquals(ProductRestriction.PRICE_PROMPT, search("5012345000039")!!.itemLookup!!.restriction)
        assertEquals(ProductRestriction.CUT_TO_SIZE, search("5012345000046")!!.itemLookup!!.restriction)
        assertEquals(ProductRestriction.QUANTITY_PROMPT, search("5012345000060")!!.itemLookup!!.restriction)
        val heater = search("5012345000053")!!.itemLookup!!
        assertEquals(ProductRestriction.WITHDRAWN_FROM_SALE, heater.restriction)
        // A withdrawn item is refused by the till service if it is sent anyway.
        add(heater)
        // onFailure, not onLookupFailed: the transaction is still open, only the item is refused.
        assertEquals("add failed", events.last())
        // A wrong check digit and a valid EAN the store does not sell: both the use case's onError,
        // which the scanner screens show as "not found".
        search("5012345000016")
        assertEquals("error", events.last())
        search("4006381333931")
        assertEquals("error", events.last())
    }

    @Test
    fun ageRestrictedLineKeepsItsCheckAndAVoidedTransactionIsClosed() {
        startAtStore()
        // The age-restricted item.
        val knife = search("5012345000022")!!.itemLookup!!
        val basket = add(knife)!!
        // The restriction from the lookup is still on the basket line.
        assertEquals(ProductRestriction.AGE_RESTRICTION, basket.productsList!![0].restriction)
        val state = component.scanAndGoLocalStateProvider().get()
        val transactionId = state.transactionId!!

        // The void strategy answers through onBasketUpdated, which logs "voided".
        component.removeFromBasketUseCaseProvider().get().removeFromBasket(RemoveStrategy.VoidTransactionStrategy,
            object : RemoveFromBasketUseCase.RemoveFromBasketCallback {
                override fun onProductRemoved(basket: FendeMexBasket, product: FendeMexBasketProduct?) { events += "removed" }
                override fun onFailure() { events += "void failed" }
                override fun onBasketUpdated(basket: FendeMexBasket?) { events += "voided" }
                override fun onRemovalRequestError() { events += "request failed" }
                override fun onLookupFailed() { events += "transaction closed" }
            })
        await(events.size + 1)
        assertEquals("voided", events.last())
        // The backend now holds the transaction as Voided.
        assertEquals("Voided", backend.state().scanAndGo().status(transactionId))
        // The voided transaction is still the stored one: the next scan is told it is closed.
        add(search("5012345000015")!!.itemLookup!!)
        assertEquals("transaction closed", events.last())
        // The id stays in local state, which is why the add above reached the closed transaction.
        assertNotNull(state.transactionId)
    }
}
