/*
 * Shows the added-to-basket sheet through DialogRouter in a host activity, using a FragmentFactory
 * proxy that builds only the add-to-basket fragment and throws for any other screen. First both
 * products are loaded from the local backend through the component's product lookup. The postcode
 * and recommendations flags are published on and the local flag store is reset. The router then
 * shows the sheet with the added product, one recommendation and a quantity of 2. The test checks
 * the rendered product, takes the postcode field through a refused and an accepted postcode, and
 * taps View basket. It then checks navigation, the dismiss count and that the fragment is gone.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.presenter.DialogRouter
import app.navigation2.FragmentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.broadcast.FeatureFlagsBroadcaster
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.app.repository.featureFlags.RemoteFeatureFlags
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.router.dialog.DialogEvent
import com.zennonix.addToBasket.ui.AddToBasketFragment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The added-to-basket sheet in the running app, shown as the product page and the wish list show
 * it (DialogRouter with DialogEvent.AddToBasketSuccessful): the product added, its recommendations,
 * a delivery postcode that is refused until it is whole, "View basket", and the dismiss callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AddToBasketSheetTest {

    /** The browse shell's part: navigation. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler {
        /**
         * Each navigate call appends its destinations in order.
         */
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
    }

    /**
     * Started when the instance is built; JUnit builds a new instance for each test.
     */
    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
        // Both flags are published back on after the test, so later tests see the same remote
        // values.
        FirebaseRemoteConfig.getInstance().publish("add_to_basket_post_code_block", true)
        FirebaseRemoteConfig.getInstance().publish("add_to_basket_recommendations_block", true)
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls for up to 10 seconds with main-looper idling. On timeout it returns, leaving the next
     * assertion or !! to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Looks the product up through the component's lookup use case and waits for onSuccess.
     * onCancel and onError leave found null, so the !! fails the test.
     */
    private fun product(component: DaggerAppComponent, ean: String): Product {
        var found: Product? = null
        component.productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) { found = product }
            override fun onCancel() {}
            override fun onError() {}
        }, null, null, null)
        waitFor { found != null }
        return found!!
    }

    @Test
    fun theSheetShowsTheAddedProductTakesAPostcodeAndOpensTheBasket() {
        val component = TestComponents.create()
        // Both blocks switched on through remote config, as the flags are switched in the field.
        FirebaseRemoteConfig.getInstance().publish("add_to_basket_post_code_block", true)
        FirebaseRemoteConfig.getInstance().publish("add_to_basket_recommendations_block", true)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The flag store is reset and cleared after publishing, and the looper is idled so queued
        // flag work is delivered before the products load and the sheet is built.
        RemoteFeatureFlags(context, FeatureFlagsBroadcaster(LocalBroadcastManager.getInstance(context))).apply {
            resetFlags()
            clearFlags()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val added = product(component, "5010212579656")
        val recommended = product(component, "5010212579663")

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Any factory call other than getAddToBasketFragment throws, failing the test if the
        // router asks for another screen.
        val screens = Proxy.newProxyInstance(FragmentFactory::class.java.classLoader, arrayOf(FragmentFactory::class.java)) { _, method, args ->
            if (method.name == "getAddToBasketFragment") AddToBasketFragment.newInstance(args[0] as AddToBasketSuccessfulModel)
            else throw AssertionError("unexpected ${method.name}")
        } as FragmentFactory
        // Counts runs of the dismiss callback; exactly one is expected after View basket.
        var dismissed = 0
        // The model carries the added product, a one-item recommendation list, the 2 that the
        // quantity view shows, 3, and true. The checks here read only the product, the quantity
        // and the list size.
        DialogRouter(activity.supportFragmentManager, screens).show(DialogEvent.AddToBasketSuccessful(
            AddToBasketSuccessfulModel(added, listOf(recommended), 2, 3, true))) { dismissed++ }
        // The router adds the fragment under the tag AddToBasketSuccessful. The wait is for its
        // view, not just the fragment.
        waitFor { activity.supportFragmentManager.findFragmentByTag("AddToBasketSuccessful")?.view != null }
        val view = (activity.supportFragmentManager.findFragmentByTag("AddToBasketSuccessful") as AddToBasketFragment).requireView()

        assertEquals(added.name, view.findViewById<TextView>(R.id.add_to_basket_product_name)!!.text.toString())
        assertEquals("2", view.findViewById<TextView>(R.id.add_to_basket_quantity)!!.text.toString())
        // One recommended product was passed in, so the adapter holds one item.
        assertEquals(1, view.findViewById<RecyclerView>(R.id.add_to_basket_recommendations)!!.adapter!!.itemCount)

        val postcode = view.findViewById<EditText>(R.id.add_to_basket_postcode)!!
        // This postcode is refused: the error view appears, and pressing Done leaves the postcode
        // block visible.
        postcode.setText("BS99 1ZZZ")
        waitFor { view.findViewById<View>(R.id.add_to_basket_postcode_error)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.add_to_basket_postcode_error)!!.visibility)
        postcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.add_to_basket_postcode_block)!!.visibility)
        // An accepted postcode hides the block on Done and is stored in the preferences manager.
        postcode.setText("BS1 5DB")
        postcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.GONE, view.findViewById<View>(R.id.add_to_basket_postcode_block)!!.visibility)
        assertEquals("BS1 5DB", component.preferencesManagerProvider().get().getPostcode())

        // View basket navigates to Basket2, runs the dismiss callback once and removes the sheet.
        // Idling lets the removal complete.
        view.findViewById<View>(R.id.add_to_basket_view_basket)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Destination>(Destination.Basket2), activity.destinations)
        assertEquals(1, dismissed)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AddToBasketSuccessful") == null)
    }
}
