/*
 * Drives the stock screen's presenter against a local backend server that each test starts. The
 * view and the two basket use cases are recording proxies, and the store fetch and single-basket
 * use cases come from a fresh component. Every proxy call lands in the shared `calls` list in call
 * order. Tests read that list directly when the path is synchronous, or after polling the main
 * looper until a named call appears. Setup starts the server and points the app at it before the
 * component is built, and teardown stops the server and clears the URL property.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storeselect.presenter.StoreSelectPresenter
import app.ui.contracts.BasketView
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemsUseCase
import com.velnerix.bbm.app.domain.usecase.basket.StoreBasketUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.place.model.Location
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The stock screen's presenter (StoreSelectPresenter, as StoreStockModule binds it) on the joined
 * store search (ChannelProductStoreUseCase) against the backend replacement: a product's stores
 * around a place, nearest first; a stock request without a product leaves the screen.
 */
@RunWith(AndroidJUnit4::class)
class StoreStockTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Holds calls from all three proxies in one list, so order checks can span the view and the
     * basket use cases; JUnit makes a new test instance per test, so the list starts empty each
     * time.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; the server is pointed at before the component
        // is made.
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so no later test inherits this server's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** An implementation of [type] that records each call (name and arguments) and does nothing. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Every proxied method returns null, so only methods returning Unit or an object type
            // can be called on these recorders.
            null
        } as T

    private fun presenter(type: StoreRequestType, product: Product?) = StoreSelectPresenter(
        recording<BasketView>(), type, product, null,
        component.storeFetchUseCaseProvider().get(), recording<BasketItemsUseCase>(),
        component.singleBasketUseCaseProvider().get(), recording<StoreBasketUseCase>())

    /**
     * Gives up silently after about 10 seconds, so a missing call surfaces later, when `first`
     * throws NoSuchElementException; each round idles the main looper so posted callbacks run.
     */
    private fun await(name: String) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.none { it.first == name } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Fetches a real Product from the backend; cancel and error leave `found` null, as a timeout
     * does, so all three end in the `!!` failure below.
     */
    private fun product(ean: String): Product {
        var found: Product? = null
        component.productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) { found = product }
            override fun onCancel() {}
            override fun onError() {}
        }, null, null, null)
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found!!
    }

    @Test
    fun aProductsStoresAroundAPlaceAreShownNearestFirst() {
        val presenter = presenter(StoreRequestType.STOCK, product("3663602431090"))
        // Near Manchester.
        presenter.showLocationMessage("Manchester", Location(53.47, -2.24))
        await("showProducts")

        // The first showProducts call's first argument is the store list.
        val stores = calls.first { it.first == "showProducts" }.second[0] as List<*>
        assertEquals("North Park", (stores.first() as Store).name)
        assertEquals("3663602431090", (stores.first() as Store).stockProducts!!.single().ean)
        // These three calls precede the list in this order; showProducts comes only after the
        // search returns, so `take(3)` excludes it.
        assertEquals(listOf("showError", "prepareStoreList", "clearBasket"), calls.take(3).map { it.first })
    }

    @Test
    fun aStockRequestWithoutAProductLeavesTheScreen() {
        // No await: the assertion runs as soon as the call returns, so the whole sequence must
        // already be recorded.
        presenter(StoreRequestType.STOCK, null).showLocationMessage("Manchester", Location(53.47, -2.24))
        // Maps the whole list, so any extra call also fails the test.
        assertEquals(listOf("showError", "prepareStoreList", "navigateHome"), calls.map { it.first })
    }
}
