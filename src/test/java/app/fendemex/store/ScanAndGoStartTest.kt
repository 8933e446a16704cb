/*
 * Runs the store locator presenter, as the test component builds it, against a local backend with
 * a fixed or a missing device location, and checks where the flow ends. The view records only a
 * few callbacks as labels, and permission requests do nothing. locationAt answers every location
 * request at once, with the given point or with location unavailable. With a location, the test
 * polls the main looper until a store-available destination arrives. Without one, the result is
 * checked immediately, with no polling.
 */
package app.fendemex.store

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.location.view.StoreLocatorResolvableView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
import com.velnerix.bbm.app.di.TestComponents
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.place.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Starting Scan & Go with the start screen's presenter as DaggerAppComponent builds it: the
 * device's location gives the nearest store, the device registers and logs in to a workstation
 * there, and the flow goes on to "store available"; without a location it shows the failure state.
 */
@RunWith(AndroidJUnit4::class)
class ScanAndGoStartTest {

    private lateinit var backend: BackendServer
    /**
     * Labels only for the callbacks these tests check; loading, permission, dialog and resolution
     * callbacks are ignored.
     */
    private val calls = mutableListOf<String>()
    private val navigation = mutableListOf<Destination>()
    private val handler = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { navigation += destinations }
    }
    private val view = object : StoreLocatorResolvableView {
        override fun showLoading() {}
        override fun hideLoading5() { calls += "loading hidden" }
        override fun showLocationUnavailable() { calls += "unavailable" }
        override fun showServiceUnavailable() { calls += "service unavailable" }
        override fun showNoStores() { calls += "no stores" }
        override fun setRequestingLocation(loading: Boolean) { calls += "requesting $loading" }
        override fun showPermissionDenied() {}
        override fun dismissDialog() {}
        override fun showResolutionRequired(exception: ResolvableApiException) {}
        override fun showConfigurableDialog(fragmentManager: FragmentManager, type: ConfigurableDialog.DialogType,
                                            list: java.util.ArrayList<*>?): ConfigurableDialog = throw UnsupportedOperationException()
    }
    /**
     * Never calls its callback, so both flows here depend only on the location use case.
     */
    private val permission = object : RequestLocationPermissionUseCase {
        override fun requestPermission(callback: RequestLocationPermissionUseCase.LocationPermissionCallback) {}
    }

    /**
     * Answers synchronously on the caller's thread: a non-null point goes to onLocationReceived
     * and null to onLocationUnavailable. cancel does nothing because nothing is ever pending.
     */
    private fun locationAt(location: Location?) = object : GetLocationUseCase {
        override fun getLocation(callback: GetLocationUseCase.GetLocationCallback) {
            if (location != null) callback.onLocationReceived(location) else callback.onLocationUnavailable()
        }
        override fun cancel() {}
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clearing the property keeps later tests from being sent to this stopped server.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun nearestStoreIsFoundAndTheDeviceLogsIn() {
        // A fresh component per test, so no store session carries over from another test.
        val component = TestComponents.create()
        // Near Riverside (store 1002).
        val presenter = ScanAndGoTestAccess.storeLocator(component, view, handler, permission,
            locationAt(Location(51.45, -2.58)), Destination.Origin.StoreTab)
        presenter.showError() // the screen starts the search
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for any store-available destination, idling the main looper and
        // sleeping 20 ms between checks.
        while (navigation.none { it is Destination.FendeMexRenraRoAvailable } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Equality includes the store name, so a different nearest store fails here, not only a
        // missing destination.
        assertEquals(Destination.FendeMexRenraRoAvailable("Riverside"), navigation.last())
        // The last view label shows the location request ended after the store was found.
        assertEquals("requesting false", calls.last())
    }

    @Test
    fun noLocationShowsNoStores() {
        val component = TestComponents.create()
        val presenter = ScanAndGoTestAccess.storeLocator(component, view, handler, permission,
            locationAt(null), Destination.Origin.FindTab)
        presenter.showError()
        // With no location, the view gets only the no-stores state, synchronously, and no other
        // labelled callback, not even setRequestingLocation.
        assertEquals(listOf("no stores"), calls)
        assertTrue(navigation.none { it is Destination.FendeMexRenraRoAvailable })
    }
}
