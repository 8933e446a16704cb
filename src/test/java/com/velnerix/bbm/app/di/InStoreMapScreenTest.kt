/*
 * Launches InStoreMapActivity under ReleaseApp through StartRun and checks its views and venue map
 * once the in-store map SDK has loaded a venue from the local backend server. setUp registers
 * stores 4101 and 4102, each with a ground floor holding a paint place and a first floor holding a
 * power-tools place; the last test adds 4103 with the paint place only. Products come from the
 * product lookup by EAN, and await polls a condition with StartRun.settle. Each launched
 * controller is kept so tearDown can destroy it before clearing the SDK's venue database.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.instoremap.view.InStoreMapActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductInStore
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.product.ProductStockType
import kotlinx.android.synthetic.main.activity_in_store_map.floorButton
import kotlinx.android.synthetic.main.activity_in_store_map.inStoreMapAisleTextView
import kotlinx.android.synthetic.main.activity_in_store_map.inStoreMapProductDetailsView
import kotlinx.android.synthetic.main.activity_in_store_map.inStoreMapProductTitle
import kotlinx.android.synthetic.main.activity_in_store_map.venueMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * Find a product in the store: InStoreMapActivity in the running app loads the store's venue and
 * its places through the in-store map SDK from the backend replacement (served under /instoremap/),
 * shows the product with its aisle, moves the map to the product's floor and pins it there.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class InStoreMapScreenTest {

    private lateinit var backend: BackendServer
    /**
     * Every open call adds its controller here, and tearDown pauses, stops and destroys them in
     * launch order.
     */
    private val opened = mutableListOf<ActivityController<InStoreMapActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The SDK fetches a venue from its service at most once in two minutes per process, so each
        // test has a store of its own (and none another test class uses).
        backend.inStoreMap().apply {
            // Both stores get the same layout, with zone ids suffixed by the store id; the place
            // ids p-paint and p-drills repeat across stores.
            for (store in listOf("4101", "4102")) {
                addVenue(store, store, "City Centre", 59.1547, -2.1494)
                addZone(store, "z1-$store", "Ground floor", 0, true)
                addZone(store, "z2-$store", "First floor", 1, false)
                // Both places are in aisle 12 and are told apart by bays A and B; the tests'
                // ProductInStore carries B and 12, which matches the power-tools place.
                addPlace(store, "z1-$store", "p-paint", "Paint", "12", "A", 100f, 100f)
                addPlace(store, "z2-$store", "p-drills", "Power tools", "12", "B", 300f, 200f)
            }
        }
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = com.torreria.internal.data.VenueDatabase.getInstance(context, TestComponents.create().inStoreMapContext())
        // Runs on a new thread and is joined, so the tables are empty before the next test starts.
        Thread { database.clearAllTables() }.apply { start() }.join()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun product(ean: String): Product {
        var found: Product? = null
        // Builds a new component just for the lookup. Only onSuccess fills found, so an error or a
        // cancel leaves await to time out.
        TestComponents.create().productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) { found = product }
            override fun onCancel() {}
            override fun onError() {}
        }, null, null, null)
        await { found != null }
        return found!!
    }

    /** 30 s: the first map of a run loads its SDK's classes and database too, slow on a 2-core machine. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Unlike the other waits in these tests, a timeout throws here instead of falling through
        // to the assertions.
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            StartRun.settle()
            Thread.sleep(20)
        }
    }

    private fun open(storeId: String, fulfilmentOptions: FulfilmentOptions?, product: Product?): InStoreMapActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The intent carries the store id, fulfilment options and product; null options or a null
        // product are passed as they are.
        val controller = StartRun.launch(InStoreMapActivity::class.java,
            InStoreMapActivity.createIntent(context, storeId, fulfilmentOptions, product))
        opened += controller
        return controller.get()
    }

    @Test
    fun theProductIsPinnedOnItsFloorOfTheStoreMap() {
        val drill = product("3663602431090")
        val inStore = ProductInStore(ProductStockType.Stockable, "In stock", ProductStockLevel.InStock, 5, "B", 12)
        // The fulfilment options pair the drill's EAN with the in-store stock info, and only this
        // test uses store 4101.
        val activity = open("4101", FulfilmentOptions(drill.ean, null, null, inStore), drill)
        val map = activity.venueMap

        // A marker tagged with the place id appears only after the venue has loaded and the
        // product has been placed.
        await { map.getMarkerByTag("p-drills") != null }

        assertEquals("City Centre", activity.supportActionBar?.title)
        assertEquals(View.VISIBLE, activity.inStoreMapProductDetailsView.visibility)
        assertEquals(drill.description, activity.inStoreMapProductTitle.text.toString())
        assertEquals("Aisle 12", activity.inStoreMapAisleTextView.text.toString())
        // The map moved to the product's floor, which the floor button names; its shelf is tinted.
        assertEquals("z2-4101", map.zone.uuid)
        val floorButton = activity.floorButton
        assertEquals("First floor", floorButton.text.toString())
        // The p-drills place is tinted with the app's primary colour.
        assertEquals(activity.getColor(R.color.bbm_primary), map.getTintForShortVpu("p-drills"))

        // Clicking the floor button opens the zone selector.
        floorButton.performClick()
        assertTrue(map.isZoneSelectorShown)
    }

    @Test
    fun withoutAnAisleOnlyTheMapIsShown() {
        // No fulfilment options means no aisle: the details stay hidden, the map stays on the
        // ground floor and no marker is placed.
        val activity = open("4102", null, product("3663602431090"))
        val map = activity.venueMap

        await { map.venue != null }

        assertEquals(View.GONE, activity.inStoreMapProductDetailsView.visibility)
        assertEquals("Ground floor", activity.floorButton.text.toString())
        assertTrue(map.markers.isEmpty())
    }

    @Test
    fun aStoreWithoutAMapShowsTheErrorAndLeaves() {
        // Store 9999 has no venue on the server, so the activity shows a toast and finishes.
        val activity = open("9999", null, null)

        await { activity.isFinishing }

        assertEquals("Sorry, something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShelfTheMapLacksLeavesTheMapWithoutAPin() {
        // Store 4103 has no power-tools place on any floor, so the product's aisle and bay match
        // no place.
        backend.inStoreMap().apply {
            addVenue("4103", "4103", "City Centre", 59.1547, -2.1494)
            addZone("4103", "z1-4103", "Ground floor", 0, true)
            addPlace("4103", "z1-4103", "p-paint", "Paint", "12", "A", 100f, 100f)
        }
        val drill = product("3663602431090")
        val inStore = ProductInStore(ProductStockType.Stockable, "In stock", ProductStockLevel.InStock, 5, "B", 12)
        val activity = open("4103", FulfilmentOptions(drill.ean, null, null, inStore), drill)
        val map = activity.venueMap

        await { map.venue != null }
        // There is nothing to wait for when nothing happens, so fifty settle rounds of 20 ms give
        // a late pin or a late finish time to show up before the checks.
        repeat(50) { StartRun.settle(); Thread.sleep(20) }

        assertEquals("Aisle 12", activity.inStoreMapAisleTextView.text.toString())
        assertTrue(map.markers.isEmpty())
        // The missing shelf is not treated as an error; the activity stays open and still shows
        // the aisle.
        assertFalse(activity.isFinishing)
    }
}
