/*
 * Drives the privacy policy presenter from a fresh component against a BackendServer whose privacy
 * notice each test sets first, and checks the sequence of calls it makes on a recording view.
 * onSuccess4 starts the load, and await then pumps the main looper until the expected number of
 * calls has arrived.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.privacypolicy.PrivacyPolicyContract
import com.queue_it.androidsdk.e_2
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Reading the privacy policy: bbm.privacypolicy.di2.PrivacyPolicyPresenter with WcmsContentLoader
 * and MarketingChannelRepository, as DaggerAppComponent provides them, against the backend
 * replacement's content service.
 */
@RunWith(AndroidJUnit4::class)
class PrivacyPolicyTest {

    /** Records what the presenter asks of the privacy policy screen. */
    private class Screen : PrivacyPolicyContract.View2 {
        /**
         * Holds one entry per recorded call; showPrivacyNotice stores the notice text itself, so
         * the list mixes fixed tags with content, while the methods that record nothing are
         * no-ops.
         */
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "loading" }
        override fun showPrivacyNotice(privacyNotice: String) { calls += privacyNotice }
        override fun hideLoading() { calls += "loaded" }
        override fun showError() { calls += "error" }
        override fun closeScreen4() { calls += "closed" }
        override fun suppressStartRefresh() {}
        override fun registerReceivers() {}
        override fun unregisterReceivers() {}
        override fun closeScreen() {}
        override fun applyTheme() {}
        override fun openMaintenanceScreen() {}
        override fun openQueueScreen() {}
        override fun showGlobalBanner(globalBannerContent: GlobalBannerContent, baseUrl: String) {}
        override fun enterQueue(customerId: String, eventId: String, listener: e_2) {}
    }

    private lateinit var backend: BackendServer
    private val screen = Screen()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun await(size: Int) {
        // Waits up to 10 seconds for at least size calls; it does not fail on timeout, which
        // leaves the list comparison to report a short sequence.
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePublishedNoticeIsShown() {
        backend.state().setPrivacyNotice("PN-4", "<p>Version four</p>")

        TestComponents.create().privacyPolicyPresenter(screen).onSuccess4()
        await(3)

        // hideLoading is expected before the notice is shown, so "loaded" comes before the HTML in
        // the list.
        assertEquals(listOf("loading", "loaded", "<p>Version four</p>"), screen.calls)
    }

    @Test
    fun withoutANoticeTheErrorIsShownAndTheScreenCloses() {
        backend.state().setPrivacyNotice(null, null)

        TestComponents.create().privacyPolicyPresenter(screen).onSuccess4()
        await(4)

        // With no notice set, the presenter is expected to finish loading, report the error and
        // then close the screen, in that order.
        assertEquals(listOf("loading", "loaded", "error", "closed"), screen.calls)
    }
}
