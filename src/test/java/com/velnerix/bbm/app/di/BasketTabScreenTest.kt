package com.velnerix.bbm.app.di

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.basket.viewholder.BasketItemViewHolder
import app.basket.viewholder.BasketTotalsViewHolder
import app.navigation2.IntentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import basket.BasketCallback
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.ToolbarView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.basket.view.BasketFragment
import java.lang.reflect.Proxy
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The basket tab's screen (BasketFragment, joined in the running app) on a guest basket from the
 * backend replacement: the rows and totals show, a row's quantity editor changes the quantity, the
 * checkout button goes on to checkout, a row's delete asks first and removes the line; a failed
 * load shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class BasketTabScreenTest {

    /** The browse shell's part for the basket tab: the badge, errors, navigation and the toolbar. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ErrorView.ErrorViewCallback, ProgressView.ProgressCallback, BasketCallback, ToolbarView.ToolbarListener {
        val destinations = mutableListOf<Destination>()
        val errors = mutableListOf<String>()
        var count = -1

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun onActionClicked(str: String) { errors += str }
        override fun onCancelled() = Unit
        override fun onStart4(i: Int) = Unit
        override fun onStop(i: Int) { count = i }
        override fun clearBasketBadge() { count = 0 }
        override fun hideContent() = Unit
        override fun onPageReset() = Unit
        override fun onReloadRequested() = Unit
        override fun onDismissRequested() = Unit
        override fun onBack() = Unit
        override fun navigateBack() = Unit
        override fun onSearch(str: String) = Unit
        override fun onSubmit(str: String) = Unit
    }

    private lateinit var backend: BackendServer
    private val opened = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // A guest goes on to checkout without the location step.
        FirebaseRemoteConfig.getInstance().apply { publish("proceed_to_checkout_location_required", false); fetch(0); activate() }
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        FirebaseRemoteConfig.getInstance().apply { publish("proceed_to_checkout_location_required", true); fetch(0); activate() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(): Pair<HostActivity, BasketFragment> {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        val fragment = BasketFragment.newInstance()
        // The shell's DefaultIntentFactory (the rows' payment links) is not in the build yet.
        fragment.activityIntentProvider = Proxy.newProxyInstance(IntentFactory::class.java.classLoader,
            arrayOf(IntentFactory::class.java)) { _, _, _ -> null } as IntentFactory
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get() to fragment
    }

    private fun holders(fragment: BasketFragment): List<RecyclerView.ViewHolder> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.basketTotalsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    private fun items(fragment: BasketFragment) = holders(fragment).filterIsInstance<BasketItemViewHolder>()

    private var basketId = ""

    private fun lines() = backend.state().basket(backend.state().basketOwner(basketId)).lines

    private fun guestBasket(): List<String> {
        val component = TestComponents.create()
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        val channel = component.channelRepositoryProvider().get()
        channel.addToBasket(listOf(BasketProduct(2, "3663602982103")), "1001").toBlocking().first()
        val basket = channel.addToBasket(listOf(BasketProduct(1, "5010212579656")), "1001").toBlocking().first()
        basketId = basket.basketId
        return basket.basketItems.map { it.id }
    }

    @Test
    fun theBasketShowsItsRowsAndIsEdited() {
        val (first, second) = guestBasket()
        val (activity, fragment) = open()
        waitFor("the basket's rows") { items(fragment).size == 2 }
        assertEquals(3, activity.count)
        val totals = holders(fragment).filterIsInstance<BasketTotalsViewHolder>().single()
        assertTrue(totals.binding.bottomSecondText.text.isNotBlank())

        // The row's quantity editor reports the new quantity; the basket comes back with it.
        items(fragment).first { it.binding.productView.basketProductViewContent!!.id == first }
            .binding.productView.quantityListener!!.onQuantityChanged(4, true)
        waitFor("the new quantity") { activity.count == 5 }
        assertEquals(4, lines().first { it.id == first }.quantity)

        // The totals row's checkout button goes on to the checkout's fulfilment step, without the tabs.
        holders(fragment).filterIsInstance<BasketTotalsViewHolder>().single().itemView.performClick()
        assertEquals(listOf(Destination.BottomNavigationVisibility(false), Destination.Authentication.Fulfilment),
            activity.destinations)

        // The row's delete asks first; confirming removes the line.
        items(fragment).first { it.binding.productView.basketProductViewContent!!.id == second }
            .binding.productView.viewBasketProductDeleteImageView.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the line removed") { items(fragment).size == 1 }
        assertEquals(4, activity.count)
        assertEquals(listOf(first), lines().map { it.id })
    }

    @Test
    fun aFailedLoadShowsItsError() {
        guestBasket()
        backend.stop()
        val (activity, fragment) = open()
        // A guest is first asked to sign in (the session error), then the load fails.
        waitFor("the load error") { activity.errors.size >= 2 }
        assertEquals(fragment.getString(R.string.a0), activity.errors.first())
        assertEquals(0, activity.count)
        assertTrue(items(fragment).isEmpty())
    }
}
