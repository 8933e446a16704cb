/*
 * Implements the checkout web page bridge. postMessage parses each incoming JSON string into a
 * BridgeMessage and stores the JavaScript callback and error-callback function names it carries
 * under its type. It then posts the message to the Handler, where dispatchMessage picks a handler
 * by type and calls the BridgeListener. The get*Script methods work the other way: they build
 * javascript: URLs that call the function names stored for a type, filled with values from
 * PreferencesManager or from their arguments. A reply script for a type therefore names a real
 * function only after the page has sent a message of that type with a callback.
 */
package bbm.checkout.web.view.webviewbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import bbm.checkout.web.view.webviewbridge.model.BridgeAlert;
import bbm.checkout.web.view.webviewbridge.model.BridgeAlertMessage;
import bbm.checkout.web.view.webviewbridge.model.BridgeFlag;
import bbm.checkout.web.view.webviewbridge.model.BridgeFlagMessage;
import bbm.checkout.web.view.webviewbridge.model.BridgeMessage;
import bbm.checkout.web.view.webviewbridge.model.BridgeRequestStoreCncFulfilmentMessage;
import bbm.checkout.web.view.webviewbridge.model.BridgeStoreMessage;
import bbm.checkout.web.view.webviewbridge.model.BridgeTerminateMessage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velnerix.bbm.app.mapper.RuntimeTypeAdapterFactory;
import com.velnerix.bbm.app.net.model.store.Attributes;
import com.velnerix.bbm.app.net.model.store.Item;
import com.velnerix.bbm.app.utils.StringFormatter;

import logging.Logger2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.storage.PreferencesManager;

public class      WebViewBridgeImpl implements WebViewBridge {

    /**
     * Set through setCallback. While it is null, postMessage logs each message and drops it.
     */
    private WebViewBridge.BridgeListener callback;
    private final Gson gson;
    private final Handler handler;
    /**
     * Maps a message type to the JavaScript function name the page sent as its callback.
     * postMessage writes it and buildCallbackScript reads it.
     */
    private final Map callbackByType;
    /**
     * Works like callbackByType, but holds the error callbacks that buildErrorCallbackScript
     * calls.
     */
    private final Map errorCallbackByType;
    private final Locale locale;
    private final PreferencesManager storeSession;

    public WebViewBridgeImpl(Gson gson, Handler handler, Locale locale, PreferencesManager session) {
        this.gson = gson;
        this.handler = handler;
        callbackByType = new HashMap();
        errorCallbackByType = new HashMap();
        this.locale = locale;
        this.storeSession = session;
    }

    /**
     * Construct a TypeAdapterFactory which maps the "type" field of a bridge message to its message class
     * @return TypeAdapterFactory
     */
    public static TypeAdapterFactory createTypeAdapterFactory() {
        // Maps each type value to a class. Most types map to plain BridgeMessage, while terminate,
        // showAlert, canExitCheckout and requestStoreForCncFulfilment map to subclasses whose
        // extra fields the handlers read. The casts in dispatchMessage and its helpers succeed
        // only when the Gson given to the constructor uses this factory; otherwise the
        // ClassCastException branches run.
        RuntimeTypeAdapterFactory factory = RuntimeTypeAdapterFactory
                .of(BridgeMessage.class, "type")
                .registerSubtype(BridgeMessage.class, "requestClientContext")
                .registerSubtype(BridgeMessage.class, "checkoutComplete")
                .registerSubtype(BridgeMessage.class, "listenForCheckoutClose")
                .registerSubtype(BridgeTerminateMessage.class, "terminate")
                .registerSubtype(BridgeMessage.class, "reportAnalytics")
                .registerSubtype(BridgeMessage.class, "navigateToStore")
                .registerSubtype(BridgeAlertMessage.class, "showAlert")
                .registerSubtype(BridgeFlagMessage.class, "canExitCheckout")
                .registerSubtype(BridgeMessage.class, "restart")
                .registerSubtype(BridgeRequestStoreCncFulfilmentMessage.class, "requestStoreForCncFulfilment")
                .registerSubtype(BridgeMessage.class, "fulfilmentComplete")
                .registerSubtype(BridgeMessage.class, "updateNavigationState");
        return factory;
    }

