package bbm.scanandgo.payment.presenter

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payment.PaymentView
import stubs.backend.BackendServer

/**
 * Paying for a Scan & Go basket at the till with the payment screen's presenter as
 * DaggerAppComponent builds it: the transaction is suspended and its amount shown; once the till
 * has taken the payment the flow goes back; a transaction cancelled at the till says so.
 */
@RunWith(AndroidJUnit4::class)
class ScanAndGoPaymentPresenterTest {

    private lateinit var backend: BackendServer
    private val calls = mutableListOf<String>()
    private val navigation = mutableListOf<Destination>()
    private val handler = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { navigation += destinations }
    }
    private var shown: PaymentInformation? = null
    private val view = object : PaymentView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun setPaymentEnabled(enabled: Boolean) { calls += "enabled $enabled" }
        override fun showPaymentInformation(paymentInformation: PaymentInformation) { shown = paymentInformation }
        override fun showSessionError() { calls += "session error" }
        override fun showCancelled() { calls += "cancelled" }
        override fun showFailure() { calls += "failure" }
        override fun close() { calls += "closed" }
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("calls: $calls, navigation: $navigation", done())
    }

    @Test
    fun payAtTheTillThenLeave() {
        val component = ScanAndGoTestAccess.startedAtStore("1001")
        ScanAndGoTestAccess.scan(component, "5012345000015")
        ScanAndGoTestAccess.scan(component, "50123452")
        val presenter = ScanAndGoTestAccess.paymentPresenter(component, handler, view)
        presenter.onShow()
        awaitUntil { "enabled true" in calls }
        assertEquals("£51.00", shown!!.totalAmountFormatted)
        assertEquals(2, shown!!.totalItemCount)

        val transactionId = ScanAndGoTestAccess.transactionId(component)
        assertTrue(backend.state().scanAndGo().payAtTill(transactionId))
        presenter.onReturnToBasket()
        awaitUntil { navigation.any { it is Destination.Back } }
    }

    @Test
    fun cancelledAtTheTill() {
        val component = ScanAndGoTestAccess.startedAtStore("1001")
        ScanAndGoTestAccess.scan(component, "5012345000015")
        val presenter = ScanAndGoTestAccess.paymentPresenter(component, handler, view)
        presenter.onShow()
        awaitUntil { "enabled true" in calls }
        backend.state().scanAndGo().cancelAtTill(ScanAndGoTestAccess.transactionId(component))
        presenter.onReturnToBasket()
        awaitUntil { "cancelled" in calls }
    }
}
