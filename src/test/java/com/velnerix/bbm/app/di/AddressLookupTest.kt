/*
 * Tests addresspresenter.ResultRouter from the app component with no UI. Screen records the names
 * of the statuses the presenter shows, along with markers for manual entry and selection, and a
 * navigation handler collects the destinations. Searches go to a new BackendServer and their
 * answers arrive on the main looper, so await idles the looper until Screen has recorded enough
 * calls. Calls made without await, such as finishWithResult and those in the last test, are
 * expected to take effect before they return.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.search.state.ResultsState
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.net.BackendUrl
import lookup.AddressLookupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Address lookup by postcode: addresspresenter.ResultRouter with AddressSearchUseCase,
 * AddressLookupUseCase and AddressRepository as DaggerAppComponent provides them, against the
 * backend replacement's address service.
 */
@RunWith(AndroidJUnit4::class)
class AddressLookupTest {

    /** Records what the presenter asks of the lookup screen. */
    private class Screen : AddressLookupView {
        /**
         * Status names in order, mixed with "manual" and "selected", so one list shows the whole
         * sequence.
         */
        val calls = mutableListOf<String>()
        /**
         * Each showMatches replaces this list rather than adding to it, and clearResults empties
         * it.
         */
        var matches: List<String> = emptyList()
        var selected: AddressDetails? = null
        override fun showStatus(status: ResultsState) { calls += status.name }
        override fun showMatches(matches: List<String>) { this.matches = matches }
        override fun clearResults() { matches = emptyList() }
        override fun hideKeyboard() {}
        override fun onEnterManuallyClicked() { calls += "manual" }
        override fun onAddressSelected(addressDetails: AddressDetails) { selected = addressDetails; calls += "selected" }
    }

    private lateinit var backend: BackendServer
    private val screen = Screen()
    private val destinations = mutableListOf<Destination>()
    private lateinit var presenter: addresspresenter.ResultRouter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        presenter = TestComponents.create().addressLookupPresenter(screen, object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) { this@AddressLookupTest.destinations += destinations }
        })
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Waits up to 10 seconds for calls to reach size; it does not throw, so a shortfall is caught
     * by the next assertion on calls.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPostcodeListsItsAddressesAndAPickedOneIsReturned() {
        presenter.queryChanged("GB", "ls1 4ap")
        await(2)
        assertEquals(listOf("LOADING", "RESULTS"), screen.calls)
        assertEquals(listOf("1 Park Road, Leeds, LS1 4AP", "3 Park Road, Leeds, LS1 4AP"), screen.matches)

        // Picks the second match, which adds two more calls; the last of them is "selected".
        presenter.matchPicked("GB", screen.matches[1])
        await(4)
        assertEquals("selected", screen.calls.last())
        assertEquals("3", screen.selected!!.houseNumber)
        assertEquals("LS1 4AP", screen.selected!!.postCode)

        val exit = FragmentExitValues(130, Activity.RESULT_OK, Intent())
        // finishWithResult passes the same exit values on, unchanged, as a single Back
        // destination.
        presenter.finishWithResult(exit)
        assertEquals(listOf<Destination>(Destination.Back(exitValues = exit)), destinations)
    }

    @Test
    fun anUnknownPostcodeShowsNoResults() {
        presenter.suggestionPicked("GB", "ZZ9 9ZZ")
        await(2)
        assertEquals(listOf("LOADING", "NO_RESULTS"), screen.calls)
    }

    @Test
    fun aRefusedSearchShowsNoResultsAndAnUnreachableServiceTheConnectionError() {
        // The server refuses the country XX, and the refusal is shown as NO_RESULTS.
        presenter.queryChanged("XX", "LS1")
        await(2)
        // With the server stopped, the same search cannot connect, and the presenter reports
        // CONNECTION_ERROR rather than NO_RESULTS.
        backend.stop()
        presenter.queryChanged("GB", "LS1")
        await(4)
        assertEquals(listOf("LOADING", "NO_RESULTS", "LOADING", "CONNECTION_ERROR"), screen.calls)
    }

    @Test
    fun aBlankQueryEmptiesTheListAndManualEntryLeavesForTheForm() {
        // A blank query is not sent: EMPTY is shown at once, and navigateBack becomes
        // onEnterManuallyClicked.
        presenter.queryChanged("GB", "  ")
        presenter.navigateBack()
        assertEquals(listOf("EMPTY", "manual"), screen.calls)
    }
}