    private String buildCallbackScript(String type, String callbackValue) {
        // Example: with showAlert stored as cb and the value {selectedId: "7"}, the result is
        // javascript:cb({selectedId: "7"}), and an empty value gives javascript:cb(). With no name
        // stored for the type, the map yields null, which String.format writes as null.
        return String.format("javascript:%1$s(%2$s)", callbackByType.get(type), callbackValue);
    }

    private String buildErrorCallbackScript(String type, String callbackValue) {
        return String.format("javascript:%1$s(%2$s)", errorCallbackByType.get(type), callbackValue);
    }

    private String toScriptString(String value) {
        // Gson writes the string as a quoted JSON literal with quotes and backslashes escaped, so
        // ab"c becomes "ab\"c". String.valueOf turns a null argument into the text null, so the
        // page receives the string "null" rather than JavaScript null.
        return gson.toJson(String.valueOf(value));
    }

    @Override
    public String getAnonymousContextScript(String bearer, long expiryTime) {
        String storeId = storeSession.getFavouriteStoreId();
        String storeName = storeSession.getFavouriteStoreName();
        String postcode = storeSession.getPostcode();
        // Store id, store name and postcode are read from storeSession on every call, so the
        // script reflects the store saved at that moment. The varying strings go through
        // toScriptString, while clientId and channel are fixed literals quoted inside the format.
        return buildCallbackScript(
                "requestClientContext",
                String.format(
                    locale,
                    "{clientId: \"%1$s\", bearer: %2$s, expiryTime: %3$d, channel: \"%4$s\", selectedStoreId: %5$s, selectedStoreName: %6$s, selectedPostcode: %7$s}",
                    "YOUR_CLIENT_ID",
                    toScriptString(bearer),
                    expiryTime,
                    "androidMobileApp",
                    toScriptString(storeId),
                    toScriptString(storeName),
                    toScriptString(postcode)
                )
        );
    }

    @Override
    public String getAuthenticatedContextScript(String bearer, long expiryTime, String guestEmail) {
        String storeId = storeSession.getFavouriteStoreId();
        String storeName = storeSession.getFavouriteStoreName();
        String postcode = storeSession.getPostcode();
        // Same as the anonymous script, with guestEmail added as a quoted string between
        // expiryTime and channel.
        return buildCallbackScript(
                "requestClientContext",
                String.format(
                        locale,
                        "{clientId: \"%1$s\", bearer: %2$s, expiryTime: %3$d, guestEmail: %4$s, channel: \"%5$s\", selectedStoreId: %6$s, selectedStoreName: %7$s, selectedPostcode: %8$s}",
                        "YOUR_CLIENT_ID",
                        toScriptString(bearer),
                        expiryTime,
                        toScriptString(guestEmail),
                        "androidMobileApp",
                        toScriptString(storeId),
                        toScriptString(storeName),
                        toScriptString(postcode)
                )
        );
    }

    @Override
    public String getRequestStoreScript(String postcode) {
        // The postcode goes into the Item without quoting because gson.toJson escapes it while
        // serialising the whole Item, which becomes the storeData object.
        Item item = new Item("store", postcode, new Attributes());
        String serialisedStore = gson.toJson(item);
        return buildCallbackScript(
                "requestStoreForCncFulfilment",
                String.format(locale, "{storeData: %s}", serialisedStore)
        );
    }

    @Override
    public String getShowAlertErrorScript() {
        // Calls the error function stored for showAlert with no argument.
        return buildErrorCallbackScript("showAlert", "");
    }

    @Override
    public String getListenForCloseScript() {
        return buildCallbackScript("listenForCheckoutClose", "");
    }

    @Override
    public String getSelectionScript(String selection) {
        // Answers a showAlert that came with options: the chosen id goes back through the success
        // callback as {selectedId: "..."}.
        return buildCallbackScript("showAlert", String.format(locale, "{selectedId: %s}", toScriptString(selection)));
    }

    @Override
    public String getShowAlertScript() {
        return buildCallbackScript("showAlert", "");
    }

