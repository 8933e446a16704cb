package com.velnerix.bbm.auth

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.IntentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.checkout.login.view.CheckoutLoginFragment
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The checkout's sign-in (CheckoutLoginFragment, joined in the running ReleaseApp through
 * DaggerAppComponent on the sign-in presenter), against the backend replacement: signing in with
 * "checkout now" hands the basket-merge result back under the checkout's request code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class CheckoutLoginScreenTest {

    /** The browse shell's part for the screen: messages, toolbar and navigation. */
    class HostActivity : AppCompatActivity(), ErrorView.ErrorViewCallback,
        MainToolbarSet.ToolbarCallback2, FragmentNavigationHandler, TextNotifier.TextNotifierCallback {
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun onActionClicked(str: String) {}
        override fun onTextChanged(str: String) {}
        override fun onCancelled() {}
    }

    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<HostActivity>

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun checkingOutSignsInAndReturnsTheMergeResult() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val fragment = CheckoutLoginFragment.newInstance("shopper@example.com")
        // The shell's DefaultIntentFactory (the payment links' in-app pages) is not in the build yet.
        fragment.activityIntentProvider = Proxy.newProxyInstance(IntentFactory::class.java.classLoader,
            arrayOf(IntentFactory::class.java)) { _, _, _ -> null } as IntentFactory
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding!!
        assertEquals("shopper@example.com", binding.cvvField.text)
        assertEquals(View.VISIBLE, binding.checkoutLoginPaymentInfoView.visibility)
        binding.cardNumberField.text = "Passw0rd!"
        binding.checkoutLoginCheckoutNowButton.performClick()

        val end = System.currentTimeMillis() + 10_000
        while (activity.destinations.none { it is Destination.Back } && System.currentTimeMillis() < end) {
            StartRun.settle()
            Thread.sleep(20)
        }
        val back = activity.destinations.filterIsInstance<Destination.Back>().single()
        assertEquals(60, back.exitValues!!.requestCode)
        assertEquals(0, back.exitValues!!.intent!!.getIntExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", -1))
    }
}
