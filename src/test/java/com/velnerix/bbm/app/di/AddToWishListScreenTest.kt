/*
 * Drives AddToWishListActivity in the running app against a new local BackendServer, with a
 * customer signed in before every test. Screens are launched through open, which records each
 * controller in opened. awaitUntil settles the app and polls a condition, and tearDown closes
 * every recorded screen, stops the server and clears the backend URL property. The first test
 * chains two screens: the list id returned by the first is checked on the second screen and then
 * in the server's own state, so the two must run in that order.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.ErrorBannerView
import bbm.wishlists.addToWishList.view.AddToWishListActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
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
 * Add a product to a wish list: AddToWishListActivity, joined in the running app, creates a named
 * list with the product, then adds another product to that list, against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AddToWishListScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The signed-in customer's tokens, stored as sign-in stores them.
        val component = TestComponents.create()
        // toBlocking().first() waits for the sign-in to finish, so the tokens are stored before
        // setUp returns and before any screen opens.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        // Closed, so their maintenance receivers do not outlive the test.
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        // Cleared after the server stops, so no later test reads a backend address left by this
        // one.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Every controller open has launched, oldest first; tearDown closes all of them and awaitUntil
     * reads the error banner from the last one.
     */
    private val opened = mutableListOf<ActivityController<AddToWishListActivity>>()

    private fun open(ean: String): AddToWishListActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(AddToWishListActivity::class.java, AddToWishListActivity.createIntent(context, ean))
        opened += controller
        return controller.get()
    }

    /**
     * Polls for up to 60 seconds, settling the app before each check and sleeping 20 ms between
     * checks, and returns as soon as the condition holds. On timeout it fails with what was
     * awaited, plus the last screen's banner text if the banner is visible and "null" if it is
     * not. At least one screen must have been opened, because opened.last() throws on an empty
     * list.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        val banner = opened.last().get().findViewById<ErrorBannerView>(R.id.errorBanner)
        throw AssertionError("timed out waiting for $what (error banner: ${banner?.takeIf { it.visibility == View.VISIBLE }?.errorMessage})")
    }

    /**
     * Counts the adapter's items rather than the rows on screen, so it works before any layout; a
     * missing list or adapter fails through !!.
     */
    private fun listRows(activity: Activity): Int =
        activity.findViewById<RecyclerView>(R.id.wishListRecyclerView)!!.adapter!!.itemCount

    @Test
    fun aNewListIsCreatedWithTheProductThenAnotherProductJoinsIt() {
        val first = open("3663602982103")
        val create = first.findViewById<Button>(R.id.wishListCreateAndAddButton)!!
        // The create button starts disabled while the name field is empty and is enabled once a
        // name is typed.
        assertEquals(false, create.isEnabled)
        first.findViewById<EditText>(R.id.addToWishListEditText)!!.setText("Garden")
        assertTrue(create.isEnabled)
        create.performClick()
        // A successful create finishes the screen, so finishing is the sign that the server call
        // has come back.
        awaitUntil("the created list") { first.isFinishing }
        val created = shadowOf(first)
        assertEquals(Activity.RESULT_OK, created.resultCode)
        val id = created.resultIntent.getStringExtra("INTENT_WISH_LIST_ID")!!
        assertEquals("Garden", created.resultIntent.getStringExtra("INTENT_WISH_LIST_NAME"))

        val second = open("5010212579656")
        awaitUntil("the customer's lists") { listRows(second) == 1 }
        val recycler = second.findViewById<RecyclerView>(R.id.wishListRecyclerView)!!
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // calls, findViewHolderForAdapterPosition(0) would return null.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Garden", row.findViewById<TextView>(R.id.itemTitle)!!.text.toString())
        row.performClick()
        awaitUntil("the product added") { second.isFinishing }
        assertEquals(id, shadowOf(second).resultIntent.getStringExtra("INTENT_WISH_LIST_ID"))
        val subject = backend.state().customerId("shopper@example.com")
        // Read straight from the server: the list holds both product codes as keys, so the first
        // product is kept when the second joins.
        assertEquals(setOf("3663602982103", "5010212579656"), backend.state().wishList(subject, id).products.keys)
    }

    @Test
    fun aNameAlreadyUsedShowsItsMessage() {
        // The customer already has a list of that name.
        backend.state().createWishList(backend.state().customerId("shopper@example.com"), "Garden", "3663602982103", 1)
        val second = open("5010212579656")
        awaitUntil("the customer's lists") { listRows(second) == 1 }
        // Lower case on purpose: the refusal is expected even though the stored name is "Garden",
        // so the name check ignores case.
        second.findViewById<EditText>(R.id.addToWishListEditText)!!.setText("garden")
        second.findViewById<Button>(R.id.wishListCreateAndAddButton)!!.performClick()
        val message = second.getString(R.string.create_wishlist_error_message_already_exists)
        val banner = second.findViewById<ErrorBannerView>(R.id.errorBanner)!!
        // Passes only when the banner is visible and shows exactly the already-exists string from
        // resources; a refused name also leaves the screen open.
        awaitUntil("the refusal") { banner.visibility == View.VISIBLE && banner.errorMessage == message }
        assertEquals(false, second.isFinishing)
    }

    @Test
    fun maintenanceInTheBackendSendsTheScreenToTheMaintenanceScreen() {
        // As the last config fetch stores it; the screen checks it when it is created.
        backend.state().setMaintenance(true)
        TestComponents.create().configPersistentRepositoryProvider().get().setMaintenanceState(true, false)
        // No awaitUntil is needed here, because the redirect is already recorded as the next
        // started activity once open returns.
        val screen = open("3663602982103")
        // The intent comes from the app's intent factory, as the running app injects it.
        assertEquals(MaintenanceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