    @Override
    public String getClientContextScript() { return buildErrorCallbackScript("requestClientContext", String.format(locale, "{message: \"%s\"}", "Unable to refresh token")); }

    @Override
    public void setCallback(BridgeListener callback) {
        this.callback = callback;
    }

    @Override
    @JavascriptInterface
    public void postMessage(final String message) {
        // the raw message may carry user credentials, so its content is not logged
        Logger2.info("Received message.");
        // This check comes before parsing, so nothing is stored in the callback maps while no
        // listener is set.
        if (callback == null) {
            Logger2.warn("Javascript bridge callback not set.");
        } else {
            // extract the message.type to know what to do...
            final BridgeMessage bridgeMessage = parseMessage(message);

            // parseMessage has already logged the failure, so input that cannot be parsed ends
            // here.
            if (bridgeMessage == null) {
                return;
            }

            // A later message of the same type replaces the stored name, and a message without one
            // keeps the earlier name.
            if(bridgeMessage.getCallback() != null){
                callbackByType.put(bridgeMessage.getType(), bridgeMessage.getCallback());
            }

            if(bridgeMessage.getErrorCallback() != null){
                errorCallbackByType.put(bridgeMessage.getType(), bridgeMessage.getErrorCallback());
            }

            // Dispatch runs on the handler's thread rather than on the bridge thread that called
            // postMessage. The raw string is passed along because analytics and navigateToStore
            // parse it again into other shapes.
            handler.post(() -> routeMessage(message, bridgeMessage));
        }
    }

    private void routeMessage(String message, BridgeMessage bridgeMessage) {
        dispatchMessage(message, bridgeMessage, bridgeMessage.getType());
    }

    private void dispatchMessage(String raw, BridgeMessage message, java.lang.String type) {
        switch (type) {
            case "checkoutComplete":
                callback.onComplete();
                break;
            // Nothing to dispatch; postMessage has already stored this message's callback for
            // getListenForCloseScript.
            case "listenForCheckoutClose":
                break;
            case "terminate":
                handleTerminate(message);
                break;
            case "reportAnalytics":
                handleAnalytics(raw);
                break;
            case "navigateToStore":
                handleNavigateToStore(raw);
                break;
            case "showAlert":
                // A cast failure means the message was parsed without the subtype mapping. It is
                // logged and the alert is skipped.
                try {
                    handleAlert((BridgeAlertMessage) message);

                } catch (ClassCastException e) {
                    Logger2.warn("Expected Bridge Message to be of type BridgeAlertMessage, but it is not");
                }
                break;
            case "canExitCheckout":
                try {
                    handleFlag((BridgeFlagMessage) message);
                } catch (ClassCastException e) {
                    Logger2.warn("Expected Bridge Message to be of type BridgeFlagMessage, but it is not");
                }
                break;
            case "restart":
                callback.onRestart();
                break;

            case "requestStoreForCncFulfilment":
                handleStoreCncFulfilment(message);
                break;
            case "fulfilmentComplete":
                callback.onFulfilmentComplete();
                break;
            case "updateNavigationState":
                Logger2.debug("%s not handled in android", "updateNavigationState");
                break;
            case "requestClientContext":
                callback.onRequestClientContext();
                break;
            default:
                // Reached for types not listed above, including types the type adapter factory
                // does not register.
                Logger2.warn("BridgeMessage of type [%s] not handled yet", message.getType());
        }
    }

    private void handleAnalytics(String message) {
        // No callback fires when the payload cannot be parsed.
        Map map = parseAnalyticsPayload(message);
        if (map != null) {
            callback.onAnalytics(map);
        }
    }

    private void handleStoreCncFulfilment(BridgeMessage message) {
        try {
            BridgeRequestStoreCncFulfilmentMessage tempMessage = (BridgeRequestStoreCncFulfilmentMessage) message;
            // A null or empty EAN list produces no callback.
            List eans = tempMessage.getPayload().getEans();
            if (eans == null || eans.isEmpty()) {
                return;
            }
            callback.onEansReceived(eans);
        } catch (ClassCastException e) {
            Logger2.warn("Bridge Message is not a type of: %s", BridgeRequestStoreCncFulfilmentMessage.class.getSimpleName());
        }
    }

