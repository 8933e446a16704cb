package bbm.fendemex.payment.view

import android.os.Looper
import android.widget.TextView
import app.navigation3.Destination
import bbm.fendemex.splashscreen.view.ScanAndGoStartScreenTest.HostActivity
import bbm.scanandgo.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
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
 * The Scan & Go payment screen (DaggerAppComponent's PaymentFragment injector, on the component
 * that registered the device and scanned a basket at store 1001): what to pay at the till, then back once the till
 * has taken the payment; a payment cancelled at the till shows its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoPaymentScreenTest {

    companion object {
        lateinit var injector: AndroidInjector<Any>
    }

    /** The browse shell's part for the screen, injecting it from the test's component. */
    class PaymentHost : HostActivity(), HasAndroidInjector {
        override fun androidInjector(): AndroidInjector<Any> = injector
    }

    private lateinit var backend: BackendServer
    private var controller: ActivityController<PaymentHost>? = null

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

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** A basket of two items scanned at store 1001, then the payment screen. */
    private fun openWithABasket(): Triple<PaymentHost, PaymentFragment, String> {
        val component = ScanAndGoTestAccess.startedAtStore("1001")
        ScanAndGoTestAccess.scan(component, "5012345000015")
        ScanAndGoTestAccess.scan(component, "50123452")
        // The host injects its screens from the component holding this Scan & Go session.
        injector = ScanAndGoTestAccess.androidInjector(component)
        controller = Robolectric.buildActivity(PaymentHost::class.java).setup()
        val activity = controller!!.get()
        val fragment = PaymentFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val amount = fragment.requireView().findViewById<TextView>(R.id.scan_and_go_payment_amount)!!
        awaitUntil { amount.text.isNotEmpty() }
        return Triple(activity, fragment, ScanAndGoTestAccess.transactionId(component))
    }

    private fun text(fragment: PaymentFragment, id: Int) =
        fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theTillTakesThePaymentAndTheScreenGoesBack() {
        val (activity, fragment, transactionId) = openWithABasket()
        assertEquals("£51.00", text(fragment, R.id.scan_and_go_payment_amount))
        assertEquals("2 items", text(fragment, R.id.scan_and_go_payment_items))
        assertEquals(transactionId, text(fragment, R.id.scan_and_go_payment_code))
        assertEquals("Pay at the till", activity.toolbarTitle)

        assertTrue(backend.state().scanAndGo().payAtTill(transactionId))
        fragment.requireView().findViewById<android.view.View>(R.id.scan_and_go_payment_back)!!.performClick()

        awaitUntil { activity.destinations.any { it is Destination.Back } }
    }

    @Test
    fun aPaymentCancelledAtTheTillShowsItsPage() {
        val (_, fragment, transactionId) = openWithABasket()

        backend.state().scanAndGo().cancelAtTill(transactionId)
        fragment.requireView().findViewById<android.view.View>(R.id.scan_and_go_payment_back)!!.performClick()

        awaitUntil { fragment.isErrorPageShown() }
        assertEquals("Payment cancelled", fragment.containerBinding.contentBlock.title.text.toString())
    }
}
