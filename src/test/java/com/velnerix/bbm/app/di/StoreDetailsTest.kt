/*
 * Drives the store details presenter built by the test component against a java.lang.reflect.Proxy
 * implementing StoreMapView, and checks the calls the presenter makes on it. The proxy records
 * every method name with its arguments under a lock, answering false for boolean methods and null
 * otherwise. awaitCall polls that record while draining the main looper. loadStore waits for
 * openStore and hands the opened store back through onStoreLoaded. The basket source given to the
 * presenter decides how choosing the store turns out: an echo, the component's bound source, or an
 * offline error.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Observable
import storelocator.StoreMapView
import stubs.backend.BackendServer
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * Store details through the presenter DaggerAppComponent builds (store by id on the store API,
 * the address formatter, the basket's store update and the preferences): hours, address and
 * services, calling the store, and choosing it as the user's store.
 */
@RunWith(AndroidJUnit4::class)
class StoreDetailsTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Every call the proxy view receives, as name to arguments. It is written and read under its
     * own monitor.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val view = Proxy.newProxyInstance(StoreMapView::class.java.classLoader, arrayOf(StoreMapView::class.java)) { _, method, args ->
        synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }
        // A proxy returning null for a primitive boolean method would throw, so those methods get
        // false and every other method gets null.
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as StoreMapView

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
     * Polls for up to 10 seconds, draining the main looper each round, for the latest call with
     * that name and, when args is given, equal arguments. It returns those arguments or throws,
     * listing every call name seen. Taking the last match lets setLoading(true) be found after an
     * earlier setLoading(false).
     */
    private fun awaitCall(name: String, args: List<Any?>? = null): List<Any?> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(calls) { calls.lastOrNull { it.first == name && (args == null || it.second == args) } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("$name never called; calls: ${calls.map { it.first }}")
    }

    /**
     * showAddress reports the store only through the view, so the store is taken from the recorded
     * openStore call.
     */
    private fun loadStore(presenter: store.finder.StoreFinderPresenter, id: String): Store {
        presenter.showAddress(id)
        val store = awaitCall("openStore")[0] as Store
        presenter.onStoreLoaded(store)
        return store
    }

    @Test
    fun detailsShowHoursAddressAndServices() {
        // A basket source that emits the store it is given, so no basket request is made.
        val presenter = component.storeDetailsPresenter(view, BasketByStoreSource { Observable.just(it) })
        val store = loadStore(presenter, "1001")
        assertEquals(store, awaitCall("populateStore")[0])
        // The latest setLoading call carried false, meaning loading has ended.
        assertEquals(listOf(false), awaitCall("setLoading"))

        presenter.onStoreCoordinatesReceived(store.storeCoordinates)
        assertEquals("1 Strand, London, WC2N\u00A05HR", awaitCall("setAddress")[0])

        presenter.showStoreDetails(store.openingHours, store.facilities, emptyList())
        // One entry per day of the week.
        assertEquals(7, (awaitCall("showOpeningHours")[0] as List<*>).size)
        assertEquals(listOf(listOf("Click & Collect", "Trade desk")),
            awaitCall("showOpenInformation"))
        assertTrue(calls.any { it.first == "hidePhoneNumbers" })

        presenter.onCallStoreClicked()
        // The dialer gets the store's number with its dialing code.
        assertEquals(store.getTelephoneNumberWithDialingCode(), awaitCall("openDialer")[0])
    }

    @Test
    fun unknownStoreLeavesForHome() {
        val presenter = component.storeDetailsPresenter(view, BasketByStoreSource { Observable.just(it) })
        presenter.showAddress("9999")
        awaitCall("navigateHome")
    }

    @Test
    fun choosingTheStoreMakesItMyStore() {
        // The basket's store update as the app binds it (FavouriteStoreRepositoryImpl: an anonymous
        // basket, then the ATG store update of the backend replacement).
        val presenter = component.storeDetailsPresenter(view, component.basketByStoreSource())
        loadStore(presenter, "1001")

        presenter.onFavouriteClicked()

        awaitCall("showFavouriteProgress")
        awaitCall("setLoading", listOf(true))
        assertEquals("1001", component.preferencesManagerProvider().get().getFavouriteStoreId())
    }

    @Test
    fun basketUnreachableKeepsTheOldStore() {
        // Every basket update errors with an IOException wrapped by
        // RetrofitException.fromThrowable.
        val offline = BasketByStoreSource { Observable.error<Store>(RetrofitException.fromThrowable(IOException("offline"))) }
        val presenter = component.storeDetailsPresenter(view, offline)
        loadStore(presenter, "1001")

        presenter.onFavouriteClicked()

        awaitCall("showFavouriteStoreMessage")
        // Checked as "not 1001" because the preference may hold nothing or another store.
        assertTrue(component.preferencesManagerProvider().get().getFavouriteStoreId() != "1001")
    }
}
