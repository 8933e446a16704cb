/*
 * Runs the store finder and place search presenters, the nearest-store use case and the postcode
 * lookup, all from the test component, against the local backend stub. The views are JDK proxies
 * that record each call into calls. Each presenter gets a location permission helper bound to a
 * real Robolectric activity and a Play services check that always answers false. awaitCall drains
 * the main looper and polls for up to ten seconds for the first call with a given name.
 * awaitOutcome does the same over the callback lists that the use case tests fill. The retry test
 * builds a fresh backend, component and presenter rather than reusing the first presenter.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.app.permission.ActivityPermissionManager
import com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager
import com.velnerix.bbm.app.permission.LocationPermissionHelper
import com.velnerix.bbm.place.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import presentation.PlaceSearchView
import storefinder.StoreFinderView
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The store finder and the place search through their presenters as DaggerAppComponent builds
 * them, the store and localities use cases, the repositories and the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class StoreFinderTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * A resumed activity, needed by ActivityPermissionManager and read through its shadow for the
     * last permission request.
     */
    private lateinit var activity: Activity

    /** Every call a view gets, as "name" to its arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Builds a proxy for any view interface T that records each call and returns null; reified so
     * the interface class comes from the type argument. A view method returning a primitive would
     * throw on that null.
     */
    private inline fun <reified T> recordingView(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }
            null
        } as T

    /**
     * Returns the arguments of the first call with that name, not the latest, so a repeated call
     * still yields its first arguments. It polls for up to 10 seconds, draining the main looper
     * each round, then throws listing all call names.
     */
    private fun awaitCall(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(calls) { calls.firstOrNull { it.first == name } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("$name never called; calls: ${calls.map { it.first }}")
    }

    /**
     * A new helper for each presenter, all on the same activity.
     */
    private fun permissions() = LocationPermissionHelper(ActivityPermissionManager(activity))

    /**
     * Reports Play services as unavailable for every presenter built here.
     */
    private val playServices = GoogleApiAvailabilityManager { false }

    @Test
    fun choosingAPlaceListsTheNearestStoresFirst() {
        val presenter = component.storeFinderPresenter(recordingView(), permissions(), playServices)

        // The chosen point's coordinates set the distance order of the store list.
        presenter.selectPlace("Bristol", Location(51.4510, -2.5980))

        @Suppress("UNCHECKED_CAST")
        val stores = awaitCall("showStoreList")[0] as List<Store>
        assertEquals(listOf("Riverside", "City Centre", "North Park"), stores.map { it.name })
        // The chosen place's name is echoed into the search field.
        assertEquals(listOf("Bristol"), calls.first { it.first == "setSearchText" }.second)
        assertTrue(calls.any { it.first == "showStoresOnMap" })
        assertTrue(calls.any { it.first == "hideSpinner" })
    }

    @Test
    fun noBackendShowsTheErrorPageAndRetryFindsTheStores() {
        val presenter = component.storeFinderPresenter(recordingView(), permissions(), playServices)
        // Stopped before any request, so the first search cannot reach the store API.
        backend.stop()

        presenter.selectPlace("London", Location(51.5080, -0.1247))
        awaitCall("showStoreSearchError")

        // A new backend on a new free port, with a new component and presenter for the retry.
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        val retried = component.storeFinderPresenter(recordingView(), permissions(), playServices)
        retried.selectPlace("London", Location(51.5080, -0.1247))
        @Suppress("UNCHECKED_CAST")
        assertEquals("City Centre", (awaitCall("showStoreList")[0] as List<Store>).first().name)
    }

    @Test
    fun locationServicesOffOffersTheLocationSettings() {
        val locationManager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(LocationManager::class.java)
        // With both providers off, location services count as disabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val presenter = component.storeFinderPresenter(recordingView(), permissions(), playServices)

        presenter.startLocationFetch()
        awaitCall("confirmOpenLocationSettings")
        presenter.showLoadingIndicator()

        assertTrue(calls.any { it.first == "openLocationSettings" })
        // Without Play services the map is not set up; the list still works.
        assertTrue(calls.none { it.first == "initMap" })
    }

    @Test
    fun locationPermissionNeverAskedIsRequested() {
        val presenter = component.storeFinderPresenter(recordingView(), permissions(), playServices)

        presenter.startLocationRequest()
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow keeps the last permission request the activity made.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun placeSearchFindsATownAndReturnsItsCentre() {
        val presenter = component.placeSearchPresenter(recordingView<PlaceSearchView>(), permissions())

        presenter.onSearchTextChanged("bris")
        @Suppress("UNCHECKED_CAST")
        val places = awaitCall("showPlaces")[0] as List<AutocompletePredictionDetails>
        assertEquals(listOf("Bristol, City of Bristol, United Kingdom"), places.map { it.description })

        presenter.onPredictionSelected(places[0])
        // The view's selectPlace gets the description and the place's centre, the same pair the
        // finder presenter's selectPlace takes.
        val selected = awaitCall("selectPlace")
        assertEquals("Bristol, City of Bristol, United Kingdom", selected[0])
        assertEquals(Location(51.4510, -2.5980), selected[1])
    }

    @Test
    fun placeSearchByPostcodeAndOutsideTheCountries() {
        val presenter = component.placeSearchPresenter(recordingView<PlaceSearchView>(), permissions())

        presenter.onSearchTextChanged("bs1 5")
        @Suppress("UNCHECKED_CAST")
        val places = awaitCall("showPlaces")[0] as List<AutocompletePredictionDetails>
        assertEquals("BS1 5DB, Bristol, City of Bristol, United Kingdom", places.single().description)

        // Paris is known to the service but outside the shop's countries.
        presenter.onSearchTextChanged("Paris")
        // The search text itself is passed to showSearchError.
        assertEquals(listOf("Paris"), awaitCall("showSearchError"))

        // An empty text clears the places without a search.
        presenter.onSearchTextChanged("")
        assertTrue(calls.any { it.first == "clearPlaces" })
    }

    @Test
    fun theNearestStoreBecomesTheBasketsStore() {
        // Ids of the stores handed to the basket update, recorded before the call is passed on to
        // the bound source.
        val movedTo = mutableListOf<String>()
        // The basket's store update as the app binds it (FavouriteStoreRepositoryImpl on the backend).
        val bound = component.basketByStoreSource()
        val basketStore = com.velnerix.bbm.app.repository.basket.BasketByStoreSource { store ->
            movedTo += store.id
            bound.getBasketForStore(store)
        }
        // Each callback appends one entry: a store name, "none" or "failed".
        val outcome = mutableListOf<Any>()
        val callback = object : com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase.FindRenraRoCallback {
            override fun onStoreFound(store: Store) { outcome += store.name }
            override fun onNoStoreFound() { outcome += "none" }
            override fun onFindStoreFailed() { outcome += "failed" }
        }
        // Near Manchester.
        component.findNearestStoreUseCase(basketStore).findRenraRo(Location(53.47, -2.24), callback)
        // awaitOutcome returns once the first entry arrives; the equality check below would also
        // catch any extra entry added by then.
        awaitOutcome(outcome)
        assertEquals(listOf("North Park"), outcome)
        // The found store was also made the basket's store, once.
        assertEquals(listOf("1003"), movedTo)

        // Without the store service the lookup fails (reported as onFindStoreFailed).
        backend.stop()
        outcome.clear()
        component.findNearestStoreUseCase(basketStore).findRenraRo(Location(53.47, -2.24), callback)
        awaitOutcome(outcome)
        assertEquals(listOf("failed"), outcome)
    }

    @Test
    fun aLocationInsideTheCountriesHasAPostcode() {
        val outcome = mutableListOf<Any>()
        val callback = object : com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup.Callback {
            override fun onLocationFound(location: Location) { outcome += location }
            override fun onError(response: String) { outcome += response }
            override fun onPostcodeNotFound() { outcome += "not found" }
            override fun onPostcodeLookupError() { outcome += "error" }
        }
        // By Bristol's centre the geocoding answers its postcode (handed on through onError).
        component.postcodeLookup().findLocation(Location(51.4512, -2.5982), callback)
        awaitOutcome(outcome)
        assertEquals(listOf("BS1 5DB"), outcome)

        // At sea there is no address: the location itself is reported.
        outcome.clear()
        component.postcodeLookup().findLocation(Location(50.0, -20.0), callback)
        awaitOutcome(outcome)
        // The reported location equals the one that was asked about.
        assertEquals(listOf(Location(50.0, -20.0)), outcome)
    }

    /**
     * Returns as soon as outcome has an entry, or after 10 seconds without throwing. On timeout,
     * the caller's assertEquals then fails on the empty list.
     */
    private fun awaitOutcome(outcome: List<Any>) {
        val end = System.currentTimeMillis() + 10_000
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
