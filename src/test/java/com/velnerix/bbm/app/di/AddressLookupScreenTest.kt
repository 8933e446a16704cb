/*
 * Hosts AddressLookupFragment in HostActivity, which records only what the fragment asks of it:
 * the search listener, the initial search text and every navigation destination. Tests drive the
 * fragment through the recorded listener and wait with waitFor while the main looper is idled.
 * They then read the outcome from the single recorded Back destination. A new BackendServer
 * answers the searches in each test; tearDown closes the host, runs pending main-thread work,
 * stops the server and clears the backend URL property.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.addresslookup.view.AddressLookupFragment
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.addresslookup.R
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarView
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The address lookup page in the running app (its DaggerAppComponent injector, presenter and
 * match list), searched from the host's toolbar against the backend replacement's address service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AddressLookupScreenTest {

    /** The browse shell's part: the toolbar's search field and navigation. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Every destination the fragment navigates to, in order; each test expects exactly one.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Set by showSearch; tests call it directly to type a query or pick a suggestion, so the
         * fragment must have called showSearch by then.
         */
        var search: ToolbarView.SearchListener? = null
        var searchText = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // This must come before super.onCreate, because AppCompatActivity needs an AppCompat
            // theme to build its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The whole content is one EditText that carries R.id.specificSearchInput, the id of
            // the toolbar's search field.
            setContentView(EditText(this).apply { id = R.id.specificSearchInput })
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun showSearch(initialText: String, specificSearchEtCallback: ToolbarView.SearchListener) {
            searchText = initialText
            search = specificSearchEtCallback
        }
    }

    private lateinit var backend: BackendServer
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        TestComponents.create()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Runs the main-thread work left by the destroy before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Idles the main looper every 20 ms until the condition holds or 20 seconds pass, then idles
     * once more. It never throws, so a timeout shows up as a failure in the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup() takes the host through create, start and resume, and commitNow adds the fragment
     * synchronously, so its view exists when this returns. Only the latest controller is kept for
     * tearDown.
     */
    private fun open(postcode: String): Pair<HostActivity, AddressLookupFragment> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = AddressLookupFragment.newInstance("GB", postcode)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * requireView throws if the fragment has no view, and a missing id fails through !!.
     */
    private fun AddressLookupFragment.visible(id: Int) = requireView().findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun aPostcodeListsItsAddressesAndAPickedOneGoesBackToTheForm() {
        val (activity, fragment) = open("LS1 4AP")
        // The fragment passes its starting postcode to showSearch as it opens.
        assertEquals("LS1 4AP", activity.searchText)

        // A lower-case query still finds the two addresses for the postcode.
        activity.search!!.onQueryChanged("ls1 4ap")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(true, fragment.visible(R.id.contentLayout))
        // Laid out so that the rows exist as child views that can be found by their text and
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView)!!.text == "3 Park Road, Leeds, LS1 4AP" }
        row.performClick()
        waitFor { activity.destinations.isNotEmpty() }

        val back = activity.destinations.single() as Destination.Back
        // The picked address comes back as a Back destination carrying request code 130, RESULT_OK
        // and the AddressDetails for house number 3.
        assertEquals(130, back.exitValues!!.requestCode)
        assertEquals(Activity.RESULT_OK, back.exitValues!!.resultCode)
        val address = back.exitValues!!.intent!!.getParcelableExtra<AddressDetails>("INTENT_ADDRESS_DETAILS")!!
        assertEquals("3", address.houseNumber)
        assertEquals("LS1 4AP", address.postCode)
    }

    @Test
    fun anUnknownPostcodeShowsItsMessageAndTheButtonLeavesForManualEntry() {
        val (activity, fragment) = open("ZZ9 9ZZ")
        activity.search!!.onSuggestionPicked("ZZ9 9ZZ")
        waitFor { fragment.visible(R.id.headerLayout) }

        assertEquals("No addresses match your search",
            fragment.requireView().findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        fragment.requireView().findViewById<View>(R.id.firstButton)!!.performClick()
        // There is no waitFor here: the manual-entry button navigates at once, so the Back
        // destination is already recorded.
        val back = activity.destinations.single() as Destination.Back
        assertEquals(true, back.exitValues!!.intent!!.getBooleanExtra("INTENT_ENTER_ADDRESS_MANUALLY", false))
    }
}
