// Backend replacement for the shop's web checkout site (checkout.store.example, which can't be had),
// served by BackendServer: the two pages the app's web checkout screens load (the fulfilment step at
// /fulfilment, the checkout at /) and the calls their script makes with the bearer token the app
// hands it (the basket's summary, the click & collect store, the order), on BackendState's baskets,
// stores and orders.
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The pages talk to the app through its bridge (checkoutToNativeChannel.postMessage) as the app's
 * WebViewBridgeImpl reads it: they ask for the client context (the token), the fulfilment page asks
 * for a click &amp; collect store for the basket's EANs and ends with fulfilmentComplete, the checkout
 * page places the order and reports checkoutComplete, then terminate closes it.
 */
final class CheckoutWeb {

    /** A UK postcode: outward and inward parts. */
    private static final Pattern POSTCODE = Pattern.compile("^[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}$");

    /** An answer: the HTTP status and the JSON body. */
    static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private final BackendState state;

    CheckoutWeb(BackendState state) {
        this.state = state;
    }

    /** The basket the page shows: its lines (EAN, name, quantity), total and click & collect store. */
    Answer summary(String subject) {
        synchronized (state) {
            BackendState.Basket basket = state.basket(subject);
            List<Object> lines = new ArrayList<>();
            List<String> eans = new ArrayList<>();
            double total = 0;
            for (BackendState.Line line : basket.lines) {
                BackendState.Product product = state.product(line.ean);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ean", line.ean);
                row.put("name", product == null ? line.ean : product.name);
                row.put("quantity", line.quantity);
                lines.add(row);
                eans.add(line.ean);
                total += product == null ? 0 : product.price * line.quantity;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("lines", lines);
            body.put("eans", eans);
            body.put("total", Math.round(total * 100) / 100.0);
            BackendState.Store store = basket.storeId == null ? null : state.store(basket.storeId);
            body.put("collectionStoreId", store == null ? null : store.id);
            body.put("collectionStoreName", store == null ? null : store.name);
            return new Answer(200, body);
        }
    }

    /** The click &amp; collect store for the customer's basket: a store the shop has. */
    Answer setCollectionStore(String subject, JsonObject request) {
        String storeId = request.has("storeId") && !request.get("storeId").isJsonNull()
                ? request.get("storeId").getAsString() : null;
        synchronized (state) {
            if (storeId == null || state.store(storeId) == null) {
                return new Answer(400, error("STORE_NOT_FOUND", "No store " + storeId));
            }
            state.basket(subject).storeId = storeId;
        }
        return summary(subject);
    }

    /**
     * Places the order from the customer's basket: refused for an empty basket, for click &amp;
     * collect without a store and for delivery without a valid postcode; the basket is emptied and
     * the order joins the customer's history.
     */
    Answer placeOrder(String subject, JsonObject request) {
        String fulfilment = request.has("fulfilment") ? request.get("fulfilment").getAsString() : "";
        String postcode = request.has("postcode") && !request.get("postcode").isJsonNull()
                ? request.get("postcode").getAsString().trim().toUpperCase(java.util.Locale.ROOT) : "";
        synchronized (state) {
            BackendState.Basket basket = state.basket(subject);
            if (basket.lines.isEmpty()) {
                return new Answer(409, error("EMPTY_BASKET", "Nothing to order"));
            }
            String storeId = basket.storeId;
            if (fulfilment.equals("COLLECT")) {
                if (storeId == null) {
                    return new Answer(400, error("NO_COLLECTION_STORE", "Pick a store to collect from"));
                }
            } else if (fulfilment.equals("DELIVERY")) {
                if (!POSTCODE.matcher(postcode).matches()) {
                    return new Answer(400, error("INVALID_POSTCODE", "Not a postcode: " + postcode));
                }
            } else {
                return new Answer(400, error("UNKNOWN_FULFILMENT", fulfilment));
            }
            BackendState.Order order = state.placeOrder(subject, LocalDate.now().toString(),
                    fulfilment.equals("COLLECT") ? storeId : null);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("orderNumber", order.number);
            body.put("total", order.value);
            body.put("fulfilment", fulfilment);
            body.put("collectionStoreId", fulfilment.equals("COLLECT") ? storeId : null);
            body.put("postcode", fulfilment.equals("DELIVERY") ? postcode : null);
            return new Answer(201, body);
        }
    }

    private static Map<String, Object> error(String code, String detail) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("detail", detail);
        return body;
    }

