package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.barcode.clubcard.type.view.ClubCardTypingActivity
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Link a club card by typing its number: ClubCardTypingActivity, joined in the running app, saves
 * a valid number on the signed-in customer and returns it; a number that is not a club card's is
 * refused with its message.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ClubCardTypingScreenTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val opened = mutableListOf<ActivityController<ClubCardTypingActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        backend.state().setGlobalCiam(true) // what the app's config check at the screen's start reads
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): ClubCardTypingActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(ClubCardTypingActivity::class.java, ClubCardTypingActivity.createIntent(context, false))
        opened += controller
        return controller.get()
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

    private fun submit(activity: Activity, number: String) {
        activity.findViewById<EditText>(R.id.inputField)!!.setText(number)
        activity.findViewById<Button>(R.id.submitButton)!!.performClick()
    }

    @Test
    fun aTypedNumberIsSavedAndReturned() {
        val activity = open()
        submit(activity, "6356660000000017")
        awaitUntil("the saved number") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("6356660000000017", shadowOf(activity).resultIntent.getStringExtra("INTENT_LOYALTY_CARD_NUMBER"))
        val saved = component.gciCustomerDataSourceProvider().get().loadCustomerData().toBlocking().first()
        assertEquals("6356660000000017", saved.loyaltyMembershipNumber)
    }

    @Test
    fun aNumberThatIsNotAClubCardsShowsItsMessage() {
        val activity = open()
        submit(activity, "1234560000000017")
        StartRun.settle()

        val banner = activity.findViewById<ErrorBannerView>(R.id.errorBanner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(activity.getString(R.string.club_card_retry_error), banner.errorMessage)
        assertEquals(false, activity.isFinishing)
    }
}
