/*
 * Runs JoinClubCardFragment inside the running ReleaseApp, hosted by
 * OrdersScreenTest.HostActivity, which records navigation destinations. setUp starts the backend,
 * enables global CIAM both on the backend and in the persisted config, and signs the customer in
 * through a TestComponents component. join adds the fragment for a given customer and clicks its
 * secondary button. awaitUntil then settles the app with StartRun.settle until a condition holds.
 * tearDown closes every activity opened before stopping the backend.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import bbm.joinclubcard.view.JoinClubCardFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.di.OrdersScreenTest.HostActivity
import config.ConfigPersistentRepositoryImpl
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
 * Join the club (JoinClubCardFragment, joined in the running app): the button asks for a new card
 * on the signed-in customer and opens it; a customer whose e-mail is left empty is refused and
 * the screen shows its message page.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class JoinClubScreenTest {

    private lateinit var backend: BackendServer
    /**
     * Every controller built by join is kept here, so tearDown can pause, stop and destroy each
     * one.
     */
    private val opened = mutableListOf<ActivityController<HostActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The app's config check (run when an activity starts) takes the CIAM setting from the backend.
        backend.state().setGlobalCiam(true)
        val component = TestComponents.create { ConfigPersistentRepositoryImpl(it).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        // The activities are closed and the looper idled before the backend stops, so main-thread
        // work they leave pending runs while the server is still up.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun join(customer: CustomerData): HostActivity {
        // setup() takes the host activity through create, start and resume before the fragment is
        // added.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        opened += controller
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, JoinClubCardFragment.newInstance(customer)).commitNow()
        controller.get().findViewById<View>(R.id.secondaryButton)!!.performClick()
        return controller.get()
    }

    /**
     * Unlike the other wait helpers, this one throws an AssertionError naming what it waited for
     * once 10 seconds pass.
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

    @Test
    fun joiningIssuesACardAndOpensIt() {
        val activity = join(CustomerData(email = "shopper@example.com"))
        // Joining is expected to navigate twice: Back first, then the card screen with the issued
        // number.
        awaitUntil("the card screen") { activity.destinations.size == 2 }

        assertTrue(activity.destinations[0] is Destination.Back)
        val card = (activity.destinations[1] as Destination.ClubCardInfo).customerData!!.loyaltyMembershipNumber!!
        assertEquals(16, card.length)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentFrame)!!.visibility)
    }

    @Test
    fun anEmptyEmailIsRefusedWithTheMessagePage() {
        val activity = join(CustomerData(email = null))
        // Waits until the text "stringIdFirst" is visible on the message page.
        awaitUntil("the message page") { StartRun.visibleTexts(activity).contains("stringIdFirst") }

        // A refused join navigates nowhere.
        assertEquals(emptyList<Destination>(), activity.destinations)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentFrame)!!.visibility)
    }
}
