/*
 * Runs a SurveyBackend with one registered client and checks its rules over HttpURLConnection.
 * post sends JSON to the server's API path and returns the connection unread, get sends the
 * X-ClientId header to a full URL and returns the body, and read drains and closes a stream.
 */
package stubs.backend.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The survey server replacement's own rules: credentials and contact frequency. */
public class SurveyBackendTest {
    private SurveyBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = SurveyBackend.start();
        backend.addClient("client", "secret");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void wrongClientSecretIsRefused() throws IOException {
        // Both requests are written here; their statuses are read only below.
        HttpURLConnection ok = post("/auth/code", "{\"clientId\":\"client\",\"clientSecret\":\"secret\"}");
        HttpURLConnection bad = post("/auth/code", "{\"clientId\":\"client\",\"clientSecret\":\"nope\"}");

        assertEquals(200, ok.getResponseCode());
        assertTrue(read(ok.getInputStream()).contains("accessToken"));
        // The mismatched secret gets 401.
        assertEquals(401, bad.getResponseCode());
    }

    @Test
    public void aContactIsSurveyedAgainOnlyAfterTheWindow() throws IOException {
        // runtimeUrl is a separate base from baseUrl plus API; the same project and contact are
        // checked on every call.
        String cfr = backend.runtimeUrl() + "programs/p1/cfr?projectId=s1&contactId=c1";

        assertTrue(get(cfr).contains("allowed"));
        // A second check inside the window is blocked; with the window set to 0 the third check is
        // allowed again.
        assertTrue(get(cfr).contains("blocked"));
        backend.setContactWindowMillis(0);
        assertTrue(get(cfr).contains("allowed"));
    }

    @Test
    public void theWebSurveyPageNeedsAnAccessToken() throws IOException {
        // Pulls the token out of the JSON text with a regex over the whole body; since . does not
        // match line breaks, this needs a single-line body.
        String token = read(post("/auth/code", "{\"clientId\":\"client\",\"clientSecret\":\"secret\"}").getInputStream())
                .replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1");
        URL page = new URL(backend.baseUrl() + SurveyBackend.API + "/websurvey/P1?programKey=k");

        HttpURLConnection anonymous = (HttpURLConnection) page.openConnection();
        HttpURLConnection signedIn = (HttpURLConnection) page.openConnection();
        // The token is sent as it is, without a Bearer prefix.
        signedIn.setRequestProperty("Authorization", token);

        assertEquals(401, anonymous.getResponseCode());
        // The page echoes the programKey query value into a form field.
        assertTrue(read(signedIn.getInputStream()).contains("name=\"programKey\" value=\"k\""));
    }

    private HttpURLConnection post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + SurveyBackend.API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /**
     * getInputStream throws on an error status, so a refused check fails the test rather than
     * returning text.
     */
    private String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("X-ClientId", "client");
        return read(c.getInputStream());
    }

    /**
     * Closes the stream once it is read, whatever the caller does with the connection.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
