/*
 * Seeds an InStoreMapBackend with three venues and, for venue "near", one zone holding three
 * places, then starts it and calls it over HttpURLConnection. call returns the status code and
 * body as a two-element array, reading the error stream for failures. The tests check distance
 * filtering and ordering of nearby venues, the reordering of route waypoints from a start place,
 * and creating, listing and deleting points of interest.
 */
package stubs.backend.instoremap;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The in-store map backend replacement: nearby venues by distance, waypoint order, POI errors. */
public class InStoreMapBackendTest {
    private InStoreMapBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new InStoreMapBackend();
        // From the request point used below, these venues lie about 264 km, 1.3 km and 80 km away;
        // the nearby test expects radius 100000 to keep only near and mid, nearest first.
        backend.addVenue("far", "1", "Manchester", 53.48, -2.24);
        backend.addVenue("near", "2", "London", 51.51, -0.13);
        backend.addVenue("mid", "3", "Cambridge", 52.20, 0.12);
        backend.addZone("near", "z1", "Ground", 0, true);
        // Coordinates matter for the route test: p-c at (150, 120) is about 54 units from p-a at
        // (100, 100), while p-b at (900, 900) is about 1131 away, so a walk from p-a visits p-c
        // first.
        backend.addPlace("near", "z1", "p-a", "Paint", "1", "A", 100, 100);
        backend.addPlace("near", "z1", "p-b", "Brushes", "2", "B", 900, 900);
        backend.addPlace("near", "z1", "p-c", "Rollers", "1", "C", 150, 120);
        // Seeding happens before start, so every test sees the full data from its first request.
        backend.start(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Object[] call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream on error codes, so statuses from 400 up are
        // read from the error stream, which can be null when there is no body.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
        }
        // The code is boxed as an Integer, so assertEquals(200, r[0]) compares two Integers.
        return new Object[]{code, out.toString(StandardCharsets.UTF_8)};
    }

    @Test
    public void nearbyVenuesComeNearestFirstWithinTheRadius() throws Exception {
        Object[] r = call("GET", "v1.5/venues/nearby?requestLat=51.50&requestLng=-0.12&radius=100000", null);
        assertEquals(200, r[0]);
        JsonArray data = JsonParser.parseString((String) r[1]).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, data.size());
        assertEquals("near", data.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("mid", data.get(1).getAsJsonObject().get("id").getAsString());
        // Leaving out requestLng and radius gives 400.
        assertEquals(400, call("GET", "v1.5/venues/nearby?requestLat=1", null)[0]);
    }

    @Test
    public void waypointsAreOrderedAsAWalkFromTheStart() throws Exception {
        String body = "{\"start\":{\"placeUuid\":\"p-a\"},\"waypoints\":[{\"placeUuid\":\"p-b\"},{\"placeUuid\":\"p-c\"}]}";
        // storeId=2 is the second value passed when venue "near" was added, and the place ids
        // refer to its places.
        Object[] r = call("POST", "v1.5/route/order?storeId=2", body);
        assertEquals(200, r[0]);
        JsonArray order = JsonParser.parseString((String) r[1]).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("waypoints");
        assertEquals("p-c", order.get(0).getAsJsonObject().get("placeUuid").getAsString());
        assertEquals("p-b", order.get(1).getAsJsonObject().get("placeUuid").getAsString());
    }

    @Test
    public void pointsOfInterestAreCreatedListedAndDeleted() throws Exception {
        Object[] created = call("POST", "v1.5/venues/near/zones/z1/pois", "{\"name\":\"Promo\"}");
        // 201 for a created POI, whose id is then used for listing and deletion.
        assertEquals(201, created[0]);
        JsonObject poi = JsonParser.parseString((String) created[1]).getAsJsonObject().getAsJsonObject("poi");
        String id = poi.get("id").getAsString();
        JsonArray list = JsonParser.parseString((String) call("GET", "v1.5/venues/near/zones/z1/pois", null)[1])
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, list.size());
        assertEquals(200, call("DELETE", "v1.5/venues/near/zones/z1/pois/" + id, null)[0]);
        // A second delete of the same id finds nothing, so 404.
        assertEquals(404, call("DELETE", "v1.5/venues/near/zones/z1/pois/" + id, null)[0]);
    }
}
