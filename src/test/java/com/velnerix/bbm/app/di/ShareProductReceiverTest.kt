/*
 * Starts the app through App, which builds the real DaggerAppComponent and keeps it. It then hands
 * ShareProductReceiver the intent a share sheet would send back and checks which productShare
 * analytics events get tracked. setUp opts the user into analytics and registers a Tealium handler
 * that copies the params of each productShare event into shares. broadcast calls onReceive
 * directly instead of sending a broadcast, then drains the main looper so any tracking posted
 * there runs before the asserts.
 */
package com.velnerix.bbm.app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import bbm.browse.product.details.view.ProductShareHelper
import bbm.browse.product.details.view.ShareProductReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sharing a product: the share sheet's report of the picked app reaches ShareProductReceiver
 * (declared in the manifest, injected by DaggerAppComponent), which tracks it with the EAN.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ShareProductReceiverTest.App::class)
class ShareProductReceiverTest {

    /** The app as it starts, keeping the component it makes. */
    class App : InjectingApplication() {
        /**
         * Assigned inside provideInjector, so it is set once the test application has been
         * created.
         */
        lateinit var component: DaggerAppComponent

        override fun provideInjector() =
            (DaggerAppComponent.builder().create(this) as DaggerAppComponent).also { component = it }
    }

    /**
     * Params of each productShare event, in arrival order.
     */
    private val shares = mutableListOf<Map<String, Any?>>()
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        val component = (context as App).component
        // Consent is set on the same component the receiver is injected from, before any share is
        // received.
        component.preferencesManagerProvider().get().setUserAgreedToShareAnalytics(true)
        component.trackerProvider().get().registerEventHandlers(AnalyticsProvider.TEALIUM to object : AnalyticsCallbacks {
            override fun track(eventData: AnalyticsEventData, eventType: AnalyticsEventType) {
                if (eventData.eventName == "productShare") shares += eventData.params
            }

            override fun onEnabledChanged(enabled: Boolean) = Unit
        })
    }

    /** What the share sheet sends back: the manifest's receiver gets the EAN and the picked app. */
    private fun broadcast(chosen: ComponentName?) {
        val receiver = ComponentName(context, ShareProductReceiver::class.java)
        // Robolectric's package manager throws NameNotFoundException when the receiver is not
        // declared in the manifest, which fails the test here.
        context.packageManager.getReceiverInfo(receiver, 0)
        // A fresh receiver instance. The EAN is always set, and the chosen component only when one
        // is given, so the null case sends an intent without EXTRA_CHOSEN_COMPONENT.
        ShareProductReceiver().onReceive(context, Intent().setComponent(receiver)
            .putExtra(ProductShareHelper.EXTRA_PRODUCT_EAN, "3663602431090")
            .apply { if (chosen != null) putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePickedAppIsReportedWithTheProduct() {
        broadcast(ComponentName("com.example.mail", "com.example.mail.Compose"))
        assertEquals(1, shares.size)
        assertEquals("3663602431090", shares[0]["prodEan"])
        // The expected value is ComponentName.flattenToString of the picked app, with package and
        // class joined by a slash.
        assertEquals("com.example.mail/com.example.mail.Compose", shares[0]["sharePlatform"])
    }

    @Test
    fun nothingIsReportedWithoutAPickedApp() {
        broadcast(null)
        assertEquals(0, shares.size)
    }
}
