/*
 * Calls the basket use cases taken from the component, each of which reports through a callback.
 * Each callback object appends one tag to events, and the callbacks that receive a basket also
 * store it in lastBasket. After each call a test waits with await for one more event and then
 * checks it by index. So the calls run strictly one after another and the indexes match the number
 * of awaits. Some setup, such as adding lines, applying a promotion or saving for later, goes
 * straight through the channel repository or the backend state instead of a use case.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.basket.items.BasketTotalsItem
import app.basket.items.SavedForLaterHeaderItem
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketRemovalCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase
import com.velnerix.bbm.app.domain.usecase.basket.PromotionSelectionUseCase
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase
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
 * The basket screen's use cases as DaggerAppComponent joins them (BasketModule's bindings),
 * against the backend replacement: load the guest basket into its rows, change a quantity, save a
 * line for later and remove it from the saved list, delete a line; refused edits report failure.
 */
@RunWith(AndroidJUnit4::class)
class BasketScreenTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * One tag per callback, in arrival order. Tests read it by position, so each use-case call
     * must be followed by exactly one await of the next size.
     */
    private val events = mutableListOf<String>()
    /**
     * The basket last handed to any callback that carries one. It is null until the first load.
     */
    private var lastBasket: Basket? = null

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
     * Polls the main looper every 20 ms for up to 10 seconds until events has at least size
     * entries. Unlike a plain wait, it then asserts, and the events list is the failure message.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(events.toString(), events.size >= size)
    }

    /**
     * Only onBasketReceived stores the basket; both error paths record a tag and leave lastBasket
     * unchanged.
     */
    private val load = object : SingleBasketUseCase.SingleBasketCallback {
        override fun onBasketReceived(basket: Basket) {
            lastBasket = basket
            events += "received"
        }
        override fun onNetworkError() { events += "network" }
        override fun onError() { events += "error" }
    }

    /**
     * onBasketLoaded stores the basket whatever fromCache says.
     */
    private val quantity = object : BasketSelectionCallback.SelectionListener {
        override fun onSelectionNetworkError() { events += "quantity-network" }
        override fun onSelectionFailure() { events += "quantity-refused" }
        override fun onBasketLoaded(basket: Basket, fromCache: Boolean) {
            lastBasket = basket
            events += "quantity"
        }
    }

    /**
     * onRetryClicked is recorded as "saved-refused", the tag the unknown-line test expects for a
     * refused removal.
     */
    private val removal = object : BasketRemovalCallback.RemovalListener {
        override fun onRemovalNetworkError() { events += "saved-network" }
        override fun onRetryClicked() { events += "saved-refused" }
        override fun onRemovalSuccess() { events += "saved-removed" }
    }

    /**
     * onStatusLoading is recorded as "delete-network" and onStatusError as "delete-refused"; only
     * onStatusLoaded carries a basket.
     */
    private val delete = object : BasketStatusUseCase.BasketStatusCallback {
        override fun onStatusError() { events += "delete-refused" }
        override fun onStatusLoading() { events += "delete-network" }
        override fun onStatusLoaded(basket: Basket, refreshed: Boolean) {
            lastBasket = basket
            events += "deleted"
        }
    }

    @Test
    fun guestViewsAndEditsTheBasket() {
        // An empty basket is loaded after the anonymous sign-in and shows the large empty state.
        component.singleBasketUseCaseProvider().get().execute(load)
        await(1)
        assertEquals("received", events[0])
        assertTrue(lastBasket!!.basketItems.isEmpty())

        val channel = component.channelRepositoryProvider().get()
        // The first add's result is unused. The second add's result must list at least two items,
        // or the destructuring below throws.
        channel.addToBasket(listOf(BasketProduct(2, "3663602982103")), "1001").toBlocking().first()
        val added = channel.addToBasket(listOf(BasketProduct(1, "5010212579656")), "1001").toBlocking().first()
        // Takes the first two line ids in the order the add returned them.
        val (first, second) = added.basketItems.map { it.id }

        component.singleBasketUseCaseProvider().get().execute(load)
        await(2)
        // 2 hammers + 1 of the other product = 3.
        assertEquals(3, lastBasket!!.totalQuantity)
        val rows = component.basketListMapperProvider().get().mapBasket(lastBasket!!)
        // Both lines map to rows; other rows, such as the totals row, carry other ids.
        assertEquals(2, rows.count { it.itemId == first || it.itemId == second })
        assertTrue(rows.any { it is BasketTotalsItem })

        // The first line goes from 2 to 4, so the total becomes 4 + 1 = 5.
        component.basketQuantityUseCaseProvider().get().selectBasketItem(first, 4, quantity)
        await(3)
        assertEquals("quantity", events[2])
        assertEquals(5, lastBasket!!.totalQuantity)

        // A line saved for later leaves the basket; the list shows it under its header.
        assertTrue(backend.state().saveForLater(second))
        // Saving for later was done in the backend state, so a fresh load is needed to see it.
        component.singleBasketUseCaseProvider().get().execute(load)
        await(4)
        // single() also checks that exactly one line is in the saved list.
        assertEquals(second, lastBasket!!.savedForLaterItems.single().itemId)
        assertTrue(component.basketListMapperProvider().get().mapBasket(lastBasket!!).any { it is SavedForLaterHeaderItem })
        component.savedForLaterRemovalUseCaseProvider().get().removeItem(second, removal)
        await(5)
        assertEquals("saved-removed", events[4])

        // The second line was moved to the saved list and then removed, so deleting the first line
        // should leave basketItems empty.
        component.deleteBasketItemUseCaseProvider().get().fetchBasketStatus(first, delete)
        await(6)
        assertEquals("deleted", events[5])
        assertTrue(lastBasket!!.basketItems.isEmpty())
    }

    @Test
    fun editsOfUnknownLinesAreRefused() {
        component.singleBasketUseCaseProvider().get().execute(load)
        await(1)
        // An id that no line has; each refused edit still adds exactly one event, so the indexes
        // keep stepping by one.
        component.basketQuantityUseCaseProvider().get().selectBasketItem("L-none", 2, quantity)
        await(2)
        assertEquals("quantity-refused", events[1])
        component.savedForLaterRemovalUseCaseProvider().get().removeItem("L-none", removal)
        await(3)
        assertEquals("saved-refused", events[2])
        component.deleteBasketItemUseCaseProvider().get().fetchBasketStatus("L-none", delete)
        await(4)
        assertEquals("delete-refused", events[3])
    }

    @Test
    fun aPromotionOnTheBasketIsRemovedOnce() {
        component.singleBasketUseCaseProvider().get().execute(load)
        await(1)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()
        // The id comes from the load before the line was added; the add's own result is not used.
        val basketId = lastBasket!!.basketId
        component.basketRepositoryProvider().get()
            .applyPromotion(basketId, PromotionType.VOUCHER, "SAVE10", null, null, null, null).await()
        val removal = object : PromotionSelectionUseCase.PromotionSelectionCallback {
            override fun onPromotionRemoved() { events += "promotion-removed" }
            override fun onPromotionNetworkError() { events += "promotion-network" }
            override fun onPromotionError() { events += "promotion-refused" }
        }
        // The first removal finds the voucher applied above and reports events[1].
        component.removePromotionUseCaseProvider().get().selectPromotion(basketId, "SAVE10", PromotionType.VOUCHER, removal)
        await(2)
        assertEquals("promotion-removed", events[1])
        // Gone already: the second removal is refused.
        component.removePromotionUseCaseProvider().get().selectPromotion(basketId, "SAVE10", PromotionType.VOUCHER, removal)
        await(3)
        assertEquals("promotion-refused", events[2])
    }

    @Test
    fun discountsAreAppliedToTheBasketOrRefused() {
        component.singleBasketUseCaseProvider().get().execute(load)
        await(1)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()
        val discount = object : ApplyDiscountUseCase.ApplyDiscountCallback {
            override fun onDiscountApplied(promotionType: PromotionType, code: String?) {
                events += "applied:$promotionType:$code"
            }
            override fun onDiscountError(errorType: ApplyDiscountUseCase.ApplyDiscountErrorType,
                                         promotionType: PromotionType, code: String?) {
                events += "refused:$errorType:$code"
            }
        }
        // An unknown voucher is refused with error type HTTP, and the callback passes the code
        // back.
        component.applyDiscountUseCaseProvider().get()
            .applyDiscount(PromotionType.VOUCHER, "NOPE", null, discount, null, null, null)
        await(2)
        assertEquals("refused:HTTP:NOPE", events[1])
        component.applyDiscountUseCaseProvider().get()
            .applyDiscount(PromotionType.VOUCHER, "SAVE10", null, discount, null, null, null)
        await(3)
        assertEquals("applied:VOUCHER:SAVE10", events[2])
        // A discount card needs the name on it.
        component.applyDiscountUseCaseProvider().get()
            .applyDiscount(PromotionType.DISCOUNT, "6338200000000001", null, discount, "SOMEONE ELSE", "12", "2099")
        await(4)
        // For DISCOUNT the callback's code is null, as the expected tags show, so the card number
        // never appears in events.
        assertEquals("refused:HTTP:null", events[3])
        // Same number, month and year as the refused call; only the name differs, so the name
        // decides the outcome.
        component.applyDiscountUseCaseProvider().get()
            .applyDiscount(PromotionType.DISCOUNT, "6338200000000001", null, discount, "A Shopper", "12", "2099")
        await(5)
        assertEquals("applied:DISCOUNT:null", events[4])

        component.singleBasketUseCaseProvider().get().execute(load)
        await(6)
        // The voucher and the discount card; the two refused attempts add none.
        assertEquals(2, lastBasket!!.promotions.size)
    }
}
