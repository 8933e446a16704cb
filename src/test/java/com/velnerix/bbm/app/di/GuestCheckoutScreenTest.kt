package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.broadcast.FeatureFlagsBroadcaster
import app.navigation2.IntentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.checkout.guest.view.CheckoutAsGuestFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.featureFlags.RemoteFeatureFlags
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView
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
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Check out as a guest on the guest checkout screen in the running app (its DaggerAppComponent
 * injector and presenter), hosted as the browse shell hosts it: the offered marketing channels are
 * shown, a bad e-mail is refused on the field, a good one with an opted-in channel makes the
 * basket's guest a customer and the screen goes back with the e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class GuestCheckoutScreenTest {

    /** The browse shell's part: navigation, the toolbar title and the error display. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ErrorView.ErrorViewCallback {
        val destinations = mutableListOf<Destination>()
        val errors = mutableListOf<String>()
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { shownTitle = title }
        override fun onActionClicked(str: String) { errors += str }
        override fun onCancelled() = Unit
    }

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().publish("show_guest_marketing_options", true)
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGuestChecksOutFromTheScreen() {
        val component = TestComponents.create()
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        FirebaseRemoteConfig.getInstance().publish("show_guest_marketing_options", true)
        RemoteFeatureFlags(context, FeatureFlagsBroadcaster(LocalBroadcastManager.getInstance(context))).apply {
            resetFlags()
            clearFlags()
        }
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(1, "5010212579656")), "1001").toBlocking().first()

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = CheckoutAsGuestFragment.newInstance()
        // The shell's DefaultIntentFactory (the payment links' in-app pages) is not in the build yet.
        fragment.activityIntentProvider = Proxy.newProxyInstance(IntentFactory::class.java.classLoader,
            arrayOf(IntentFactory::class.java)) { _, _, _ -> null } as IntentFactory
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val panel = view.findViewById<PelvaZaPanelView>(R.id.pelvaZaPanel)!!
        waitFor { panel.pelvaZa != null }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.marketingContainer)!!.visibility)
        assertEquals(listOf("email", "sms", "phone", "post"), panel.pelvaZa!!.channels.map { it.id })

        val email = view.findViewById<MaterialEditText>(R.id.couponField)!!
        email.text = "not-an-email"
        view.findViewById<View>(R.id.applyButton)!!.performClick()
        assertEquals(context.getString(R.string.error_email_invalid), email.error)

        panel.pelvaZa!!.channels.first { it.id == "email" }.optIn = true
        email.text = "guest@example.com"
        view.findViewById<View>(R.id.applyButton)!!.performClick()
        waitFor { activity.destinations.any { it is Destination.Back } }
        val back = activity.destinations.filterIsInstance<Destination.Back>().single()
        assertEquals(60, back.exitValues!!.requestCode)
        assertEquals("guest@example.com", back.exitValues!!.intent!!.getStringExtra("INTENT_EXTRA_GUEST_EMAIL"))
        assertEquals(listOf("email"), backend.state().guestConsents("guest@example.com"))
        assertTrue(activity.errors.isEmpty())
    }
}
