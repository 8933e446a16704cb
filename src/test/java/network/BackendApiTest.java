/*
 * Checks the app's Retrofit interfaces and raw OkHttp calls against a BackendServer started for
 * each test and reached by rewriting production URLs. setUp builds one OkHttp client with the
 * redirect interceptor and a Retrofit instance on the resolved mobile-ecommerce base URL. tearDown
 * stops the server and clears the base-URL system property. Tests change server state through
 * backend.state(), such as maintenance mode or expired tokens, and see the effect on the next
 * call. Failed API calls surface as RetrofitException with an HTTP kind and the response.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnerix.bbm.app.domain.model.AppConfig;
import com.velnerix.bbm.app.net.BackendUrl;
import com.velnerix.bbm.app.net.api.AuthApi;
import com.velnerix.bbm.app.net.api.ConfigApi;
import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/** The app's Retrofit APIs against the backend replacement, through the base-URL setting. */
public class BackendApiTest {

    private BackendServer backend;
    private OkHttpClient client;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0).pointAppHere();
        // One client is shared by Retrofit and addToBasket, so raw requests are redirected the
        // same way as API calls.
        client = new OkHttpClient.Builder().addInterceptor(new BackendUrl.RedirectInterceptor()).build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BackendUrl.resolve("https://api.retailer.example/v1/mobile-ecommerce/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(BackendUrl.PROPERTY);
    }

    @Test
    public void configRoundTripsAndFollowsMaintenanceSwitch() {
        ConfigApi api = retrofit.create(ConfigApi.class);
        // Maintenance starts off; setMaintenance(true) takes effect on the next request without
        // rebuilding Retrofit.
        assertFalse(api.getConfig().toBlocking().single().getMaintenanceMode().isEnabled());

        backend.state().setMaintenance(true);
        AppConfig config = api.getConfig().toBlocking().single();
        assertTrue(config.getMaintenanceMode().isEnabled());
    }

    @Test
    public void productionHostsAreRedirectedToTheBackend() throws Exception {
        // resolve keeps the path and swaps the production origin for the backend's URL, which ends
        // in a slash.
        assertEquals(backend.url() + "gci/oauth/customer/",
                BackendUrl.resolve("https://api.retailer.example/gci/oauth/customer/"));
        // A full URL with another host (as @Url calls use) is moved by the interceptor.
        try (Response response = client.newCall(new Request.Builder()
                .url("https://suggest.example.com/config.json").build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void expiredTokenGets401AndRefreshedTokenIsAccepted() throws Exception {
        AuthApi auth = retrofit.create(AuthApi.class);
        // The password grant returns both an access token and a refresh token.
        OAuth2Response first = auth.requestToken("shopper@example.com", "Passw0rd!", "app", "secret", "password")
                .toBlocking().single();
        // A fresh token can add two of the product.
        assertEquals(200, addToBasket(first.getAccessToken(), "3663602982103", 2).code());

        backend.state().expireAccessTokens();
        // After expireAccessTokens the same token gets 401.
        assertEquals(401, addToBasket(first.getAccessToken(), "3663602982103", 1).code());

        OAuth2Response renewed = auth.refreshToken(first.getRefreshToken(), "app", "secret", "refresh_token")
                .toBlocking().single();
        // The refresh grant issues a different access token.
        assertNotEquals(first.getAccessToken(), renewed.getAccessToken());
        Response retried = addToBasket(renewed.getAccessToken(), "3663602982103", 1);
        assertEquals(200, retried.code());
        // The basket kept the first two and added the retried one: same line, quantity 3.
        JsonObject totals = JsonParser.parseString(retried.body().string()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonObject("totals")
                .getAsJsonObject("attributes");
        assertEquals(3, totals.get("totalProductsQuantity").getAsInt());
        // totalProducts counts distinct lines (1), while totalProductsQuantity sums their
        // quantities (2 + 1 = 3).
        assertEquals(1, totals.get("totalProducts").getAsInt());

        // A refresh token is used up by the refresh.
        try {
            // The first refresh token is sent again; the refusal must come back as an HTTP-kind
            // error with status 400.
            auth.refreshToken(first.getRefreshToken(), "app", "secret", "refresh_token").toBlocking().single();
            fail("a used refresh token must be refused");
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.ErrorKind.HTTP, e.getKind());
            assertEquals(400, e.getResponse().code());
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        try {
            retrofit.create(AuthApi.class).requestToken("shopper@example.com", "wrong", "app", "secret", "password")
                    .toBlocking().single();
            fail("wrong password must be refused");
        } catch (RetrofitException e) {
            // A wrong password fails the token request with 401.
            assertEquals(401, e.getResponse().code());
        }
    }

    /**
     * Posts one line item in JSON:API shape, with the quantity sent as a string. The URL is
     * resolved to the backend and the bearer token is set by hand, so no Retrofit auth handling is
     * involved.
     */
    private Response addToBasket(String token, String ean, int quantity) throws Exception {
        String json = "{\"data\":[{\"type\":\"lineItem\",\"attributes\":{\"ean\":\"" + ean
                + "\",\"lineQty\":\"" + quantity + "\"}}]}";
        return client.newCall(new Request.Builder()
                .url(BackendUrl.resolve("https://api.retailer.example/v1/mobile-ecommerce/baskets/me/line-items"))
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build()).execute();
    }
}
