/*
 * Drives one wish list's details screen inside a bare host activity, against a backend replacement
 * started on a free port for each test, with a shopper signed in through stored tokens. setUp
 * prepares the backend, the session and the flag; each test then calls openList, which seeds the
 * list on the backend, hosts the fragment and waits for its rows. The tests act on those rows or
 * on the list's buttons, then check the backend's wish list or basket and the texts on screen.
 * tearDown shuts the activity down before it stops the backend and clears the URL property.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.ToolbarView
import bbm.wishlists.details.presentation.WishListDetailsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.BasketItemQuantityEditText
import com.velnerix.bbm.router.dialog.DialogEvent
import com.velnerix.bbm.router.dialog.DialogLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * One wish list's details (WishListDetailsFragment, joined in the running app) as the browse shell
 * hosts it, against the backend replacement: the items and the total, a quantity change, deleting
 * an item, adding one item and all items to the basket, and a product the basket refuses.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class WishListDetailsScreenTest {

    /** The browse shell's part: navigation, toolbar, back action, basket badge and dialogs. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ProgressView.ProgressCallback, ToolbarView.ToolbarListener, DialogLauncher {
        /**
         * Records every Destination passed to navigate, in the order it arrives.
         */
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so that the AppCompat theme is in place when
            // AppCompatActivity starts.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        /**
         * These callbacks do nothing, so the fragment's toolbar, progress, search and dialog
         * requests go nowhere, and show never calls onDialogDismissed.
         */
        override fun onStart4(i: Int) = Unit
        override fun onStop(i: Int) = Unit
        override fun onBack() = Unit
        override fun navigateBack() = Unit
        override fun onSearch(str: String) = Unit
        override fun onSubmit(str: String) = Unit
        override fun show(event: DialogEvent, onDialogDismissed: () -> Unit) = Unit
    }

    private lateinit var backend: BackendServer
    private lateinit var subject: String
    /**
     * Null until openList builds an activity, so tearDown skips the shutdown in a test that failed
     * before that point.
     */
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val component = TestComponents.create()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        subject = backend.state().customerId("shopper@example.com")
        // Added items go straight to the basket (no interstitial sheet).
        FirebaseRemoteConfig.getInstance().apply { publish("add_to_basket_interstitial_block", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        // Runs pause, stop and destroy in lifecycle order.
        controller?.pause()?.stop()?.destroy()
        // This always sets the flag back to true, whatever its value was before the test.
        FirebaseRemoteConfig.getInstance().apply { publish("add_to_basket_interstitial_block", true); fetch(0); activate() }
        // Drains main-looper work queued by the destroy and the flag change before the backend
        // goes away.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Settles first and then checks, so a condition that already holds returns after one settle.
     * After 20 s it throws an AssertionError naming what was awaited.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A list with a hammer (1) and paint (2), opened as a row of my wish lists opens it. */
    private fun openList(): Pair<HostActivity, String> {
        val list = backend.state().createWishList(subject, "Garden", HAMMER, 1)
        // The returned list's products map is written to directly, so the paint is on the list
        // before the fragment first loads it.
        list.products[PAINT] = 2
        // setup() carries the activity through create, start and resume, so the fragment is added
        // to a resumed activity.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        // commitNow adds the fragment synchronously; the wait below then covers only the load from
        // the backend.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WishListDetailsFragment.newInstance(list.id, list.name)).commitNow()
        awaitUntil("the list's items") { rows(activity).size == 2 }
        return activity to list.id
    }

    private fun rows(activity: HostActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.wishListProductsRecyclerView)!!
        // Without measure and layout the RecyclerView binds no view holders,
        // findViewHolderForAdapterPosition returns null, and mapNotNull would drop every row. A
        // 4000 px height leaves room for both rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun row(activity: HostActivity, name: String) =
        rows(activity).first { it.findViewById<TextView>(R.id.itemTitle)!!.text.toString().startsWith(name) }

    /**
     * Sums the quantities over all lines of the shopper's basket on the backend.
     */
    private fun basketQuantity() = backend.state().basket(subject).lines.sumOf { it.quantity }

    @Test
    fun theItemsAndTheTotal() {
        val (activity, _) = openList()
        // The titles are sorted before comparing, so the row order is not checked.
        assertEquals(listOf("Claw hammer 16oz", "Silk emulsion paint, white 2.5L"),
            rows(activity).map { it.findViewById<TextView>(R.id.itemTitle)!!.text.toString() }.sorted())
        // 45.50 is one hammer plus two paints.
        assertTrue(activity.findViewById<TextView>(R.id.totalText)!!.text.toString().contains("45.50"))
    }

    @Test
    fun aQuantityChangeIsSavedAndTheListReloaded() {
        val (activity, id) = openList()
        // Calls the quantity listener directly instead of typing into the field.
        row(activity, "Claw").findViewById<BasketItemQuantityEditText>(R.id.quantityEditText)!!.listener.onQuantityChanged(3, false)
        // Raising the hammer from 1 to 3 adds 64.50 − 45.50 = 19.00, so one hammer is 9.50 and
        // each paint is (45.50 − 9.50) / 2 = 18.00.
        awaitUntil("the new total") { activity.findViewById<TextView>(R.id.totalText)!!.text.toString().contains("64.50") }
        assertEquals(3, backend.state().wishList(subject, id).products[HAMMER])
    }

    @Test
    fun aConfirmedDeleteRemovesTheItem() {
        val (activity, id) = openList()
        row(activity, "Claw").findViewById<View>(R.id.deleteButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil("the item removed") { rows(activity).size == 1 }
        assertEquals(setOf(PAINT), backend.state().wishList(subject, id).products.keys)
    }

    @Test
    fun oneItemAndThenAllItemsGoToTheBasket() {
        val (activity, _) = openList()
        row(activity, "Claw").findViewById<View>(R.id.addToBasketButton)!!.performClick()
        awaitUntil("the hammer in the basket") { basketQuantity() == 1 }
        awaitUntil("the banner") { StartRun.visibleTexts(activity).contains("1 item added to your basket") }

        activity.findViewById<View>(R.id.addAllButton)!!.performClick()
        // Add all puts the list's 1 hammer and 2 paints in the basket, which already holds the
        // first hammer: 1 + 3 = 4, and the banner counts the 3 just added.
        awaitUntil("both in the basket") { basketQuantity() == 4 }
        awaitUntil("the banner") { StartRun.visibleTexts(activity).contains("3 items added to your basket") }
    }

    @Test
    fun aProductTheBasketRefusesShowsItsError() {
        // Set before openList so the paint row is bound with its add button already disabled.
        backend.state().product(PAINT).status = "NotForSale"
        val (activity, _) = openList()
        assertEquals(false, row(activity, "Silk").findViewById<View>(R.id.addToBasketButton)!!.isEnabled)

        activity.findViewById<View>(R.id.addAllButton)!!.performClick()
        awaitUntil("the refusal") { StartRun.visibleTexts(activity).contains("Some products could not be added to your basket.") }
    }

    private companion object {
        const val HAMMER = "3663602982103"
        const val PAINT = "5010212579656"
    }
}
