/*
 * Declares the two-way bridge between the checkout web page and the app. The script getters return
 * JavaScript text to send to the page, postMessage receives JSON messages from the page, and a
 * BridgeListener set through setCallback is told what each message asked for.
 */
package bbm.checkout.web.view.webviewbridge;

import android.webkit.JavascriptInterface;

import java.util.List;
import java.util.Map;

public interface WebViewBridge {
    void setCallback(BridgeListener callback);
    String getAnonymousContextScript(String bearer, long expiryTime);
    String getAuthenticatedContextScript(String bearer, long expiryTime, String guestEmail);
    String getRequestStoreScript(String postcode);
    String getShowAlertErrorScript();
    String getListenForCloseScript();
    String getSelectionScript(String selection);
    String getShowAlertScript();
    String getClientContextScript();

    interface BridgeListener {

        void onEansReceived(List eans);
        void onCanExitCheckout(boolean canExitCheckout);
        void onStoreSelected(String storeSelection);
        void onTerminate();
        void onTerminateWithCredentials(String email, String password);
        void onComplete();
        void onRestart();
        void onAnalytics(Map analytics);
        void onRequestClientContext();
        void onAlert(String title, String confirmButtonText, String cancelButtonText, String[] message);
        void onAlertWithOptions(String title, String confirmButtonText, String cancelButtonText, Map selectionItems, String defaultSelectionId);
        void onFulfilmentComplete();
    }

    /**
     * The annotation lets a WebView expose this method to page JavaScript. Android invokes such
     * methods off the main thread.
     */
    @JavascriptInterface
    void postMessage(final String message);
}