    private void handleNavigateToStore(String message) {
        try {
            // Parsed straight from the raw JSON as BridgeStoreMessage, so this path needs no
            // subtype mapping. Any exception, including one from a missing payload, is logged
            // instead of thrown, and an empty store id is ignored.
            BridgeStoreMessage storeMessage = gson.fromJson(message, BridgeStoreMessage.class);
            String storeId = storeMessage.getPayload().getStoreId();
            if (!StringFormatter.isEmptyText(storeId)) {
                callback.onStoreSelected(storeId);
            }
        } catch (Exception e) {
            Logger2.errorWithCause(e, "Unable to parse store message.");
        }
    }

    private void handleFlag (BridgeFlagMessage flagMessage) {
        BridgeFlag flag = flagMessage.getFlag();
        // Both the flag and its value must be present before the listener is told.
        if (flag != null && flag.getValue() != null) {
            callback.onCanExitCheckout(flag.getValue());
        }
    }

    private void handleAlert(BridgeAlertMessage message) {
        BridgeAlert alert = message.getAlert();
        // An alert with no confirm button text is dropped without telling the listener.
        if (alert == null || StringUtils.isEmpty(alert.getConfirmButtonText())) {
            return;
        }

        // A non-empty options array makes this a selection alert, which is answered later through
        // getSelectionScript. Otherwise the plain message lines are passed on.
        if (alert.getOptions() != null && alert.getOptions().length > 0) {
            callback.onAlertWithOptions(alert.getTitle(), alert.getConfirmButtonText(), alert.getCancelButtonText(), alert.getSelectionItemToSelectionIdMap(), alert.getDefaultSelectedId());
        } else {
            callback.onAlert(alert.getTitle(), alert.getConfirmButtonText(), alert.getCancelButtonText(), alert.getMessages());
        }
    }

    private void handleTerminate(BridgeMessage message) {
        try {
            BridgeTerminateMessage tempMessage = (BridgeTerminateMessage) message;
            // With credentials, the listener gets the email and password. If there are none, or
            // the message did not parse as BridgeTerminateMessage, it still gets onTerminate, so a
            // terminate message always ends in one of the two callbacks.
            if (tempMessage.getUserCredentials() != null) {
                callback.onTerminateWithCredentials(tempMessage.getUserCredentials().getUserEmail(), tempMessage.getUserCredentials().getUserPassword());
            } else {
                callback.onTerminate();
            }
        } catch (ClassCastException e) {
            Logger2.warn("Bridge Message is not a type of: %s", BridgeTerminateMessage.class.getSimpleName());
            callback.onTerminate();
        }
    }

    private Map parseAnalyticsPayload(String message) {
        try {
            // Parses the whole message into a map and returns only its payload entry.
            final Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            final Map map = gson.fromJson(message, type);
            if (map != null) {
                // If a message has no payload, the next line throws; the catch logs it and null is
                // returned.
                Map payload = (Map) map.get("payload");
                // Gson reads untyped JSON numbers as Double, so a checkoutStep of 3 arrives as 3.0
                // and is stored back as the Integer 3, while 2.7 becomes 2. String values are left
                // as they are, and any other type is logged but returned unchanged.
                if (payload.containsKey("checkoutStep")) {
                    Object o = payload.get("checkoutStep");
                    if (o instanceof Double) {
                        double d = (Double)payload.get("checkoutStep");
                        payload.put("checkoutStep", (int) d);
                    } else if (!(o instanceof String)) {
                        Logger2.error("Unable to parse checkoutStep property.");
                    }
                }

                return payload;
            }
        } catch (Exception e) {
            Logger2.errorWithCause(e, "Unable to parse received analytics.");
        }
        return null;
    }

    private BridgeMessage parseMessage(String message) {
        try {
            // Returns null after logging when the JSON is invalid. The runtime class of the
            // returned message depends on the type adapters registered in gson.
            return gson.fromJson(message, BridgeMessage.class);
        } catch (Exception e) {
            Logger2.errorWithCause(e, "Error parsing message.");
            return null;
        }
    }

}
