package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bbm.browse.view.MainToolbarSet
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment
import com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * The basket tab's page while the app is offline (BasketFulfilmentFragment, joined in the running
 * app): a guest with a basket line and no delivery preference is asked for a postcode on the page's
 * sheet; a postcode failing the rule is refused, a valid one is saved with its nearest store and
 * shown on the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class BasketFulfilmentScreenTest {

    /** The browse shell's part for the page: the toolbar. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2 {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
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

    /** A guest with a basket line opens the page, which asks for a postcode on its sheet. */
    private fun openThePageWithAGuestBasket(component: DaggerAppComponent): Pair<ActivityController<HostActivity>, BasketFulfilmentFragment> {
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get().addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()

        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val page = BasketFulfilmentFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor("the postcode dialog") { page.childFragmentManager.fragments.any { it is PostcodeDialogFragment && it.view != null } }
        return controller to page
    }

    @Test
    fun aDeliveryPostcodeIsSetFromTheOfflineBasketPage() {
        val component = TestComponents.create()
        val (controller, page) = openThePageWithAGuestBasket(component)
        val dialog = page.childFragmentManager.fragments.filterIsInstance<PostcodeDialogFragment>().single().requireView()
        val input = dialog.findViewById<TextInputLayout>(R.id.o2)!!
        val confirm = dialog.findViewById<Button>(R.id.M)!!

        input.editText!!.setText("ABCDEFG")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input.error!!.isNotEmpty())
        assertFalse(confirm.isEnabled)

        input.editText!!.setText("BS1 5DB")
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        val row = page.requireView()
        waitFor("the saved postcode") { row.findViewById<TextView>(R.id.deliveryPostcodeText)?.text == "BS1 5DB" }
        val preferences = component.preferencesManagerProvider().get()
        assertEquals("BS1 5DB", preferences.getPostcode())
        assertEquals(preferences.getFavouriteStoreName(), row.findViewById<TextView>(R.id.preferredStoreText)!!.text.toString())
        assertTrue(preferences.getFavouriteStoreName().isNotEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun thePageComesBackWhenTurnedWithThePostcodeSheetOpen() {
        val (controller, _) = openThePageWithAGuestBasket(TestComponents.create())
        // The system makes the page and its sheet's dialog again, as on turning the device.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val again = controller.get().supportFragmentManager.fragments.filterIsInstance<BasketFulfilmentFragment>().single()
        assertTrue(again.isResumed)
        controller.pause().stop().destroy()
    }
}
