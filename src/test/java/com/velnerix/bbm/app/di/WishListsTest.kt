/*
 * Exercises the wish-list presenter and use cases as the DI component builds them, against a live
 * BackendServer after setUp signs the customer in. The presenter's view is a recording proxy, so
 * each test reads the presenter's output as a list of call strings. It waits for the call it needs
 * with awaitCall, which also drains the main looper where results are delivered. Use cases reached
 * outside the presenter are driven with toBlocking, runBlocking or a polling loop. Each outcome is
 * checked against the server's stored lists as well as against what the app returned.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListView
import bbm.wishlists.addToWishList.factory.AddToWishListPresenterImpl
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.usecase.wishlists.UpdateWishlistQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistItemUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistMergeFactory
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistObserver
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.OrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Observable
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * Wish lists as DaggerAppComponent joins them, against the backend replacement: the add-to-wish-list
 * presenter picks, creates and adds; the summary use case loads; quantities change.
 */
@RunWith(AndroidJUnit4::class)
class WishListsTest {

    private lateinit var backend: BackendServer
    /**
     * Built in setUp and used again by presenter() and the tests, so every collaborator shares the
     * signed-in tokens.
     */
    private lateinit var component: DaggerAppComponent

    /** What the presenter told the view: method name and arguments. */
    private val calls = mutableListOf<String>()

