/*
 * Drives the wish-lists fragment inside a stub activity against a live BackendServer. setUp signs
 * the customer in through the app's own auth repository and stores the tokens, so the fragment's
 * requests are made as that customer. Tests seed lists straight into the server's state, open the
 * fragment and poll until the asynchronous load has filled the RecyclerView. They then click rows
 * and buttons and check the rows on screen, the server's stored lists and the navigation
 * HostActivity recorded.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.wishlists.summary.presentation.ValteTorFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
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
import stubs.backend.BackendServer

/**
 * The signed-in customer's wish lists (ValteTorFragment, joined in the running app): a row opens
 * the list, the delete mode removes one, and a failed load shows its message.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class WishListsSummaryScreenTest {

    /** The browse shell's part for the screen: navigation and the toolbar. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Every Destination passed to navigate, in call order, so a test can check what a click
         * asked for without a real back stack.
         */
        val destinations = mutableListOf<Destination>()

        /**
         * The fragment's AppCompat widgets need an AppCompat theme, and the theme has to be set
         * before super.onCreate builds the window.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) {
            this.destinations += destinations
        }
    }

    private lateinit var backend: BackendServer
    /**
     * The server's id for the signed-in customer; lists are seeded and read back under it.
     */
    private lateinit var subject: String
    /**
     * Every controller open() created, so tearDown can take each activity down even when a test
     * fails midway.
     */
    private val opened = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val component = TestComponents.create()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        subject = backend.state().customerId("shopper@example.com")
    }

    @After
    fun tearDown() {
        // Activities are destroyed and the main looper is drained before the server stops, so work
        // the screen queued runs while the server is still up.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): HostActivity {
        // setup() takes the activity to resumed, and commitNow attaches the fragment
        // synchronously, so its views exist when this returns.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ValteTorFragment()).commitNow()
        return controller.get()
    }

    /**
     * Polls for up to ten seconds, letting the app settle before each check and pausing 20 ms
     * between tries; on timeout the error names what was awaited.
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

    private fun rows(activity: HostActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.wishListsRecyclerView)!!
        // The list is measured and laid out by hand on a 1080 by 1920 area so its view holders are
        // bound; a row with no holder makes the !! fail.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.titleText)!!.text.toString()

    @Test
    fun theListsOpenAndOneIsDeleted() {
        val garden = backend.state().createWishList(subject, "Garden", "3663602982103", 1)
        backend.state().createWishList(subject, "Kitchen", "5010212579656", 2)
        val activity = open()
        // The load is asynchronous, so the test waits for both seeded lists before it looks for
        // rows.
        awaitUntil("the customer's lists") { activity.findViewById<RecyclerView>(R.id.wishListsRecyclerView)!!.adapter!!.itemCount == 2 }
        val gardenRow = rows(activity).first { name(it) == "Garden" }
        gardenRow.performClick()
        // A single row click must produce exactly one destination, carrying the list's id and
        // name.
        assertEquals(listOf(Destination.WishListDetails(garden.id, "Garden")), activity.destinations)

        activity.findViewById<View>(R.id.editButton)!!.performClick()
        val kitchenRow = rows(activity).first { name(it) == "Kitchen" }
        val delete = kitchenRow.findViewById<View>(R.id.iconDelete)!!
        // The delete icon is expected to be visible only after the edit button has switched the
        // rows into delete mode.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()

        // Deletion also goes through the server, so the count is polled again before the screen,
        // the server's lists and the confirmation text are compared.
        awaitUntil("the list deleted") { activity.findViewById<RecyclerView>(R.id.wishListsRecyclerView)!!.adapter!!.itemCount == 1 }
        assertEquals(listOf("Garden"), rows(activity).map(::name))
        assertEquals(listOf("Garden"), backend.state().wishLists(subject).map { it.name })
        assertTrue(StartRun.visibleTexts(activity).contains("Your wish list has been deleted"))
    }

    @Test
    fun aFailedLoadShowsItsMessage() {
        // With the server stopped before the fragment opens, the first load fails and the error
        // text is awaited.
        backend.stop()
        val activity = open()
        awaitUntil("the error page") { StartRun.visibleTexts(activity).any { it.contains("could not be loaded") } }
    }
}
