/*
 * Exercises store use cases taken from a fresh component against a local backend server. Each test
 * collects the callback outcome into a list and polls the main looper until the list is no longer
 * empty. Success adds the Store or the store list, and failure adds a plain string ("network",
 * "error" or "empty"), so one equality check shows which path ran. The last test skips the
 * network: it parses JSON with Gson and hands the items straight to the store mapper. Setup starts
 * the server and points the app at it before the component is built, and teardown stops it and
 * clears the URL property.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.storeOpening.DayOfWeek
import com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.store.Item
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Stores through DaggerAppComponent's store use cases, the channel repository and its store
 * mapper, against the backend replacement: a store by id, the nearest stores, the stores on a map
 * area, and choosing the preferred store.
 */
@RunWith(AndroidJUnit4::class)
class StoresTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; pointing the app here comes before the
        // component is created.
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so no later test inherits this server's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns once anything is added or after about 10 seconds and never fails itself; the
     * caller's `single()` then throws on an empty list, or on more than one outcome.
     */
    private fun await(results: List<Any>) {
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns Any so the "network" and "error" strings can be compared as directly as a Store.
     */
    private fun storeById(id: String): Any {
        val results = mutableListOf<Any>()
        component.storeByIdUseCaseProvider().get().searchStores(id, object : StoreSearchUseCase.StoreSearchCallback {
            override fun onStoreFound(store: Store) {
                results += store
            }

            override fun onNetworkError() {
                results += "network"
            }

            override fun onError() {
                results += "error"
            }
        })
        await(results)
        // Exactly one callback is expected; a second callback, or none, fails here.
        return results.single()
    }

    @Test
    fun storeDetailsComeWithHoursContactAndAddress() {
        // The cast throws if an error string came back, so a failed lookup fails at this line.
        val store = storeById("1002") as Store
        assertEquals("Riverside", store.name)
        assertEquals("0333 014 3098", store.telephoneNumber)
        assertEquals(listOf("Harbourside", "Bristol"), store.storeCoordinates.address!!.lines)
        // The delta of 1e-6 allows for the latitude being a double.
        assertEquals(51.4545, store.storeCoordinates.latitude, 1e-6)
        assertEquals(7, store.openingHours!!.size)
        val sunday = store.openingHours!!.single { it.day == DayOfWeek.SUNDAY }
        assertEquals("10:00:00" to "16:00:00", sunday.opens to sunday.closes)
        // Store 1002 has no click and collect data, so the mapped field stays null.
        assertEquals(true, store.clickAndCollect == null)
    }

    @Test
    fun unknownStoreIsAnError() {
        // An id the backend lacks must go through onError, not onNetworkError, which would give
        // "network".
        assertEquals("error", storeById("9999"))
    }

    @Test
    fun nearbyStoresComeNearestFirstAndTheChosenOneIsKept() {
        val results = mutableListOf<Any>()
        // Near Manchester.
        component.nearbyStoresUseCaseProvider().get().loadNearbyStores(Location(53.47, -2.24), object : NearbyStoresUseCase.NearbyStoresCallback {
            override fun onStoresLoaded(storesList: MutableList<Any?>) {
                results += storesList
            }

            override fun onEmpty() {
                results += "empty"
            }

            override fun onError() {
                results += "error"
            }
        }, true)
        // The callback adds the whole list as one element, so `single()` below expects exactly one
        // call.
        await(results)
        @Suppress("UNCHECKED_CAST")
        val stores = results.single() as List<Store>
        assertEquals(listOf("North Park", "Riverside", "City Centre"), stores.map { it.name })
        // Only bounds the distance: with a delta of 1.0, any value from 0 to 2 passes.
        assertEquals(1.0, stores[0].distance!!, 1.0)

        val chosen = mutableListOf<Any>()
        // `chosen` is checked right after this call with no await, so the test relies on the
        // select callback running before selectStore returns.
        component.storeSelectUseCaseProvider().get().selectStore(stores[0], object : StoreSelectUseCase.StoreSelectCallback {
            override fun onStoreSelected(selectedStore: Store) {
                chosen += selectedStore.id
            }

            override fun onError() {
                chosen += "error"
            }
        })
        // Store 1003 is North Park, first in the nearest-first list above.
        assertEquals(listOf("1003"), chosen)
        // The choice must be persisted as both the favourite id and the favourite name.
        val prefs = component.preferencesManagerProvider().get()
        assertEquals("1003", prefs.getFavouriteStoreId())
        assertEquals("North Park", prefs.getFavouriteStoreName())
    }

    @Test
    fun mapAreaShowsOnlyTheStoresInside() {
        val results = mutableListOf<Any>()
        val callback = object : AreaStoresUseCase.AreaStoresCallback {
            override fun onStoresLoaded(stores: MutableList<Any?>) {
                // Stores only the ids as a single list element, so the result is a list of lists.
                results.add(stores.map { (it as Store).id })
            }

            override fun onError() {
                results += "error"
            }

            override fun onEmpty() {
                results += "empty"
            }
        }
        // Around London and Bristol, not Manchester.
        component.areaStoresUseCaseProvider().get().loadStoresInArea(BoundingBox(-3.0, 51.0, 0.5, 52.0), callback)
        await(results)
        // One callback call with 1001 and 1002 in that order; 1003, nearest the Manchester point
        // above, must be left out.
        assertEquals(listOf(listOf("1001", "1002")), results)
    }

    @Test
    fun storesWithoutCoordinatesOrNameAreDropped() {
        // Four items: a complete store, one without geoCoordinates, one with an empty name, and
        // one with null attributes.
        val json = """[
          {"type":"store","id":"1","attributes":{"store":{"name":"Good","salesOrganization":"1000",
            "geoCoordinates":{"latitude":"51.5","longitude":"-0.1"},
            "clickAndCollect":{"sameDay":false,"nextDay":false,"trainingReadyStore":false}}}},
          {"type":"store","id":"2","attributes":{"store":{"name":"No place","salesOrganization":"1000",
            "clickAndCollect":{"sameDay":false,"nextDay":false,"trainingReadyStore":false}}}},
          {"type":"store","id":"3","attributes":{"store":{"name":"","salesOrganization":"1000",
            "geoCoordinates":{"latitude":"51.5","longitude":"-0.1"},
            "clickAndCollect":{"sameDay":false,"nextDay":false,"trainingReadyStore":false}}}},
          {"type":"store","id":"4","attributes":null}
        ]"""
        // The anonymous TypeToken subclass keeps the generic type List<Item>, which Gson needs to
        // build Item objects and not maps.
        val items: List<Item> = Gson().fromJson(json, object : TypeToken<List<Item>>() {}.type)
        val mapper = component.storeDataMapperProvider().get()
        @Suppress("UNCHECKED_CAST")
        val stores = mapper.mapList(items) as List<Store>
        // Only the complete store survives; the missing coordinates, the empty name and the null
        // attributes each drop an item.
        assertEquals(listOf("1"), stores.map { it.id })
        // The JSON gives no opening hours, and the mapper leaves them null rather than an empty
        // list.
        assertNull(stores[0].openingHours)
    }
}