    /**
     * Each call on the view is recorded as its name plus its arguments in brackets, e.g.
     * finishWithWishList(42,Garden), or as the bare name for a call with no arguments, such as
     * hideWishLists; the handler returns null for every method.
     */
    private val view = Proxy.newProxyInstance(
        AddToWishListView::class.java.classLoader, arrayOf(AddToWishListView::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as AddToWishListView

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        val user = component.authRepositoryProvider().get()
            .authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get()
            .storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns the first recorded call that starts with prefix and drains the main looper before
     * each look. Older calls stay in the list, so tests clear it before waiting for a second call
     * of the same name.
     */
    private fun awaitCall(prefix: String): String {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $prefix in $calls")
    }

    private fun presenter() = AddToWishListPresenterImpl(
        view,
        component.addItemByNameUseCaseProvider().get(),
        component.valteTorUseCaseProvider().get(),
        component.addWishListItemUseCaseProvider().get()
    )

    @Test
    fun productGoesIntoANewListThenAnExistingOne() {
        val presenter = presenter()
        presenter.onViewCreated()
        // With no lists yet, the first load is expected to hide the list picker.
        awaitCall("hideWishLists")

        presenter.createWishListAndAdd("Garden", "3663602982103")
        val created = awaitCall("finishWithWishList")
        // The new list's id is the text between the opening bracket and the first comma; the full
        // string is then compared so the name is checked too.
        val id = created.substringAfter("(").substringBefore(",")
        assertEquals("finishWithWishList($id,Garden)", created)

        // Cleared so the next awaitCall can't match a call from the first round.
        calls.clear()
        presenter.onViewCreated()
        // The expected text is the data class's toString of the one list just created.
        assertEquals("showWishListItems([ValteTorItem(name=Garden, wishListId=$id)])", awaitCall("showWishListItems"))

        presenter.addToExistingWishList(id, "Garden", "5010212579656")
        assertEquals("finishWithCreatedWishList($id,Garden)", awaitCall("finishWithCreatedWishList"))
        val details = backend.state().wishList(backend.state().customerId("shopper@example.com"), id)
        // Both products must now be on the same list: the first from the creation and the second
        // from the add.
        assertEquals(setOf("3663602982103", "5010212579656"), details.products.keys)
    }

    @Test
    fun aNameAlreadyUsedIsRefused() {
        val presenter = presenter()
        presenter.createWishListAndAdd("Kitchen", "3663602982103")
        awaitCall("finishWithWishList")
        calls.clear()
        // The same name with a different case: the test expects a refusal and no finish call of
        // any kind.
        presenter.createWishListAndAdd("kitchen", "5010212579656")
        awaitCall("showAlreadyExistsError")
        assertTrue(calls.none { it.startsWith("finish") })
    }

    @Test
    fun anUnknownProductCancelsTheCreate() {
        // The server holds no product under this code, so creating a list with it is expected to
        // cancel.
        presenter().createWishListAndAdd("Shed", "0000000000000")
        awaitCall("finishCancelled")
    }

    @Test
    fun summaryIsLoadedAndQuantitiesChange() {
        val channel = component.channelRepositoryProvider().get()
        // The call emits a pair; its second half holds the matched products, and the first of them
        // is taken.
        val product = channel.getProductsByEans(ean = "3663602982103").toBlocking().first().second.first()
        // Seeds the list through the app's own channel repository; the first created list is kept
        // for its id.
        val created = channel.createWishList("Hall", "ignored", 1, product).toBlocking().first().first()

        val loaded = mutableListOf<List<*>>()
        component.wishlistObserverProvider().get().subscribe(object : WishlistObserver.WishlistObserverCallback {
            override fun onWishlistsChanged(list: MutableList<Any?>?) {
                // Each delivery is kept, so the final assertion also proves the observer reported
                // exactly once within the wait.
                loaded += list!!
            }

            override fun onNetworkError() {}

            override fun onError() {}
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls the main looper until the first delivery arrives or ten seconds pass.
        while (loaded.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(listOf(ValteTorItem("Hall", created.wishListId))), loaded)

        // Cast to the concrete use case to reach updateQuantity, which is run under runBlocking.
        val updater = component.wishlistQuantityUpdaterProvider().get() as UpdateWishlistQuantityUseCase
        runBlocking { updater.updateQuantity(created.wishListId, "3663602982103", 4) }
        val subject = backend.state().customerId("shopper@example.com")
        assertEquals(4, backend.state().wishList(subject, created.wishListId).products["3663602982103"])
        // A product not on the list is refused.
        val error = runCatching {
            runBlocking { updater.updateQuantity(created.wishListId, "5010212579656", 2) }
        }.exceptionOrNull()
        // The refusal must surface as this exception type; the error's text is the failure
        // message, so an unexpected throwable or a null shows up in the report.
        assertTrue(error.toString(), error is WishlistDetailsException.UpdateQuantityGenericException)

        // The list's details carry the line, and removing the line empties it.
        val details = channel.getWishListProducts(created.wishListId, null).toBlocking().first()
        assertEquals(4, details.wishListProductItems.single().quantity)
        assertEquals("3663602982103", details.wishListProductItems.single().product!!.ean)
        // Deleting the only line returns the list's details, now with no items.
        val after = channel.deleteWishListProduct(created.wishListId, "3663602982103").toBlocking().first()
        assertTrue(after.wishListProductItems.isEmpty())
    }

    @Test
    fun aNamedListIsCreatedForTheSignedInCustomer() {
        val product = component.channelRepositoryProvider().get()
            .getProductsByEans(ean = "5010212579656").toBlocking().first().second.first()
        val results = mutableListOf<Any>()
        // changeQuantity is given a new list name, a count and a product; each callback adds a
        // marker, or the delivered list, to results.
        component.wishlistItemUseCaseProvider().get().changeQuantity("Loft", 2, product,
            object : WishlistItemUseCase.WishlistItemCallback {
                override fun onDone() {}
                override fun onEmpty() { results += "empty" }
                override fun onError9() { results += "error" }
                override fun onLoaded(list: MutableList<Any?>?) { results += list!! }
                override fun onOffline() { results += "offline" }
            })
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails if more than one callback fired or if more than one list came back.
        val created = (results.single() as List<*>).single() as ValteTorItem
        assertEquals("Loft", created.name)
        val subject = backend.state().customerId("shopper@example.com")
        assertEquals(2, backend.state().wishList(subject, created.wishListId).products["5010212579656"])
    }

    @Test
    fun aLineIsRemovedAndTheRestOfTheListReturned() {
        val channel = component.channelRepositoryProvider().get()
        val product = channel.getProductsByEans(ean = "3663602982103").toBlocking().first().second.first()
        val created = channel.createWishList("Shed", "ignored", 1, product).toBlocking().first().first()
        // Roundels and energy ratings hand the list on unchanged here.
        val passOn = Proxy.newProxyInstance(
            OrderRepository::class.java.classLoader, arrayOf(OrderRepository::class.java)
        ) { _, _, args -> Observable.just(args!![0]) } as OrderRepository
        // Built by hand so that both order-repository slots can be filled with the pass-through
        // proxy, whose every method emits its first argument unchanged.
        val remover = WishlistMergeFactory.newInstance(channel, passOn, passOn, component.schedulerProvider().get())

        // Removing the list's only line leaves a result with no items.
        val rest = runBlocking { remover.createWishlist(created.wishListId, "3663602982103") }
        assertTrue(rest.wishListProductItems.isEmpty())
        // A list that does not exist: the removal is refused.
        val error = runCatching { runBlocking { remover.createWishlist("no-such-list", "3663602982103") } }.exceptionOrNull()
        assertTrue(error.toString(), error is WishlistDetailsException.DeleteGenericException)
    }
}
