/*
 * Drives the scan and search presenters built by the app's dependency graph against a local
 * backend, with each test started in store 1001. The list view turns every callback into a short
 * label in calls. awaitCall polls the main looper until a given label appears, because responses
 * come back asynchronously. A restriction dialog call keeps the item lookup it was shown for, so a
 * test can answer the dialog by passing that lookup back to showRestrictedItem. The typed-EAN test
 * uses its own ScanGoView and its own polling loops, which share one ten-second deadline.
 */
package app.fendemex.presenter

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.fendemex.view.ScanGoListView
import app.fendemex.view.ScanGoView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.di.DaggerAppComponent
import com.velnerix.bbm.app.di.ScanAndGoTestAccess
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The scanner screen's presenters as DaggerAppComponent builds them, on the real use cases and the
 * point-of-sale service of the backend replacement: a scanned item goes to the basket, an
 * age-restricted one first asks for approval, a withdrawn one is refused, a typed EAN is shown
 * before it is added.
 */
@RunWith(AndroidJUnit4::class)
class ScanAndGoScanPresenterTest {

    private lateinit var backend: BackendServer
    /**
     * Rebuilt in setUp for every test, already started at store 1001, so presenters have a store
     * session.
     */
    private lateinit var component: DaggerAppComponent
    /**
     * Labels such as "quantity 1" or "restriction AGE_RESTRICTION" are matched exactly by
     * awaitCall, so changing a label here means changing the tests that wait for it.
     */
    private val calls = mutableListOf<String>()
    private val navigation = mutableListOf<Destination>()
    private val handler = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) {
            navigation += destinations
        }
    }
    /**
     * Set by showRestrictionDialog and null until a restricted item has been reported, which is
     * why tests wait for the dialog before using it with !!.
     */
    private var restrictedItem: ItemLookup? = null

    private val listView = object : ScanGoListView {
        override fun setVisible(visible: Boolean) { calls += "visible $visible" }
        // Only the position is recorded, so "quantity 1" means the row at position 1 was updated,
        // whatever its new quantity.
        override fun updateQuantity(position: Int, quantity: Int) { calls += "quantity $position" }
        override fun showNoItems() { calls += "no items" }
        override fun showScanStart() { calls += "scan start" }
        override fun showScanEnd() { calls += "scan end" }
        override fun setBusy(busy: Boolean) { calls += "busy $busy" }
        override fun setEnabled(enable: Boolean) { calls += "enabled $enable" }
        override fun showCheckout() { calls += "transaction closed" }
        override fun showRestrictionDialog(restriction: ProductRestriction, itemLookup: ItemLookup) {
            restrictedItem = itemLookup
            calls += "restriction $restriction"
        }
        override fun hideRestrictionDialog() { calls += "hide restriction" }
        // No test reaches this dialog; throwing makes any unexpected call fail the test.
        override fun showConfigurableDialog(fragmentManager: FragmentManager, type: ConfigurableDialog.DialogType,
                                            list: java.util.ArrayList<*>?): ConfigurableDialog = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = ScanAndGoTestAccess.startedAtStore("1001")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Waits up to ten seconds, running main-looper tasks and sleeping 20 ms between checks. It
     * matches anywhere in calls, so a label left from earlier in the same test satisfies it at
     * once unless calls is cleared.
     */
    private fun awaitCall(call: String) {
        val end = System.currentTimeMillis() + 10_000
        while (call !in calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no '$call' in $calls", call in calls)
    }

    @Test
    fun scannedItemGoesToTheBasket() {
        val presenter = ScanAndGoTestAccess.scanPresenter(component, handler, listView)
        // A plain scan succeeds with a quantity update at position 1, and the basket destination
        // is expected once that update has arrived.
        presenter.showRestrictionMessage("5012345000015")
        awaitCall("quantity 1")
        assertEquals(Destination.FendeMexBasketDestination, navigation.last())
    }

    @Test
    fun ageRestrictedItemAsksForApprovalThenIsAdded() {
        val presenter = ScanAndGoTestAccess.scanPresenter(component, handler, listView)
        // This EAN comes back age-restricted, so the dialog is shown and nothing is added until
        // the restriction is answered.
        presenter.showRestrictionMessage("5012345000022")
        awaitCall("restriction AGE_RESTRICTION")
        // Checked right after the dialog: the basket destination must not have been sent before
        // approval.
        assertTrue(navigation.none { it == Destination.FendeMexBasketDestination })
        // The shopper confirms the age check is left for the till.
        presenter.showRestrictedItem(ProductRestriction.AGE_RESTRICTION, restrictedItem!!)
        // Answering with the stored lookup adds the item, ending the same way as a plain scan.
        awaitCall("quantity 1")
        assertEquals(Destination.FendeMexBasketDestination, navigation.last())
    }

    @Test
    fun withdrawnItemIsRefusedAndUnknownOrInvalidCodesSaySo() {
        val presenter = ScanAndGoTestAccess.scanPresenter(component, handler, listView)
        presenter.showRestrictionMessage("5012345000053")
        awaitCall("restriction WITHDRAWN_FROM_SALE")
        // Answering a withdrawn-item dialog adds nothing. The last three labels show the scan
        // being reset instead, and they are asserted without waiting, so that reset happens
        // synchronously.
        presenter.showRestrictedItem(ProductRestriction.WITHDRAWN_FROM_SALE, restrictedItem!!)
        assertEquals(listOf("scan end", "busy true", "scan start"), calls.takeLast(3))
        assertTrue(navigation.none { it == Destination.FendeMexBasketDestination })

        // A code the store doesn't sell and a wrong check digit both end as not found.
        presenter.showRestrictionMessage("4006381333931")
        // An unknown code ends with the restriction dialog hidden.
        awaitCall("hide restriction")
        // Without this, the next awaitCall would pass at once on the label left by the previous
        // code.
        calls.clear()
        // The same digits as the plain-scan EAN except the last, so it fails the check digit and
        // ends the same way as the unknown code.
        presenter.showRestrictionMessage("5012345000016")
        awaitCall("hide restriction")
    }

    @Test
    fun typedEanIsShownThenAdded() {
        val shown = mutableListOf<String>()
        // Collects the shown item's long description and labels for loading, scanner, clearing and
        // the empty state, so the loops below can wait on specific entries.
        val view = object : ScanGoView {
            override fun showItem(item: ItemLookup) { shown += item.productLongDescription }
            override fun setLoading(loading: Boolean) { shown += "loading $loading" }
            override fun showScanner() { shown += "scanner" }
            override fun setScanEnabled(allow: Boolean) {}
            override fun hideKeyboard() {}
            override fun clearItems() { shown += "cleared" }
            override fun showEmptyState() { shown += "empty" }
            override fun refresh() {}
            override fun showConfigurableDialog(fragmentManager: FragmentManager, type: ConfigurableDialog.DialogType,
                                                list: java.util.ArrayList<*>?): ConfigurableDialog = throw UnsupportedOperationException()
        }
        val presenter = ScanAndGoTestAccess.searchPresenter(component, handler, view)
        // showError with a typed EAN looks the item up and shows it without adding it yet.
        presenter.showError("50123452")
        // One deadline covers both waits, so the two requests together get ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while ("Masking tape 25mm" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(shown.toString(), "Masking tape 25mm" in shown)
        // showMessage with the same EAN adds the shown item. The wait ends on "loading false", and
        // the basket destination is then expected to be the latest navigation.
        presenter.showMessage("50123452")
        while ("loading false" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(Destination.FendeMexBasketDestination, navigation.last())
    }
}
