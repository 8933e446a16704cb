package com.velnerix.bbm.app.di

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.broadcast.FeatureFlagsBroadcaster
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.featureFlags.RemoteFeatureFlags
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.text.DecimalFormat

/**
 * Checkout from the Basket tab of the browse shell, on the backend replacement's checkout site. A
 * guest picks click & collect: the store finder lists the stores near them and the picked one
 * becomes the basket's store; the guest's e-mail (refused until it is one, with a marketing channel
 * opted in) opens the checkout page, where the order is placed. A guest who signs in on the
 * checkout's own sign-in keeps their lines (merged into the customer's basket) and orders signed
 * in; their next order, collected, shows its store in its details (Account's online orders).
 * Robolectric's WebView runs no script: the tests play the pages' part, posting their bridge
 * messages and calling the checkout site's API with the token the app hands over.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class WebCheckoutScreenTest {

    private lateinit var backend: BackendServer
    private val locationRequired = "proceed_to_checkout_location_required"
    private val http = OkHttpClient()
    private val hammer = "3663602982103"

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        setFlag(locationRequired, FirebaseRemoteConfig.deployment().getProperty(locationRequired).toBoolean())
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun shown(root: View, idName: String): View? = when {
        !root.isShown -> null
        runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == idName -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), idName) }
        else -> null
    }

    private fun setFlag(key: String, on: Boolean) = FirebaseRemoteConfig.getInstance().apply {
        publish(key, on)
        fetch(0)
        activate()
    }

    /**
     * A guest's hammer, through the added-to-basket sheet's "View basket", to the basket's checkout.
     * The guest's checkout is the flag-off path: with proceed_to_checkout_location_required on, a
     * signed-out customer's checkout button is the availability check, then the sign-in prompt.
     */
    private fun addHammerAndCheckOut(shell: Activity) {
        setFlag(locationRequired, false)
        StartRun.type(shell, "search_src_text", "hammer", EditorInfo.IME_ACTION_SEARCH)
        StartRun.awaitUntil("the hammer's page") { "Claw hammer 16oz" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Add to basket")
        StartRun.awaitUntil("the added-to-basket sheet") {
            ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.add_to_basket_view_basket)?.isShown == true }
        }
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.add_to_basket_view_basket)?.isShown == true }
            .findViewById<View>(R.id.add_to_basket_view_basket)!!.performClick()
        StartRun.awaitUntil("the basket's checkout") { "C" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "C")
    }

    // ---- The checkout pages' part ----

    /** The checkout site's page the shell shows, once it has loaded this address. */
    private fun page(shell: Activity, url: String): WebView {
        fun pages(view: View): List<WebView> = when {
            view is WebView && view.isShown && shadowOf(view).lastLoadedUrl == url -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
            else -> emptyList()
        }
        StartRun.awaitUntil("the page $url") { pages(shell.window.decorView).isNotEmpty() }
        return pages(shell.window.decorView).last()
    }

    private fun WebView.lastScript(): String = shadowOf(this).lastEvaluatedJavascript.orEmpty()

    private fun WebView.post(message: String) {
        (shadowOf(this).getJavascriptInterface("checkoutToNativeChannel") as WebViewBridge).postMessage(message)
        StartRun.settle()
    }

    /** The page asks for its client context; the token the app hands over. */
    private fun WebView.clientContext(): String {
        post("""{"type":"requestClientContext","callback":"onClientContext","errorCallback":"onClientContextError"}""")
        StartRun.awaitUntil("the client context") { lastScript().startsWith("javascript:onClientContext") }
        return Regex("bearer: \"([^\"]+)\"").find(lastScript())!!.groupValues[1]
    }

    private fun call(method: String, path: String, token: String, body: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun aGuestCollectsFromAStoreNearThemAndPlacesTheOrder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseRemoteConfig.getInstance().publish("show_guest_marketing_options", true)
        RemoteFeatureFlags(app, FeatureFlagsBroadcaster(LocalBroadcastManager.getInstance(app))).apply {
            resetFlags()
            clearFlags()
        }
        // The device in Bristol, 0.09° due south of the Riverside store (51.4545, -2.5879), the nearest.
        StartRun.placeDevice(51.4545 - 0.09, -2.5879)
        // The hammer in the stores: Riverside holds one, City Centre none, North Park the catalogue's 30.
        backend.state().setStoreStock("1002", hammer, 1)
        backend.state().setStoreStock("1001", hammer, 0)
        // Without CIAM: the CIAM guest sign-in sends the installation id as its source token, which
        // names no session, so its guest session would start without the basket.
        backend.state().setGlobalCiam(false)
        val shell = StartRun.openShell().get()
        addHammerAndCheckOut(shell)

        // The delivery-or-collection page asks for a store for the basket's products.
        val fulfilment = page(shell, backend.url() + "fulfilment")
        val guestToken = fulfilment.clientContext()
        val eans = call("GET", "checkout/summary", guestToken).second.getAsJsonArray("eans")
        fulfilment.post("""{"type":"requestStoreForCncFulfilment","callback":"onStoreChosen","payload":{"eans":$eans}}""")
        val finder = StartRun.openStarted()!!.get()
        StartRun.useMyLocation(finder)
        // The stores that can take the basket's hammer, nearest first: Riverside's only one is the
        // basket's (low stock), North Park has plenty. 0.09° of latitude is 10.0 km (to 0.1 km),
        // shown in miles (0.621 a km).
        StartRun.awaitUntil("the stores near the user") {
            StartRun.visibleTexts(finder).filter { it in listOf("Riverside", "City Centre", "North Park") } ==
                listOf("Riverside", "North Park")
        }
        val miles = DecimalFormat("0.0#").format(Math.round(6371 * Math.toRadians(0.09) * 10) / 10.0 * 0.621)
        val riverside = StartRun.rowTexts(finder, "Riverside")
        assertTrue(riverside.toString(), riverside.containsAll(listOf(finder.getString(R.string.same_day_low_stock),
            "Claw hammer 16oz", finder.getString(R.string.store_distance_format, miles))))
        val northPark = StartRun.rowTexts(finder, "North Park")
        assertTrue(northPark.toString(), northPark.containsAll(listOf(finder.getString(R.string.same_day_in_stock), "Claw hammer 16oz")))
        StartRun.clickText(finder, "Riverside")
        StartRun.awaitUntil("the store picked") { finder.isFinishing }
        val guest = backend.state().basketOwner(guestBasketId(guestToken))!!
        assertEquals("1002", backend.state().basket(guest).storeId)
        StartRun.returnResult(shell, finder)
        StartRun.awaitUntil("the store on the page") { fulfilment.lastScript().startsWith("javascript:onStoreChosen") }
        assertTrue(fulfilment.lastScript().contains("\"id\":\"1002\""))

        // "Continue": a guest gives an e-mail (refused until it is one) and a marketing channel.
        fulfilment.post("""{"type":"fulfilmentComplete"}""")
        StartRun.awaitUntil("the guest e-mail screen") { "Continue as guest" in StartRun.visibleTexts(shell) }
        StartRun.type(shell, "Email address", "not-an-email")
        StartRun.clickText(shell, "Continue as guest")
        assertTrue(shell.getString(R.string.error_email_invalid) in StartRun.visibleTexts(shell))
        StartRun.clickText(shell, "Email")
        StartRun.type(shell, "Email address", "guest@example.com")
        StartRun.clickText(shell, "Continue as guest")

        // The checkout page has the guest's e-mail; the order it places collects at Riverside.
        val checkout = page(shell, backend.url())
        val token = checkout.clientContext()
        assertTrue(checkout.lastScript().contains("guestEmail: \"guest@example.com\""))
        val (status, order) = call("POST", "checkout/orders", token, """{"fulfilment":"COLLECT"}""")
        assertEquals(201, status)
        assertEquals("1002", order["collectionStoreId"].asString)
        assertTrue(backend.state().basket(guest).lines.isEmpty())
        assertEquals(listOf("email"), backend.state().guestConsents("guest@example.com"))
        checkout.post("""{"type":"checkoutComplete"}""")
        checkout.post("""{"type":"terminate"}""")
        StartRun.awaitUntil("the tabs again") { "Find products" in StartRun.visibleTexts(shell) && "Basket" in StartRun.visibleTexts(shell) }
    }

    /** The session's basket id, as the customer service gives it. */
    private fun guestBasketId(token: String): String =
        call("GET", "v2/customers/tenant/customerResources", token).second
            .getAsJsonObject("data").getAsJsonObject("attributes")["basketId"].asString

    @Test
    fun aGuestSigningInAtCheckoutKeepsTheirLinesAndOrdersSignedIn() {
        val customer = backend.state().addCustomer("drive.basket@example.com", "Passw0rd1")
        backend.state().addToBasket(customer, "5010212579656", 1, null)
        val shell = StartRun.openShell().get()
        addHammerAndCheckOut(shell)
        val fulfilment = page(shell, backend.url() + "fulfilment")
        fulfilment.clientContext()
        fulfilment.post("""{"type":"fulfilmentComplete"}""")

        // The guest screen's "Continue" with the customer's e-mail opens the checkout's own sign-in.
        StartRun.awaitUntil("the guest e-mail screen") { "Continue as guest" in StartRun.visibleTexts(shell) }
        StartRun.type(shell, "Email address", "drive.basket@example.com")
        StartRun.clickText(shell, "Continue")
        StartRun.awaitUntil("the checkout's sign-in") { shown(shell.window.decorView, "checkout_login_checkout_now_button") != null }
        StartRun.type(shell, "Password", "Passw0rd1")
        shown(shell.window.decorView, "checkout_login_checkout_now_button")!!.performClick()

        // Signed in (with CIAM the sign-in reports no merge resolution), the guest's line is in the
        // customer's basket and the checkout goes on to its page, signed in.
        StartRun.awaitUntil("the merged basket") {
            backend.state().basket(customer).lines.map { it.ean } == listOf("5010212579656", hammer)
        }
        val checkout = page(shell, backend.url())
        val token = checkout.clientContext()
        assertTrue(!checkout.lastScript().contains("guestEmail"))
        assertEquals(201, call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"BS1 5DB"}""").first)
        assertTrue(backend.state().basket(customer).lines.isEmpty())
        checkout.post("""{"type":"checkoutComplete"}""")
        checkout.post("""{"type":"terminate"}""")
        StartRun.awaitUntil("the tabs again") { "Find products" in StartRun.visibleTexts(shell) }

        // Signed in, the customer's next hammer is collected from Riverside, the store near them.
        StartRun.placeDevice(51.4545 - 0.09, -2.5879)
        StartRun.clickText(shell, "Home")
        addHammerAndCheckOut(shell)
        val collect = page(shell, backend.url() + "fulfilment")
        val eans = call("GET", "checkout/summary", collect.clientContext()).second.getAsJsonArray("eans")
        collect.post("""{"type":"requestStoreForCncFulfilment","callback":"onStoreChosen","payload":{"eans":$eans}}""")
        val finder = StartRun.openStarted()!!.get()
        StartRun.useMyLocation(finder)
        StartRun.awaitUntil("the stores near the customer") { "Riverside" in StartRun.visibleTexts(finder) }
        StartRun.clickText(finder, "Riverside")
        StartRun.awaitUntil("the store picked") { finder.isFinishing }
        StartRun.returnResult(shell, finder)
        collect.post("""{"type":"fulfilmentComplete"}""")
        val collectCheckout = page(shell, backend.url())
        val (status, order) = call("POST", "checkout/orders", collectCheckout.clientContext(), """{"fulfilment":"COLLECT"}""")
        assertEquals(201, status)
        collectCheckout.post("""{"type":"checkoutComplete"}""")
        collectCheckout.post("""{"type":"terminate"}""")

        // Account, its orders, the order: its click & collect group names Riverside.
        StartRun.clickText(shell, "Account")
        StartRun.clickText(shell, shell.getString(R.string.c))
        val number = order["orderNumber"].asString
        StartRun.awaitUntil("the orders") { "Order $number" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Order $number")
        StartRun.awaitUntil("the order's details") { "Quantity: 1" in StartRun.visibleTexts(shell) }
        val details = StartRun.visibleTexts(shell)
        assertTrue(details.toString(), shell.getString(R.string.H) + " (1)" in details)
        assertTrue(details.toString(), details.any { it.startsWith(shell.getString(R.string.K, "Riverside", "")) })
        // The store's line is drawn in an opaque colour.
        val storeLine = shown(shell.window.decorView, "itemTitleText") as TextView
        assertEquals(storeLine.text.toString(), 0xFF, Color.alpha(storeLine.currentTextColor))
    }

    @Test
    fun theCheckoutPageIsGivenTheTokensExpiryInSeconds() {
        val shell = StartRun.openShell().get()
        addHammerAndCheckOut(shell)
        val fulfilment = page(shell, backend.url() + "fulfilment")
        fulfilment.clientContext()
        val expiry = Regex("expiryTime: (\\d+)").find(fulfilment.lastScript())!!.groupValues[1].toLong()
        // The replacement's tokens last an hour from their issue.
        val now = System.currentTimeMillis() / 1000
        assertTrue("$expiry", expiry in now..now + 3600)
    }

    @Test
    fun theCheckoutSitesOrderRules() {
        val component = TestComponents.create()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        val basket = component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()
        val subject = backend.state().basketOwner(basket.basketId)
        val token = user.accessToken
        assertEquals("INVALID_POSTCODE", call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"12345"}""").second["code"].asString)
        assertEquals("NO_COLLECTION_STORE", call("POST", "checkout/orders", token, """{"fulfilment":"COLLECT"}""").second["code"].asString)
        assertEquals("STORE_NOT_FOUND", call("POST", "checkout/store", token, """{"storeId":"9999"}""").second["code"].asString)
        assertEquals(401, call("POST", "checkout/orders", "not-a-token", """{"fulfilment":"COLLECT"}""").first)
        backend.state().placeOrder(subject, "2026-01-01")
        assertEquals("EMPTY_BASKET", call("POST", "checkout/orders", token, """{"fulfilment":"DELIVERY","postcode":"BS1 5DB"}""").second["code"].asString)
    }
}