    /** The page at the path (/fulfilment is the fulfilment step, / the checkout). */
    static String page(String path) {
        boolean fulfilment = path.endsWith("/fulfilment");
        return PAGE.replace("$TITLE", fulfilment ? "Delivery or collection" : "Checkout")
                .replace("$STEP", fulfilment ? "fulfilment" : "checkout");
    }

    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>$TITLE</title></head>
            <body><h1>$TITLE</h1><div id="content">Loading...</div>
            <script>
            var step = '$STEP', ctx = null, summary = null;
            function post(message) { window.checkoutToNativeChannel.postMessage(JSON.stringify(message)); }
            function show(html) { document.getElementById('content').innerHTML = html; }
            function api(method, path, body) {
              return fetch(path, {method: method, body: body ? JSON.stringify(body) : undefined,
                  headers: {'Authorization': 'Bearer ' + ctx.bearer, 'Content-Type': 'application/json'}})
                .then(function (r) { return r.json().then(function (j) { return {status: r.status, body: j}; }); });
            }
            function lines() {
              return summary.lines.map(function (l) { return '<li>' + l.quantity + ' x ' + l.name + '</li>'; }).join('');
            }
            function render() {
              if (step === 'fulfilment') {
                show('<ul>' + lines() + '</ul><p>Collect from: ' + (summary.collectionStoreName || 'no store yet') + '</p>'
                  + '<button onclick="chooseStore()">Click &amp; collect</button> '
                  + '<button onclick="post({type: \\'fulfilmentComplete\\'})">Continue</button>');
              } else {
                show('<ul>' + lines() + '</ul><p>Total: ' + summary.total + '</p>'
                  + (summary.collectionStoreId ? '<p>Collect from ' + summary.collectionStoreName + '</p>'
                    : '<p>Deliver to <input id="postcode" value="' + (ctx.selectedPostcode || '') + '"></p>')
                  + '<button onclick="placeOrder()">Place order</button><p id="error"></p>');
              }
            }
            function load() {
              api('GET', '/checkout/summary').then(function (r) { summary = r.body; render(); });
            }
            function chooseStore() {
              post({type: 'requestStoreForCncFulfilment', callback: 'onStoreChosen', payload: {eans: summary.eans}});
            }
            window.onStoreChosen = function (answer) {
              api('POST', '/checkout/store', {storeId: answer.storeData.id}).then(function (r) { summary = r.body; render(); });
            };
            function placeOrder() {
              post({type: 'canExitCheckout', payload: {flag: false}});
              var request = summary.collectionStoreId ? {fulfilment: 'COLLECT'}
                : {fulfilment: 'DELIVERY', postcode: document.getElementById('postcode').value};
              api('POST', '/checkout/orders', request).then(function (r) {
                post({type: 'canExitCheckout', payload: {flag: true}});
                if (r.status !== 201) { document.getElementById('error').textContent = r.body.detail; return; }
                show('<p>Thank you. Your order number is ' + r.body.orderNumber + '.</p>'
                  + '<button onclick="post({type: \\'terminate\\'})">Continue shopping</button>');
                post({type: 'checkoutComplete'});
              });
            }
            window.onClientContext = function (context) { ctx = context; load(); };
            window.onClientContextError = function (error) { show('<p>' + error.message + '</p>'); };
            post({type: 'requestClientContext', callback: 'onClientContext', errorCallback: 'onClientContextError'});
            </script></body></html>
            """;
}
