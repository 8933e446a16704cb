/*
 * Opens the basket fragment on a test component that has already started at store 1003 and scanned
 * two items before the fragment exists. The host hands out that component's injector through a
 * companion field. Rows are read by forcing the list to measure and lay out, then collecting its
 * shown texts. Removal taps a row and confirms in ConfigurableDialog. Waiting idles only the main
 * looper. With the backend stopped, a removal ends in an error message that the host records.
 */
package bbm.scanandgo.basket.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.navigation3.Destination
import bbm.browse.view.ErrorView
import bbm.fendemex.splashscreen.view.ScanAndGoStartScreenTest.HostActivity
import bbm.scanandgo.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.net.BackendUrl
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The Scan & Go basket screen (DaggerAppComponent's FendeMexBasketFragment injector, on the
 * component that registered the device and scanned a drill and masking tape at store 1003): the
 * rows, removing a line after confirming, a removal that can't reach the service, and the way on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoBasketScreenTest {

    companion object {
        /**
         * Static so the host activity, which Robolectric builds itself, can reach the component
         * open() prepared; it must be assigned before the activity is built.
         */
        lateinit var injector: AndroidInjector<Any>
    }

    /** The browse shell's part for the screen: injection from the test's component, error messages. */
    class BasketHost : HostActivity(), HasAndroidInjector, ErrorView.ErrorViewCallback {
        val messages = mutableListOf<String>()
        override fun androidInjector(): AndroidInjector<Any> = injector
        /**
         * The error view's action text arrives here, and the host collects it for the assertion.
         */
        override fun onActionClicked(str: String) { messages += str }
        override fun onCancelled() {}
    }

    private lateinit var backend: BackendServer
    private var controller: ActivityController<BasketHost>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls for up to 10 seconds, idling only the main looper, then asserts; a timeout shows as a
     * bare assertTrue failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(): Pair<BasketHost, FendeMexBasketFragment> {
        // Both scans happen on the component before any view exists, so the fragment finds a
        // basket already holding the two items.
        val component = ScanAndGoTestAccess.startedAtStore("1003")
        ScanAndGoTestAccess.scan(component, "5012345000015")
        ScanAndGoTestAccess.scan(component, "50123452")
        injector = ScanAndGoTestAccess.androidInjector(component)
        controller = Robolectric.buildActivity(BasketHost::class.java).setup()
        val activity = controller!!.get()
        val fragment = FendeMexBasketFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // £51.00 is both items; after the drill is removed the total is £2.00, so the tape is £2
        // and the drill £49.
        awaitUntil { rows(fragment).contains("Total: £51.00") }
        return activity to fragment
    }

    private fun rows(fragment: FendeMexBasketFragment): List<String> {
        val list = fragment.binding!!.listView
        // An exact 1080x4000 size lets the list lay out all its rows without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    /** Taps a product row and confirms its removal in the dialog. */
    private fun removeRow(activity: BasketHost, fragment: FendeMexBasketFragment, description: String) {
        val list = fragment.binding!!.listView
        // first() throws if no row shows the description.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(description) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if no dialog is registered under this tag or it isn't a
        // ConfigurableDialog.
        val dialog = activity.supportFragmentManager.findFragmentByTag("configurableDialogTag") as ConfigurableDialog
        assertEquals("Are you sure you want to delete this item?", dialog.binding!!.footerText.text.toString())
        dialog.binding!!.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBasketShowsItsLinesAndALineIsRemovedAfterConfirming() {
        val (activity, fragment) = open()
        assertTrue(rows(fragment).containsAll(listOf("Cordless Drill 18v", "Masking Tape 25mm", "2 items")))
        assertEquals("Your basket", activity.toolbarTitle)
        assertTrue(fragment.binding!!.actionButton.isEnabled)

        removeRow(activity, fragment, "Cordless Drill 18v")

        awaitUntil { rows(fragment).contains("Total: £2.00") }
        assertTrue(rows(fragment).none { it == "Cordless Drill 18v" })

        fragment.binding!!.actionButton.performClick()
        // The action button leads to payment and the secondary button back.
        assertEquals(Destination.FendeMexPayment, activity.destinations.last())
        fragment.binding!!.secondaryButton.performClick()
        assertTrue(activity.destinations.last() is Destination.Back)
    }

    @Test
    fun aRemovalThatCannotReachTheServiceIsTold() {
        val (activity, fragment) = open()
        // Stopped after the basket has loaded, so only the removal call fails to reach the
        // service.
        backend.stop()

        removeRow(activity, fragment, "Masking Tape 25mm")

        awaitUntil { activity.messages.isNotEmpty() }
        assertEquals(listOf("We couldn't remove the item."), activity.messages)
    }
}
