package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.basket.viewholder.BasketItemViewHolder
import app.basket.viewholder.BasketTotalsViewHolder
import bbm.stock.view.StoreStockLevelActivity
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import basket.BasketCallback
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.ToolbarView
import bbm.checkout.web.fulfilment.view.FulfilmentFragment
import bbm.checkout.web.view.CheckoutFragment
import bbm.checkout.web.view.CheckoutWebFragment
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.basket.view.BasketFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The web checkout screens (CheckoutFragment and the click & collect step FulfilmentFragment, joined
 * in the running app) on the backend replacement's checkout pages. Robolectric's WebView runs no
 * script, so the test plays the loaded page's part as its script does: it posts the page's bridge
 * messages and calls the checkout site's API with the token the app hands the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class WebCheckoutScreenTest {

    /**
     * The browse shell's part: the toolbar, and the checkout destinations pushed as
     * DefaultScreenFactory makes them; back hands the exit values to the screen below.
     */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ErrorView.ErrorViewCallback, ProgressView.ProgressCallback, BasketCallback, ToolbarView.ToolbarListener {
        val destinations = mutableListOf<Destination>()
        val icons = mutableListOf<Int>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        fun show(fragment: BaseFragment) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        }

        val top: Fragment get() = supportFragmentManager.fragments.last()

        override fun navigate(vararg destinations: Destination) {
            this.destinations += destinations
            destinations.forEach {
                when (it) {
                    Destination.Authentication.Fulfilment -> show(FulfilmentFragment.create())
                    is Destination.Authentication.CheckoutProcess -> show(CheckoutFragment.create(it.emailAddress))
                    is Destination.Back -> {
                        supportFragmentManager.popBackStackImmediate()
                        it.exitValues?.let { exit -> supportFragmentManager.fragments.lastOrNull()?.onActivityResult(exit.requestCode, exit.resultCode, exit.intent) }
                    }
                    else -> Unit
                }
            }
        }

        override fun setIconRes(iconRes: Int) { icons += iconRes }
        override fun onActionClicked(str: String) = Unit
        override fun onCancelled() = Unit
        override fun onStart4(i: Int) = Unit
        override fun onStop(i: Int) = Unit
        override fun clearBasketBadge() = Unit
        override fun hideContent() = Unit
        override fun onPageReset() = Unit
        override fun onReloadRequested() = Unit
        override fun onDismissRequested() = Unit
        override fun onBack() = Unit
        override fun navigateBack() = Unit
        override fun onSearch(str: String) = Unit
        override fun onSubmit(str: String) = Unit
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val opened = mutableListOf<ActivityController<HostActivity>>()
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun host(): HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().also { opened += it }.get()

    /** A customer with a basket line: signed in, or a guest (anonymous token). */
    private fun customerWithBasket(signedIn: Boolean): String {
        val prefs = component.preferencesManagerProvider().get()
        val auth = component.authRepositoryProvider().get()
        if (signedIn) {
            val user = auth.authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
            prefs.storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        } else {
            val guest = auth.authenticate("ANON", "ANON", null).toBlocking().first()
            prefs.storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        }
        val basket = component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()
        return backend.state().basketOwner(basket.basketId)
    }

    // ---- The checkout page's part ----

    private fun webView(screen: Fragment) = (screen as CheckoutWebFragment).binding!!.webView

    private fun WebView.loaded() = shadowOf(this).lastLoadedUrl

    private fun WebView.lastScript(): String = shadowOf(this).lastEvaluatedJavascript.orEmpty()

    private fun WebView.postFromPage(message: String) {
        (shadowOf(this).getJavascriptInterface("checkoutToNativeChannel") as WebViewBridge).postMessage(message)
        idle()
    }

    /** The page asks for its client context; the token the app hands over. */
    private fun WebView.clientContext(): String {
        postFromPage("""{"type":"requestClientContext","callback":"onClientContext","errorCallback":"onClientContextError"}""")
        waitFor("the client context") { lastScript().startsWith("javascript:onClientContext") }
        return Regex("bearer: \"([^\"]+)\"").find(lastScript())!!.groupValues[1]
    }

    private fun call(method: String, path: String, token: String, body: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun aSignedInCustomerGoesFromTheBasketToTheCheckout() {
        customerWithBasket(signedIn = true)
        val token = component.preferencesManagerProvider().get().getAuthToken()
        val host = host()
        host.show(BasketFragment.newInstance())
        waitFor("the basket") { holders(host.top).any { it is BasketItemViewHolder } }
        holders(host.top).filterIsInstance<BasketTotalsViewHolder>().single().itemView.performClick()
        idle()

        // The fulfilment step loads the checkout site's fulfilment page, signed in with the customer's token.
        val fulfilment = webView(host.top as FulfilmentFragment)
        assertEquals(backend.url() + "fulfilment", fulfilment.loaded())
        assertEquals(token, fulfilment.clientContext())
        fulfilment.postFromPage("""{"type":"fulfilmentComplete"}""")

        // Back on the basket, the signed-in customer goes on to the checkout page.
        waitFor("the checkout") { host.top is CheckoutFragment }
        val checkout = webView(host.top)
        assertEquals(backend.url(), checkout.loaded())
        assertEquals(token, checkout.clientContext())
        assertTrue(!checkout.lastScript().contains("guestEmail"))
        assertEquals(Destination.Authentication.CheckoutProcess(null), host.destinations.last())
    }

    private fun holders(screen: Fragment): List<RecyclerView.ViewHolder> {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.basketTotalsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    @Test
    fun clickAndCollectTakesTheStorePickedForTheBasket() {
        val subject = customerWithBasket(signedIn = true)
        val host = host()
        host.show(FulfilmentFragment.create())
        idle()
        val page = webView(host.top)
        val token = page.clientContext()
        val eans = call("GET", "checkout/summary", token).second.getAsJsonArray("eans")

        // The page asks for a store for the basket's EANs: the store finder opens for request code 30.
        page.postFromPage("""{"type":"requestStoreForCncFulfilment","callback":"onStoreChosen","payload":{"eans":$eans}}""")
        val finder = shadowOf(host).nextStartedActivityForResult
        assertEquals(StoreStockLevelActivity::class.java.name, finder.intent.component!!.className)

        // The store picked there goes to the page, which keeps it for the basket and ends the step.
        shadowOf(host).receiveResult(finder.intent, Activity.RESULT_OK, Intent().putExtra("INTENT_EXTRA_STORE", store("1002")))
        waitFor("the store for the page") { page.lastScript().startsWith("javascript:onStoreChosen") }
        val storeId = Regex("\"id\":\"([^\"]+)\"").find(page.lastScript())!!.groupValues[1]
        assertEquals(200, call("POST", "checkout/store", token, """{"storeId":"$storeId"}""").first)
        assertEquals("1002", backend.state().basket(subject).storeId)
        page.postFromPage("""{"type":"fulfilmentComplete"}""")
        assertEquals(Destination.Back(FragmentExitValues(140)), host.destinations.last())
    }

    private fun store(id: String): Store {
        var found: Store? = null
        component.storeByIdUseCaseProvider().get().searchStores(id, object : StoreSearchUseCase.StoreSearchCallback {
            override fun onStoreFound(store: Store) { found = store }
            override fun onError() = Unit
            override fun onNetworkError() = Unit
        })
        waitFor("store $id") { found != null }
        return found!!
    }

    @Test
    fun theCheckoutPlacesTheOrderAndClosesOnItsConfirmation() {
        val subject = customerWithBasket(signedIn = false)
        val host = host()
        host.show(CheckoutFragment.create("guest@example.com"))
        idle()
        val page = webView(host.top)
        assertEquals(backend.url(), page.loaded())
        val token = page.clientContext()
        assertTrue(page.lastScript().contains("guestEmail: \"guest@example.com\""))

        // The page holds the close icon while it places the order, then confirms it.
        page.postFromPage("""{"type":"canExitCheckout","payload":{"flag":false}}""")
        val (status, order) = call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"BS1 5DB"}""")
        assertEquals(201, status)
        assertTrue(backend.state().basket(subject).lines.isEmpty())
        page.postFromPage("""{"type":"canExitCheckout","payload":{"flag":true}}""")
        page.postFromPage("""{"type":"checkoutComplete"}""")
        assertEquals(listOf(resources.ToolbarIcons.enabled, resources.ToolbarIcons.disabled, resources.ToolbarIcons.enabled,
            resources.ToolbarIcons.loadFailed), host.icons)
        assertEquals("", component.preferencesManagerProvider().get().getOriginBasketId())
        assertTrue(order.get("orderNumber").asString.isNotEmpty())

        // "Continue shopping" ends the checkout: back with the completed order's exit value 50.
        page.postFromPage("""{"type":"terminate"}""")
        assertEquals(listOf(Destination.Back(FragmentExitValues(50)), Destination.BottomNavigationVisibility(true)),
            host.destinations.takeLast(2))
    }

    @Test
    fun theCheckoutSitesOrderRulesAndTheTokenFailure() {
        val subject = customerWithBasket(signedIn = true)
        val token = component.preferencesManagerProvider().get().getAuthToken()
        assertEquals("INVALID_POSTCODE", call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"12345"}""").second["code"].asString)
        assertEquals("NO_COLLECTION_STORE", call("POST", "checkout/orders", token, """{"fulfilment":"COLLECT"}""").second["code"].asString)
        assertEquals("STORE_NOT_FOUND", call("POST", "checkout/store", token, """{"storeId":"9999"}""").second["code"].asString)
        assertEquals(401, call("POST", "checkout/orders", "not-a-token", """{"fulfilment":"COLLECT"}""").first)
        backend.state().placeOrder(subject, "2026-01-01")
        assertEquals("EMPTY_BASKET", call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"BS1 5DB"}""").second["code"].asString)

        // Signed out, the page's token request is answered with its refresh failure.
        component.preferencesManagerProvider().get().clearUser()
        val host = host()
        host.show(CheckoutFragment.create(null))
        idle()
        val page = webView(host.top)
        page.postFromPage("""{"type":"requestClientContext","callback":"onClientContext","errorCallback":"onClientContextError"}""")
        waitFor("the refresh failure") { page.lastScript().isNotEmpty() }
        assertEquals("javascript:onClientContextError({message: \"Unable to refresh token\"})", page.lastScript())
    }
}
