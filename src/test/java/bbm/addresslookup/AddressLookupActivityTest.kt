/*
 * Runs AddressLookupActivity against a local BackendServer. setUp starts the server on a free
 * port, points the app at it and builds the test components. Each test launches the activity with
 * a country and a postcode, polls until the asynchronous result shows, and then checks the result
 * code and extras the activity set. tearDown destroys the activity and settles StartRun before it
 * stops the server and clears the backend URL property, so pending work is run while the server is
 * still up.
 */
package bbm.addresslookup

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.addresslookup.view.AddressLookupActivity
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.TestComponents
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The activity version of the postcode look-up (AddressLookupActivity, joined in DaggerAppComponent),
 * started as the address editor starts it, against the backend replacement's address service.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AddressLookupActivityTest {

    private lateinit var backend: BackendServer
    private var controller: ActivityController<AddressLookupActivity>? = null

    @Before
    fun setUp() {
        // Port 0 lets the operating system choose a free port.
        backend = BackendServer().start(0).pointAppHere()
        TestComponents.create()
    }

    @After
    fun tearDown() {
        // controller is still null if a test failed before open(), which is why the calls are
        // null-safe.
        controller?.pause()?.stop()?.destroy()
        StartRun.settle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 10 seconds, settling StartRun on each round so background work
     * and posted callbacks can progress. On timeout it fails with the named condition.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(postCode: String): AddressLookupActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        controller = StartRun.launch(AddressLookupActivity::class.java,
            AddressLookupActivity.createIntent(context, "GB", postCode))
        return controller!!.get()
    }

    @Test
    fun aPostcodeListsItsAddressesAndAPickedOneIsReturned() {
        val activity = open("LS1 4AP")
        val list = activity.findViewById<RecyclerView>(R.id.addressLookupStatusResultsRecyclerView)!!
        awaitUntil("the matches") { list.adapter?.itemCount == 2 }

        // Measuring with 0, an unspecified spec, and then laying out gives the list its child
        // views, so the row can be found by its text.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView)!!.text == "3 Park Road, Leeds, LS1 4AP" }
            .performClick()
        // Picking an address finishes the activity, and only then are the result code and intent
        // final.
        awaitUntil("the result") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<AddressDetails>("INTENT_ADDRESS_DETAILS")!!
        assertEquals("3", address.houseNumber)
        assertEquals("LS1 4AP", address.postCode)
    }

    @Test
    fun anUnknownPostcodeShowsTheMessageAndItsButtonLeavesForManualEntry() {
        // This postcode is expected to match nothing, so the error layout and its message appear
        // instead of a list.
        val activity = open("ZZ9 9ZZ")
        val message = activity.findViewById<TextView>(R.id.statusErrorMessageTextView)!!
        val error = activity.findViewById<View>(R.id.addressLookupStatusErrorLayout)!!
        awaitUntil("the message") { error.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.address_lookup_server_error_msg), message.text.toString())
        // The manual-entry button also returns RESULT_OK, but its intent carries a boolean flag
        // instead of an address.
        activity.findViewById<View>(R.id.addressLookupEnterAddressManuallyErrorButton)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("INTENT_ENTER_ADDRESS_MANUALLY", false))
    }
}
