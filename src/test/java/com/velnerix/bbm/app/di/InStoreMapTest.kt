/*
 * Builds the in-store map presenter from the Dagger component with a recording view, a resumed
 * lifecycle owner and a PIContext aimed at its own InStoreMapBackend, then checks which view
 * methods the presenter calls. The catalogue is served by BackendServer, while venues come from a
 * separate InStoreMapBackend on another free port. piContext builds the SDK context from that
 * server's base URL and initialises the maps accessor with it every time it is called. The view is
 * a proxy that records each method name with its arguments under a lock, and awaitCall returns the
 * arguments of the latest matching call.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import bbm.instoremap.InStoreMapContract
import com.torreria.PIContext
import com.torreria.feeds.PlaceEntity
import com.velnerix.bbm.app.domain.model.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductInStore
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.product.ProductStockType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.instoremap.InStoreMapBackend
import java.lang.reflect.Proxy

/**
 * Finding a product in a store: the in-store map presenter as DaggerAppComponent builds it, the
 * in-store map SDK's venue loader and the backend replacements (catalogue and in-store map service).
 */
@RunWith(AndroidJUnit4::class)
class InStoreMapTest {

    private lateinit var backend: BackendServer
    private lateinit var mapBackend: InStoreMapBackend
    private lateinit var component: DaggerAppComponent
    /**
     * Every read and write takes this list's lock, because view calls may arrive on a different
     * thread from the one that polls.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(InStoreMapContract.View2::class.java.classLoader,
        arrayOf(InStoreMapContract.View2::class.java)) { _, method, args ->
        synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }
        null
    } as InStoreMapContract.View2
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread checks, and the state is set straight
        // to RESUMED so the presenter sees an active owner.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // WorkManager as the app's start sets it up (androidx.startup; set up once per process).
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        mapBackend = InStoreMapBackend()
        // Far from the venues other tests look for near London (the SDK keeps its venue cache per process).
        mapBackend.addVenue("1001", "1001", "City Centre", 60.1547, -1.1494)
        mapBackend.addZone("1001", "z1", "Ground floor", 0, true)
        mapBackend.addZone("1001", "z2", "First floor", 1, false)
        mapBackend.addPlace("1001", "z1", "p-paint", "Paint", "12", "A", 100f, 100f)
        mapBackend.addPlace("1001", "z2", "p-drills", "Power tools", "12", "B", 300f, 200f)
        // Venues can also be added after start; oneLoadShowsTheStoreOnce adds store 1004 later.
        mapBackend.start(0)
    }

    @After
    fun tearDown() {
        // The SDK's venue cache lives for the process: leave it empty for the tests that follow.
        val database = com.torreria.internal.data.VenueDatabase.getInstance(ApplicationProvider.getApplicationContext(), piContext())
        // Runs on a new thread and is joined, so the clear finishes before the servers stop.
        Thread { database.clearAllTables() }.apply { start() }.join()
        mapBackend.stop()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns the arguments of the most recent call with that name, polling every 20 ms. After 10
     * seconds it throws with the names of all calls seen so far.
     */
    private fun awaitCall(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The lock is held only while searching; the return happens after it is released.
            synchronized(calls) { calls.lastOrNull { it.first == name } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("$name never called; calls: ${calls.map { it.first }}")
    }

    private fun product(ean: String): Product {
        var found: Product? = null
        // Waits by idling the main looper for at most 10 seconds; found!! then throws if the
        // lookup never succeeded.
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

    private fun piContext(): PIContext {
        // Rebuilt on each call with a fixed key and device id, and init runs each time too;
        // tearDown's call therefore re-initialises the accessor before it reaches the venue
        // database.
        val piContext = PIContext.Builder().baseURL(mapBackend.baseUrl()).apiKey("test-key").deviceId("dev-1").build()
        com.torreria.PIMapsAccessor.getInstance().init(ApplicationProvider.getApplicationContext(), piContext)
        return piContext
    }

    @Test
    fun theProductIsShownAtItsAisleAndBayOnTheStoreMap() {
        val drill = product("3663602431090")
        val inStore = ProductInStore(ProductStockType.Stockable, "In stock", ProductStockLevel.InStock, 5, "B", 12)
        val presenter = component.inStoreMapPresenter(view, piContext(), owner)

        presenter.showProduct(FulfilmentOptions(drill.ean, null, null, inStore), "1001", drill)

        // The view receives the aisle 12 from the in-store info, then the product's primary image
        // and description, in that order.
        assertEquals(listOf(12, drill.getPrimaryImage(), drill.description), awaitCall("showProductDetails"))
        val location = awaitCall("showProductLocation")
        // The first argument is the place matched to the product, the power-tools place on the
        // first floor.
        assertEquals("p-drills", (location[0] as PlaceEntity).id)
        assertEquals(listOf("City Centre"), awaitCall("showStoreName"))
        // Two floors: the floor picker is offered.
        awaitCall("showFloorButton")
    }

    @Test
    fun oneLoadShowsTheStoreOnce() {
        val drill = product("3663602431090")
        val inStore = ProductInStore(ProductStockType.Stockable, "In stock", ProductStockLevel.InStock, 5, "B", 12)
        // A store of its own: the SDK fetches a venue from its service at most once in two minutes.
        mapBackend.addVenue("1004", "1004", "City Centre", 60.1547, -1.1494)
        mapBackend.addZone("1004", "z1-1004", "Ground floor", 0, true)
        mapBackend.addPlace("1004", "z1-1004", "p-drills-1004", "Power tools", "12", "B", 300f, 200f)
        val presenter = component.inStoreMapPresenter(view, piContext(), owner)

        presenter.showProduct(FulfilmentOptions(drill.ean, null, null, inStore), "1004", drill)

        awaitCall("showProductLocation")
        // showStoreName is called exactly once by the time the product location is shown; a second
        // load would add another call.
        assertEquals(1, synchronized(calls) { calls.count { it.first == "showStoreName" } })
    }

    @Test
    fun withoutAnAisleOnlyTheMapIsShown() {
        val drill = product("3663602431090")
        val presenter = component.inStoreMapPresenter(view, piContext(), owner)

        // With null fulfilment options, the presenter hides the product details.
        presenter.showProduct(null, "1001", drill)

        awaitCall("hideProductDetails")
    }

    @Test
    fun anUnknownStoreHasNoMap() {
        val drill = product("3663602431090")
        val inStore = ProductInStore(ProductStockType.Stockable, "In stock", ProductStockLevel.InStock, 5, "B", 12)
        val presenter = component.inStoreMapPresenter(view, piContext(), owner)

        // Store 9999 is not on the map server, so the presenter reports an error to the view.
        presenter.showProduct(FulfilmentOptions(drill.ean, null, null, inStore), "9999", drill)

        awaitCall("showError")
    }
}
