package com.velnerix.bbm.app.di

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.shown
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The stores tab from the browse shell: a store's details (its weekly opening hours, its
 * departments' telephone lines, made the user's store), and the place search, which opens empty
 * and lists a chosen town's stores.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class StoresScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The device: location on and allowed, a fix in London.
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5080
            longitude = -0.1247
            time = System.currentTimeMillis()
        })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The store finder from the Stores tab: with Scan & Go on (as deployed) the tab's "Find a store" row opens it. */
    private fun openStoreFinder(): Activity {
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Stores")
        tap(shell, R.id.divider_bottom)
        StartRun.awaitUntil("the stores") { "City Centre" in StartRun.visibleTexts(shell) }
        return shell
    }

    @Test
    fun aStoresDetailsShowItsHoursAndDepartmentsAndItBecomesMyStore() {
        val shell = openStoreFinder()
        StartRun.clickText(shell, "City Centre")
        val details = StartRun.openStarted()!!.get()
        StartRun.awaitUntil("the store") { "Opening hours" in StartRun.visibleTexts(details) }

        val hours = details.findViewById<RecyclerView>(R.id.storeDetailsFooterList)!!
        val days = (0 until hours.adapter!!.itemCount).map { hours.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(7, days.size)
        // Each day's range (the lettered range text), not the unreadable-hours text.
        assertEquals(List(7) { details.getString(R.string.b2) },
            days.map { it.findViewById<android.widget.TextView>(R.id.storeDetailsLabelRowValue)!!.text.toString() })

        StartRun.clickText(details, "Departments")
        assertTrue(StartRun.visibleTexts(details).toString(),
            StartRun.visibleTexts(details).containsAll(listOf("Kitchens and bathrooms", "0333 014 3099", "Trade counter")))

        StartRun.clickText(details, "Make this my store")
        StartRun.awaitUntil("the store chosen") { "This is your store" in StartRun.visibleTexts(details) }
    }

    @Test
    fun thePlaceSearchOpensEmptyAndAChosenTownListsItsStores() {
        val shell = openStoreFinder()
        tap(shell, R.id.search_bar)
        val search = StartRun.openStarted()!!.get()
        // Past the search field's debounce: the shell's bar text (the current location's name) is not searched for.
        Thread.sleep(400)
        StartRun.settle()
        assertEquals("", (shown(search, R.id.searchCardInput) as EditText).text.toString())

        StartRun.type(search, "searchCardInput", "Manch")
        StartRun.awaitUntil("the places found") {
            "Manchester, Greater Manchester, United Kingdom" in StartRun.visibleTexts(search)
        }
        StartRun.clickText(search, "Manchester, Greater Manchester, United Kingdom")
        StartRun.awaitUntil("the place chosen") { search.isFinishing }
        StartRun.returnResult(shell, search)

        // The bar names the town at once; the list follows when the town's stores have loaded, nearest first.
        StartRun.awaitUntil("the town's stores") {
            val stores = StartRun.visibleTexts(shell)
            "Manchester, Greater Manchester, United Kingdom" in stores && stores.indexOf("North Park") in 0 until stores.indexOf("City Centre")
        }
    }
}
