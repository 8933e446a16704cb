package com.velnerix.bbm.app.di

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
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
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The stores tab from the browse shell: the finder's rows (each store's hours today), a store's
 * details (its weekly opening hours, its departments' telephone lines, made the user's store), and
 * the place search, which opens empty and lists a chosen town's stores.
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

    /** A time of the backend's hours as the app shows it (the deployment's time pattern, lower case). */
    private fun shownTime(time: String) =
        LocalTime.parse(time).format(DateTimeFormatter.ofPattern(AppConfig2().amPmTimePattern, Locale.ENGLISH)).lowercase()

    /** Each shown store row of the finder: its name to its hours line. */
    private fun finderRows(shell: Activity): Map<String, String> {
        val rows = mutableMapOf<String, String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view.id == R.id.subTitleText) {
                rows[(view as TextView).text.toString()] = (view.parent as View).findViewById<TextView>(R.id.valueText)!!.text.toString()
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(shell.window.decorView)
        return rows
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
        // City Centre's own hours, a different pair each day.
        val cityCentre = backend.state().store("1001")
        listOf("Monday" to "07:30-19:00", "Tuesday" to "07:45-19:15", "Wednesday" to "08:00-20:00",
            "Thursday" to "08:00-21:30", "Friday" to "07:00-20:30", "Saturday" to "08:30-18:30", "Sunday" to "11:00-17:00")
            .forEach { (day, hours) -> cityCentre.hours[day] = hours.split("-").toTypedArray() }
        val shell = openStoreFinder()

        // Each row: the store's hours today (UTC, as the backend counts days), from its own weekly hours.
        val today = LocalDate.now(ZoneOffset.UTC).dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
        val expectedRows = listOf("1001", "1002", "1003").map { backend.state().store(it) }.associate { store ->
            val (opens, closes) = store.hours[today]!!
            store.name to shell.getString(R.string.c2, shell.getString(R.string.X1), shownTime(opens), shownTime(closes))
        }
        StartRun.awaitUntil("the stores' rows") { finderRows(shell).keys.containsAll(expectedRows.keys) }
        assertEquals(expectedRows, finderRows(shell).filterKeys { it in expectedRows })

        StartRun.clickText(shell, "City Centre")
        val details = StartRun.openStarted()!!.get()
        StartRun.awaitUntil("the store") { "Opening hours" in StartRun.visibleTexts(details) }

        val hours = details.findViewById<RecyclerView>(R.id.storeDetailsFooterList)!!
        val days = (0 until hours.adapter!!.itemCount).map { hours.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(7, days.size)
        // Each day's own opening and closing times (in the lettered range text), by the day's label.
        assertEquals(cityCentre.hours.map { (day, times) ->
                day.substring(0, 3) to details.getString(R.string.b2, shownTime(times[0]), shownTime(times[1])) }.toMap(),
            days.associate { it.findViewById<TextView>(R.id.storeDetailsLabelRowLabel)!!.text.toString() to
                it.findViewById<TextView>(R.id.storeDetailsLabelRowValue)!!.text.toString() })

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
