package com.velnerix.bbm.app.di

import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The e-mail verification step after registering (its screen is out: lettered strings): the
 * presenter the app's component builds reports the screen each time it comes to the front (the
 * app started, so the survey SDK is set up).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class EmailVerificationPresenterTest {

    @Test
    fun eachReturnToTheScreenIsReportedAsItsPageView() {
        val events = mutableListOf<AnalyticsEvent>()
        val presenter = TestComponents.create()
            .emailVerificationPresenter(object : EventListener { override fun track(event: AnalyticsEvent) { events += event } })
        presenter.onResume()
        presenter.onResume()
        assertEquals(listOf("D_DIY_Customer_Email_Verification", "D_DIY_Customer_Email_Verification"), events.map { it.eventName })
        assertEquals(AnalyticsEventType.SCREEN_DISPLAYED, events[0].type)
        assertEquals("Sign In and Register", events[0].params["basicPageType"])
    }
}
