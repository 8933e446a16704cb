/*
 * Tests BqukMeltaLorActivity in the running app against a new BackendServer, with a guest basket
 * of two units created in setUp so the screen has a basket to discount. open launches the screen,
 * makes it visible and settles it; awaitUntil settles and polls for up to 10 seconds and throws if
 * the condition never holds. A refusal is recognised by the error banner showing a given string
 * resource while the screen stays open, and success by the screen finishing. The voucher test also
 * reads the basket total from the server before and after.
 */
package com.velnerix.bbm.app.di

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.ErrorBannerView
import bbm.meltalor.view.BqukMeltaLorActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.util.Calendar

/**
 * Apply a discount to the basket on the basket discount screen (BqukMeltaLorActivity, joined in the
 * running app), against the backend replacement: a refused voucher shows its message, an Ecrebo
 * voucher is checked and applied; a discount card with the wrong name is refused, the right one
 * (its expiry from the month picker) applied.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class BasketDiscountActivityTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Only the latest screen is kept, and tearDown closes it before stopping the server.
     */
    private var controller: ActivityController<BqukMeltaLorActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        // The tokens must be stored before the add below, because the add uses the stored guest
        // session.
        component.preferencesManagerProvider().get().storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): BqukMeltaLorActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        controller = StartRun.launch(BqukMeltaLorActivity::class.java, BqukMeltaLorActivity.createIntent(context))
        // Shown, so the spinner reports its first selection once laid out.
        val activity = controller!!.visible().get()
        StartRun.settle()
        return activity
    }

    /**
     * Settles before each check and sleeps 20 ms between checks; on timeout it throws, naming what
     * was awaited.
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

    /**
     * Blocks on a new basket read from the server, so it reflects any discount the screen has
     * applied.
     */
    private fun total() = component.channelRepositoryProvider().get().getBasket(false, false).toBlocking().first().totalAmount

    private fun bannerShows(activity: BqukMeltaLorActivity, message: Int): Boolean {
        val banner = activity.findViewById<ErrorBannerView>(R.id.errorBanner)!!
        // True only when the banner is visible and its text equals the given string resource.
        return banner.visibility == View.VISIBLE && banner.errorMessage == activity.getString(message)
    }

    @Test
    fun aRefusedVoucherShowsItsMessageAndAnEcreboVoucherIsApplied() {
        val before = total()
        val activity = open()
        // The code field section shows by default, before anything is chosen in the spinner.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fieldSection)!!.visibility)
        val code = activity.findViewById<EditText>(R.id.fieldRowText)!!
        val apply = activity.findViewById<Button>(R.id.actionButton)!!

        code.setText("NOPE")
        apply.performClick()
        // An unknown code is refused with no_available_baskets_message, and the screen stays open.
        awaitUntil("the refusal") { bannerShows(activity, R.string.no_available_baskets_message) }
        assertEquals(false, activity.isFinishing)

        code.setText("36ABCDEFGHIJKLMNOP")
        apply.performClick()
        awaitUntil("the voucher applied") { activity.isFinishing }
        // The applied voucher lowers the server's total by exactly 10.0, to within 0.001.
        assertEquals(before - 10.0, total(), 0.001)
    }

    @Test
    fun aDiscountCardNeedsTheNameOnTheCard() {
        val activity = open()
        // Position 1 switches the form: addressSection is shown and fieldSection is hidden.
        activity.findViewById<Spinner>(R.id.spinner)!!.setSelection(1)
        StartRun.settle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.addressSection)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fieldSection)!!.visibility)

        activity.findViewById<EditText>(R.id.addressInput)!!.setText("6338200000000001")
        activity.findViewById<EditText>(R.id.nameInput)!!.setText("SOMEONE ELSE")
        // Clicking this field opens the month picker; its positive button writes the month into
        // phoneInput and the year into zipInput.
        activity.findViewById<EditText>(R.id.phoneInput)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 is expected as "3". The picker
        // is confirmed without changes, so it gives the current month and year.
        assertEquals((now.get(Calendar.MONTH) + 1).toString(), activity.findViewById<EditText>(R.id.phoneInput)!!.text.toString())
        assertEquals(now.get(Calendar.YEAR).toString(), activity.findViewById<EditText>(R.id.zipInput)!!.text.toString())

        val apply = activity.findViewById<Button>(R.id.actionButton)!!
        apply.performClick()
        // A name that does not match the card is refused with basket_discounts_card_details_error.
        awaitUntil("the refusal") { bannerShows(activity, R.string.basket_discounts_card_details_error) }

        activity.findViewById<EditText>(R.id.nameInput)!!.setText("A Shopper")
        // Only the name changes here; the same card number and expiry are then accepted and the
        // screen finishes.
        apply.performClick()
        awaitUntil("the card applied") { activity.isFinishing }
    }
}
