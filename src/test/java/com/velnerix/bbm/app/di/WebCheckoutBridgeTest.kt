/*
 * Builds the web checkout bridge from a fresh component, attaches a recording proxy as its
 * listener, and posts JSON strings as the page would. Each post idles the main looper, so listener
 * calls made there are recorded before the next message goes in. The final exact-list check
 * therefore covers both the order of the calls and which messages reached no one. The scripts the
 * bridge returns are checked against the callback names the page sent earlier and the postcode
 * stored in preferences.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The web checkout's JavaScript bridge as the app builds it (WebViewBridgeImpl): the checkout
 * page's messages, read by their type, reach the screen's listener (client context, store
 * selection, click & collect EANs, alerts with and without options, analytics, completion, close
 * with credentials); the scripts back answer the page's own callbacks with the customer's store
 * and postcode. Unknown and malformed messages reach nobody.
 */
@RunWith(AndroidJUnit4::class)
class WebCheckoutBridgeTest {

    /**
     * Each entry is the method name followed by its arguments in parentheses; array arguments are
     * printed as lists so their contents can be compared.
     */
    private val calls = mutableListOf<String>()

    private val listener = Proxy.newProxyInstance(WebViewBridge.BridgeListener::class.java.classLoader,
        arrayOf(WebViewBridge.BridgeListener::class.java)) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") { if (it is Array<*>) it.toList().toString() else "$it" } ?: "")
        // The proxy returns null for every method, which suits the Unit-returning listener methods
        // called here.
        null
    } as WebViewBridge.BridgeListener

    private fun WebViewBridge.post(json: String) {
        postMessage(json)
        // Idles the looper so listener calls posted to the main thread are recorded before the
        // next message is posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePagesMessagesReachTheCheckoutScreen() {
        val component = TestComponents.create()
        val prefs = component.preferencesManagerProvider().get()
        // The postcode is stored before the bridge is used, and the context script below must
        // include it.
        prefs.setPostcode("BS1 5DB")
        val bridge = component.webViewBridgeProvider().get()
        bridge.setCallback(listener)

        bridge.post("""{"type":"requestClientContext","callback":"window.onContext","errorCallback":"window.onContextError"}""")
        assertEquals(listOf("onRequestClientContext"), calls)
        // Answers through the `callback` name from the request above; the clientId value itself is
        // not checked.
        val script = bridge.getAnonymousContextScript("token-1", 3600)
        assertTrue(script, script.startsWith("javascript:window.onContext({clientId: "))
        assertTrue(script, script.contains("bearer: \"token-1\", expiryTime: 3600") && script.contains("selectedPostcode: \"BS1 5DB\""))
        // Answers through the request's `errorCallback` name.
        assertEquals("javascript:window.onContextError({message: \"Unable to refresh token\"})", bridge.getClientContextScript())

        bridge.post("""{"type":"navigateToStore","payload":{"storeId":"1001"}}""")
        bridge.post("""{"type":"requestStoreForCncFulfilment","payload":{"eans":["5010212579656"]}}""")
        // Empty EANs produce no listener call; the expected list has a single onEansReceived.
        bridge.post("""{"type":"requestStoreForCncFulfilment","payload":{"eans":[]}}""")
        bridge.post("""{"type":"showAlert","callback":"window.onPick","payload":{"title":"Delivery","confirmButtonText":"OK","options":[{"title":"Standard","id":"STD"},{"title":"Next day","id":"ND"}],"defaultSelectedId":"STD"}}""")
        bridge.post("""{"type":"showAlert","payload":{"title":"Sorry","confirmButtonText":"OK","messages":["Out of stock"]}}""")
        // An alert with no confirm button text produces no listener call.
        bridge.post("""{"type":"showAlert","payload":{"title":"No button"}}""")
        // Sent as 3.0 but expected as 3 in the listener's map below.
        bridge.post("""{"type":"reportAnalytics","payload":{"checkoutStep":3.0}}""")
        bridge.post("""{"type":"canExitCheckout","payload":{"flag":false}}""")
        bridge.post("""{"type":"checkoutComplete"}""")
        bridge.post("""{"type":"terminate","payload":{"userEmail":"guest@example.com","userPassword":"pw"}}""")
        // An unknown type and a non-JSON string must reach no one and must not throw.
        bridge.post("""{"type":"somethingNew"}""")
        bridge.post("""not json""")

        assertEquals(listOf(
            "onRequestClientContext",
            "onStoreSelected(1001)",
            "onEansReceived([5010212579656])",
            "onAlertWithOptions(Delivery,OK,null,{Standard=STD, Next day=ND},STD)",
            "onAlert(Sorry,OK,null,[Out of stock])",
            "onAnalytics({checkoutStep=3})",
            "onCanExitCheckout(false)",
            "onComplete",
            "onTerminateWithCredentials(guest@example.com,pw)"), calls)
        // Uses the `window.onPick` callback from the options alert posted earlier, together with
        // the chosen id.
        assertEquals("javascript:window.onPick({selectedId: \"ND\"})", bridge.getSelectionScript("ND"))
    }
}
