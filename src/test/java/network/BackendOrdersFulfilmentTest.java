/*
 * Checks the backend replacement's product, order and suggestion endpoints over real HTTP calls
 * from an OkHttp client. Each test gets a fresh BackendServer, and the tests rely on the client's
 * BackendUrl.RedirectInterceptor to carry requests for the production-style addresses to it.
 * Orders are seeded straight into backend.state() and then read back through the HTTP API with a
 * bearer token from the same state's password grant. Responses are closed by try-with-resources,
 * and data() reads each body once to pull out its "data" array.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnerix.bbm.app.net.BackendUrl;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.backend.BackendServer;

/** Rules of the backend replacement's order, fulfilment and suggestion endpoints. */
public class BackendOrdersFulfilmentTest {

    /**
     * Requests are addressed to this host; they only reach the local server because the client is
     * built with BackendUrl.RedirectInterceptor.
     */
    private static final String BASE = "https://api.retailer.example/v1/mobile-ecommerce/";

    private BackendServer backend;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0).pointAppHere();
        client = new OkHttpClient.Builder().addInterceptor(new BackendUrl.RedirectInterceptor()).build();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clears the BackendUrl.PROPERTY system property so its value does not carry over into the
        // next test.
        System.clearProperty(BackendUrl.PROPERTY);
    }

    /**
     * A null token sends the request without an Authorization header, which is how the 401 case is
     * reached; otherwise the token goes out as a Bearer credential.
     */
    private Response get(String path, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(BASE + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return client.newCall(request.build()).execute();
    }

    /**
     * Reading the body as a string consumes it, so each response can pass through here only once.
     */
    private static JsonArray data(Response response) throws Exception {
        return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void clickAndCollectNeedsAKnownStoreAndStock() throws Exception {
        // White paint is in stock, the garden hose is not; store 1001 exists, 9999 does not.
        try (Response response = get("v2/fulfilment-options?ean=5010212579656,5052931053259&storeId=1001", null)) {
            JsonArray items = data(response);
            // One entry per EAN in the query, in the order given, so index 0 and index 1 match the
            // two codes.
            assertEquals(2, items.size());
            JsonObject paint = items.get(0).getAsJsonObject().getAsJsonObject("attributes");
            JsonObject hose = items.get(1).getAsJsonObject().getAsJsonObject("attributes");
            assertEquals("Available", paint.getAsJsonObject("clickAndCollectStorePick").get("availability").getAsString());
            assertEquals("OutOfStock", hose.getAsJsonObject("homeDelivery").get("availability").getAsString());
        }
        // Same paint EAN but an unknown store: click-and-collect reports OutOfStock while home
        // delivery stays Available, so store availability depends on the store and not only on
        // stock.
        try (Response response = get("v2/fulfilment-options?ean=5010212579656&storeId=9999", null)) {
            JsonObject paint = data(response).get(0).getAsJsonObject().getAsJsonObject("attributes");
            assertEquals("OutOfStock", paint.getAsJsonObject("clickAndCollectStorePick").get("availability").getAsString());
            assertEquals("Available", paint.getAsJsonObject("homeDelivery").get("availability").getAsString());
        }
    }

    @Test
    public void ordersNeedATokenAndPageNewestFirst() throws Exception {
        // Without a token the orders endpoint answers 401, even before any order exists.
        try (Response response = get("orders", null)) {
            assertEquals(401, response.code());
        }
        String subject = backend.state().customerId("shopper@example.com");
        backend.state().addToBasket(subject, "3663602982103", 2, null);
        // Orders are placed directly on the state after each addToBasket; the assertion below
        // shows the basket is empty once both are placed.
        backend.state().placeOrder(subject, "2026-01-02");
        backend.state().addToBasket(subject, "3663602431090", 1, null);
        backend.state().placeOrder(subject, "2026-02-03");
        assertEquals(0, backend.state().basket(subject).totalQuantity());

        String token = backend.state().passwordGrant("shopper@example.com", "Passw0rd!").accessToken;
        // Pages are numbered from 1; with pageSize 1, page 1 holds only the newer order (value
        // 59.0) and page 2 the older one (19.0).
        try (Response response = get("orders?page=1&pageSize=1", token)) {
            JsonObject newest = data(response).get(0).getAsJsonObject().getAsJsonObject("attributes");
            assertEquals("2026-02-03", newest.get("submittedDate").getAsString());
            assertEquals(59.0, newest.getAsJsonObject("orderValue").get("amount").getAsDouble(), 0.001);
        }
        try (Response response = get("orders?page=2&pageSize=1", token)) {
            assertEquals(19.0, data(response).get(0).getAsJsonObject().getAsJsonObject("attributes")
                    .getAsJsonObject("orderValue").get("amount").getAsDouble(), 0.001);
        }
    }

    @Test
    public void suggestionsComeFromTheCatalogue() throws Exception {
        // The suggest host is a different service, but the same client and interceptor carry the
        // request to the replacement, and no token is needed.
        try (Response response = client.newCall(new Request.Builder()
                .url("https://suggest.search.example/api/v2/suggest/?q=emulsion").build()).execute()) {
            JsonObject group = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonArray("suggestionGroups").get(0).getAsJsonObject();
            assertEquals(2, group.getAsJsonArray("querySuggestions").size());
            assertTrue(group.getAsJsonArray("searchSuggestions").get(0).getAsJsonObject()
                    .get("title").getAsString().contains("emulsion"));
        }
    }
}
