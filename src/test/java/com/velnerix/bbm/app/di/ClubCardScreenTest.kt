package com.velnerix.bbm.app.di

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.ErrorBannerView
import bbm.clubcard.view.ClubCardDetailsFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.OrdersScreenTest.HostActivity
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * My club card (ClubCardDetailsFragment on loyalty.view.ClubCardFragment2, joined in the running
 * app), hosted as the browse shell hosts it: the card's number and its barcode; the header's item
 * e-mails the card to the customer; an address the club does not know shows the error banner.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ClubCardScreenTest {

    private lateinit var backend: BackendServer
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val component = TestComponents.create { ConfigPersistentRepositoryImpl(it).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(email: String): HostActivity {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            ClubCardDetailsFragment.newInstance(CustomerData(email = email, loyaltyMembershipNumber = CARD))).commitNow()
        StartRun.settle()
        return controller!!.get()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theCardAndItsBarcodeAndTheCardEmailed() {
        val activity = open("shopper@example.com")
        assertTrue(StartRun.visibleTexts(activity).contains("635666 00 0000 0017"))
        assertNotNull(activity.findViewById<ImageView>(R.id.barcodeImage)!!.drawable)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress)!!.visibility)

        activity.findViewById<View>(R.id.second_item_view)!!.performClick()
        awaitUntil("the e-mail sent") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("shopper@example.com"), backend.state().clubEmails())
    }

    @Test
    fun anAddressTheClubDoesNotKnowShowsTheError() {
        val activity = open("nobody@example.com")
        activity.findViewById<View>(R.id.second_item_view)!!.performClick()
        val banner = activity.findViewById<ErrorBannerView>(R.id.message)!!
        awaitUntil("the error") { banner.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.o), banner.errorMessage)
        assertEquals(emptyList<String>(), backend.state().clubEmails())
    }

    private companion object {
        const val CARD = "6356660000000017"
    }
}
