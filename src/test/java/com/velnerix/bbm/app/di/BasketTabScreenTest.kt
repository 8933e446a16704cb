package com.velnerix.bbm.app.di

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.basket.viewholder.BasketRemoveViewHolder
import app.storage.UserPreferencesStore
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The Basket tab, reached from the browse shell as a user goes, on the backend replacement: the
 * product page's quantity field opens at one and the first tap adds one; a line's quantity typed in
 * the basket is sent and shown; a line goes after its confirmation; the apply-discount row opens the
 * discount screen, where a refused code shows the screen's message and a valid one comes off the
 * total; signing in from the empty basket shows the customer's basket; a failed load shows its error.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class BasketTabScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private val hammer = "3663602982103"

    /** The app's guest basket in the backend (its first line keeps the basket as the origin basket). */
    private fun guestLines(): List<Pair<String, Int>> {
        val prefs = UserPreferencesStore(ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), StartRun.systemClock())
        val owner = backend.state().basketOwner(prefs.getOriginBasketId()) ?: return emptyList()
        return backend.state().basket(owner).lines.map { it.ean to it.quantity }
    }

    /** The shown view with this id name. */
    private fun shown(root: View, idName: String): View? = when {
        !root.isShown -> null
        runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == idName -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), idName) }
        else -> null
    }

    /** Waits until the activity shows all these texts. */
    private fun awaitShown(activity: android.app.Activity, vararg texts: String) {
        try {
            StartRun.awaitUntil(texts.joinToString()) { StartRun.visibleTexts(activity).containsAll(texts.toList()) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${StartRun.visibleTexts(activity)}")
        }
    }

    /** The added-to-basket sheet (the deployment's interstitial), once it shows the product. */
    private fun addedSheet(name: String): android.app.Dialog {
        StartRun.awaitUntil("the added-to-basket sheet") {
            sheet(name) != null
        }
        return sheet(name)!!
    }

    /** The shown sheet naming the product (the page's loading dialog may come up over it). */
    private fun sheet(name: String) = ShadowDialog.getShownDialogs().lastOrNull {
        it.findViewById<TextView>(R.id.add_to_basket_product_name)?.text?.toString() == name
    }

    /** Finds the product from the toolbar's search, taps "Add to basket" on its page and closes the sheet. */
    private fun addFromItsPage(shell: android.app.Activity, query: String, name: String) {
        StartRun.type(shell, "search_src_text", query, EditorInfo.IME_ACTION_SEARCH)
        StartRun.awaitUntil("$name's page") { name in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Add to basket")
        addedSheet(name).findViewById<View>(R.id.add_to_basket_close)!!.performClick()
        StartRun.settle()
    }

    @Test
    fun aQuantityTypedInTheBasketIsSentAndShownAndALineIsRemoved() {
        val shell = StartRun.openShell().get()
        StartRun.type(shell, "search_src_text", "hammer", EditorInfo.IME_ACTION_SEARCH)
        StartRun.awaitUntil("the hammer's page") { "Claw hammer 16oz" in StartRun.visibleTexts(shell) }
        assertEquals("1", (shown(shell.window.decorView, "g") as TextView).text.toString())
        StartRun.clickText(shell, "Add to basket")
        StartRun.awaitUntil("the hammer added") { guestLines() == listOf(hammer to 1) }

        // The sheet's "View basket" opens the Basket tab.
        addedSheet("Claw hammer 16oz").findViewById<View>(R.id.add_to_basket_view_basket)!!.performClick()
        StartRun.awaitUntil("the basket's line") { shown(shell.window.decorView, "basketProductQuantity") != null }
        shown(shell.window.decorView, "basketProductQuantity")!!.performClick()
        StartRun.type(shell, "basketProductQuantity", "3", EditorInfo.IME_ACTION_DONE)
        StartRun.awaitUntil("the new quantity") { guestLines() == listOf(hammer to 3) }
        // The totals row ends the list.
        val list = shown(shell.window.decorView, "basketTotalsRecyclerView") as RecyclerView
        StartRun.awaitUntil("the basket shown again") { list.adapter!!.itemCount > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitShown(shell, "£28.50")
        list.scrollToPosition(0)
        StartRun.settle()
        assertEquals("3", (shown(shell.window.decorView, "basketProductQuantity") as TextView).text.toString())

        // The line's remove asks first; confirming empties the basket.
        shown(shell.window.decorView, "basketProductDelete")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartRun.awaitUntil("the empty basket") { guestLines().isEmpty() && "Find products" in StartRun.visibleTexts(shell) }
    }

    @Test
    fun aQuantityTypedDownToZeroRemovesTheLineOnceConfirmed() {
        val shell = StartRun.openShell().get()
        addFromItsPage(shell, "hammer", "Claw hammer 16oz")
        StartRun.clickText(shell, "Basket")
        StartRun.awaitUntil("the basket's line") { shown(shell.window.decorView, "basketProductQuantity") != null }
        shown(shell.window.decorView, "basketProductQuantity")!!.performClick()
        StartRun.type(shell, "basketProductQuantity", "0", EditorInfo.IME_ACTION_DONE)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartRun.awaitUntil("the empty basket") { guestLines().isEmpty() && "Find products" in StartRun.visibleTexts(shell) }
    }

    @Test
    fun theDiscountRowOpensTheDiscountScreenAndAValidCodeComesOffTheTotal() {
        backend.state().addVoucher("DRIVE5", 5.00)
        val shellController = StartRun.openShell()
        val shell = shellController.get()
        addFromItsPage(shell, "hammer", "Claw hammer 16oz")
        StartRun.clickText(shell, "Basket")
        StartRun.awaitUntil("the basket's line") { shown(shell.window.decorView, "basketProductQuantity") != null }
        awaitShown(shell, "Add a discount")

        val list = shown(shell.window.decorView, "basketTotalsRecyclerView") as RecyclerView
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<BasketRemoveViewHolder>().single().itemView.performClick()
        val discount = StartRun.openStarted()!!
        shellController.pause().stop()
        StartRun.type(discount.get(), "fieldRowText", "NOPE99")
        StartRun.clickText(discount.get(), "Apply")
        StartRun.awaitUntil("the refusal") { "This code can't be used with your basket." in StartRun.visibleTexts(discount.get()) }
        assertFalse(discount.get().isFinishing)

        StartRun.type(discount.get(), "fieldRowText", "DRIVE5")
        StartRun.clickText(discount.get(), "Apply")
        StartRun.awaitUntil("the screen closed") { discount.get().isFinishing }
        shellController.restart().start().resume()
        awaitShown(shell, "VOUCHER DRIVE5", "-£5.00")
        // The totals are the list's last row: the user scrolls down to them.
        StartRun.awaitUntil("the total £4.50") {
            (shown(shell.window.decorView, "basketTotalsRecyclerView") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            "£4.50" in StartRun.visibleTexts(shell)
        }
    }

    @Test
    fun signingInFromTheEmptyBasketShowsTheCustomersBasket() {
        val customer = backend.state().addCustomer("drive.basket@example.com", "Passw0rd1")
        backend.state().addToBasket(customer, hammer, 3, null)
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Basket")
        StartRun.awaitUntil("the empty basket") { "Find products" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Sign in")
        StartRun.type(shell, "Email address", "drive.basket@example.com")
        StartRun.type(shell, "Password", "Passw0rd1")
        shown(shell.window.decorView, "login_button")!!.performClick()
        awaitShown(shell, "Claw hammer 16oz", "£28.50")
        assertFalse("Find products" in StartRun.visibleTexts(shell))
    }

    @Test
    fun aFailedLoadShowsItsError() {
        val shell = StartRun.openShell().get()
        backend.stop()
        StartRun.clickText(shell, "Basket")
        StartRun.awaitUntil("the load error") { shell.getString(R.string.H) in StartRun.visibleTexts(shell) }
        assertTrue(shown(shell.window.decorView, "basketProductQuantity") == null)
    }
}
