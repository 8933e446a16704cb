package com.velnerix.bbm.app.di

import android.os.Looper
import app.checkout.contract.CheckoutView
import app.checkout.contract.PresenterView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.BackendUrl
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The web checkout's presenter as the app builds it (GuestLoginPresenter), driven as the checkout
 * page's bridge drives it: the signed-in session's token is handed to the page, a picked store is
 * looked up and shown, the completed order clears the basket ids, and closing the checkout with
 * credentials signs the customer in (a wrong password signs nobody in); either way the screen closes.
 * The click & collect step (FulfilmentModule's presenter) hands the picked store's id and the
 * basket's EANs to its screen. The app starts first (its start sets up the survey SDK the completed order notifies).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class WebCheckoutPresenterTest {

    private val backend = BackendServer().start(0).pointAppHere()
    private val component = TestComponents.create()
    private val calls = mutableListOf<String>()
    private var shownStore: Store? = null
    private val destinations = mutableListOf<Destination>()

    private val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        if (method.name == "openStoreDetails") shownStore = args[0] as Store
        null
    } as PresenterView

    private val navigation = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { this@WebCheckoutPresenterTest.destinations += destinations }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun awaitCall(prefix: String) {
        val end = System.currentTimeMillis() + 10_000
        while (calls.none { it.startsWith(prefix) } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$prefix in $calls", calls.any { it.startsWith(prefix) })
    }

    @Test
    fun theCheckoutPageIsSignedInAndItsEventsHandled() {
        val prefs = component.preferencesManagerProvider().get()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        prefs.storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        prefs.setOriginBasketId("basket-1")
        val presenter = component.webCheckoutPresenter(navigation)
        presenter.attachView(view)

        presenter.onRequestClientContext()
        awaitCall("onAuthTokenReceived")
        assertEquals("onAuthTokenReceived(${user.accessToken},${prefs.getTokenExpirationTimestampSeconds()})", calls.last())

        presenter.onStoreSelected("1001")
        awaitCall("openStoreDetails")
        assertEquals("1001", shownStore!!.id)

        presenter.onComplete()
        assertTrue("onLoadFailed" in calls)
        assertEquals("", prefs.getOriginBasketId())

        presenter.closeCheckout()
        assertEquals(listOf(Destination.BottomNavigationVisibility(true), Destination.Back()), destinations)
    }

    @Test
    fun closingWithCredentialsSignsTheCustomerIn() {
        val prefs = component.preferencesManagerProvider().get()
        val presenter = component.webCheckoutPresenter(navigation)
        presenter.attachView(view)

        presenter.onTerminateWithCredentials("shopper@example.com", "wrong")
        awaitCall("onSubmitRequested")
        assertEquals("", prefs.getAuthToken().orEmpty())

        calls.clear()
        presenter.onTerminateWithCredentials("shopper@example.com", "Passw0rd!")
        awaitCall("onSubmitRequested")
        assertTrue(prefs.getAuthToken().orEmpty().isNotEmpty())
    }

    @Test
    fun theClickAndCollectStepGetsThePickedStore() {
        val presenter = component.clickAndCollectCheckoutPresenter(navigation)
        presenter.attachView(Proxy.newProxyInstance(CheckoutView::class.java.classLoader, arrayOf(CheckoutView::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
            if (method.name == "openStoreDetails") shownStore = args[0] as Store
            null
        } as CheckoutView)

        presenter.onStoreSelected("1001")
        awaitCall("openStoreDetails")
        calls.clear()
        presenter.onStoreSelected(shownStore!!)
        presenter.onEansReceived(listOf("5010212579656"))
        presenter.onFulfilmentComplete()
        assertEquals(listOf("onStoreSelected(1001)", "openStoreFinder([5010212579656])", "onRetry"), calls)
    }
}
