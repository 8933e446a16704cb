// Backend replacement for the in-store map SDK's REST service (com.torreria.net2.PointInsideRESTAPI),
// which can't be had: a small self-contained HTTP server (JDK com.sun.net.httpserver) holding venues
// (with latitude/longitude), their zones, zone images, places and points of interest in memory.
// Start it on a free port with start(0) and point the SDK at baseUrl() (PIContext's base URL), or
// reach it through BackendServer under /instoremap/ (BackendServer.inStoreMap(), the app's PIContext).
package stubs.backend.instoremap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InStoreMapBackend {

    /** A venue: one store, with its zones and places. */
    public static final class VenueData {
        public final String id;
        public final String storeId;
        public final String name;
        public final double latitude;
        public final double longitude;
        public final long modifiedDate;
        public final List<JsonObject> zones = new ArrayList<>();
        public final List<JsonObject> places = new ArrayList<>();

        VenueData(String id, String storeId, String name, double latitude, double longitude, long modifiedDate) {
            this.id = id;
            this.storeId = storeId;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.modifiedDate = modifiedDate;
        }
    }

    private final Map<String, VenueData> venues = new LinkedHashMap<>();
    private final Map<String, JsonObject> pois = new LinkedHashMap<>();
    private final List<JsonElement> analytics = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public synchronized VenueData addVenue(String id, String storeId, String name, double lat, double lng) {
        // Every venue gets the same fixed modifiedDate, and its zones and places reuse it, so
        // nothing ever looks changed. The venue list filter then returns every venue for any
        // modifiedSince below 1700000000000 and none for that value or above, whereas a real
        // service moves the date as data changes.
        VenueData venue = new VenueData(id, storeId, name, lat, lng, 1_700_000_000_000L);
        venues.put(id, venue);
        return venue;
    }

    /** Adds a zone (floor) with one DEFAULT5 map image covering the venue's square. */
    public synchronized void addZone(String venueId, String zoneId, String name, int displayOrder, boolean isDefault) {
        VenueData v = venues.get(venueId);
        JsonObject zone = base(zoneId, name, v.modifiedDate);
        zone.addProperty("venueId", venueId);
        double d = 0.0005;
        zone.addProperty("point1Latitude", v.latitude + d);
        zone.addProperty("point1Longitude", v.longitude - d);
        zone.addProperty("point2Latitude", v.latitude + d);
        zone.addProperty("point2Longitude", v.longitude + d);
        zone.addProperty("point3Latitude", v.latitude - d);
        zone.addProperty("point3Longitude", v.longitude + d);
        zone.addProperty("point4Latitude", v.latitude - d);
        zone.addProperty("point4Longitude", v.longitude - d);
        zone.addProperty("displayOrder", displayOrder);
        zone.addProperty("isDefaultZone", isDefault);
        zone.addProperty("index", displayOrder);
        JsonObject image = base(zoneId + "-img", zoneId + ".png", v.modifiedDate);
        image.addProperty("zoneId", zoneId);
        image.addProperty("width", 1000);
        image.addProperty("height", 1000);
        image.addProperty("point2PixelX", 1000);
        image.addProperty("point3PixelX", 1000);
        image.addProperty("point3PixelY", 1000);
        image.addProperty("point4PixelY", 1000);
        image.addProperty("mimeType", "PNG");
        image.addProperty("imageType", "DEFAULT5");
        image.addProperty("imageUrl", "files/" + zoneId + ".png");
        JsonArray images = new JsonArray();
        images.add(image);
        zone.add("zoneImages", images);
        v.zones.add(zone);
    }

    /** Adds a shelf place (aisle/bay) at a map point of a zone. */
    public synchronized void addPlace(String venueId, String zoneId, String placeId, String name,
                                      String aisle, String bay, float x, float y) {
        VenueData v = venues.get(venueId);
        JsonObject place = base(placeId, name, v.modifiedDate);
        place.addProperty("venueId", venueId);
        place.addProperty("zoneId", zoneId);
        place.addProperty("placeType", "Place");
        place.addProperty("aisle", aisle);
        place.addProperty("bay", bay);
        place.addProperty("locationPixelX", x);
        place.addProperty("locationPixelY", y);
        place.addProperty("shortVpu", placeId);
        v.places.add(place);
    }

    private static JsonObject base(String id, String name, long modified) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("eTag", "\"" + id + "-" + modified + "\"");
        o.addProperty("createdDate", modified);
        o.addProperty("modifiedDate", modified);
        o.addProperty("serverAction", "NONE");
        return o;
    }

    public List<JsonElement> receivedAnalytics() {
        return analytics;
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL the SDK is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        serve(ex, "");
    }

    /**
     * Answers a request another server received for a path under prefix (e.g. "/instoremap"): the
     * app's BackendServer hands its in-store map requests on here.
     */
    public void serve(HttpExchange ex, String prefix) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(prefix.length());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] p = path.replaceAll("^/+|/+$", "").split("/");
            String method = ex.getRequestMethod();
            String body = read(ex.getRequestBody());
            synchronized (this) {
                route(ex, method, p, q, body);
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(e.getMessage()));
        }
    }

    private void route(HttpExchange ex, String method, String[] p, Map<String, String> q, String body) throws IOException {
        // p[0] is the API version
        // Zone images are named by the zones as <base>files/<name>, without the API version.
        if ((p.length >= 2 && p[1].equals("files")) || (p.length == 2 && p[0].equals("files"))) {
            // Any path whose second segment is files, or any two-segment path starting with files,
            // answers 200 with the text image-bytes: followed by the last segment, whatever the
            // name. So a zone image fetch never returns PNG data, although addZone labels each
            // image PNG at 1000 by 1000 pixels, and an unknown file name is never a 404. A real
            // image service returns the stored image's bytes.
            send(ex, 200, "image-bytes:" + p[p.length - 1], "application/octet-stream");
        } else if (p.length == 2 && p[1].equals("venues")) {
            List<JsonObject> list = new ArrayList<>();
            long since = q.containsKey("modifiedSince") ? Long.parseLong(q.get("modifiedSince")) : Long.MIN_VALUE;
            for (VenueData v : venues.values()) {
                if (v.modifiedDate > since) {
                    list.add(venueJson(v, false));
                }
            }
            send(ex, 200, data(gson.toJsonTree(list)));
        } else if (p.length == 3 && p[1].equals("venues") && p[2].equals("nearby")) {
            nearby(ex, q);
        } else if (p.length >= 3 && p[1].equals("venues")) {
            VenueData v = findVenue(p[2]);
            if (v == null) {
                send(ex, 404, error("Unknown venue " + p[2]));
            } else if (p.length == 3) {
                JsonArray a = new JsonArray();
                a.add(venueJson(v, true));
                send(ex, 200, data(a));
            } else if (p[3].equals("places") || p[3].equals("services")) {
                send(ex, 200, data(gson.toJsonTree(v.places)));
            } else if (p[3].equals("zones") && p.length >= 6 && p[5].equals("pois")) {
                pois(ex, method, v, p[4], p.length > 6 ? p[6] : null, body);
            } else if (p[3].equals("zones")) {
                send(ex, 200, data(gson.toJsonTree(v.zones)));
            } else if (p[3].equals("pois")) {
                JsonArray a = new JsonArray();
                for (JsonObject poi : pois.values()) {
                    if (v.id.equals(poi.get("venueId").getAsString())) {
                        a.add(poi);
                    }
                }
                send(ex, 200, data(a));
            } else {
                send(ex, 404, error("Not found"));
            }
        } else if (p.length == 2 && (p[1].equals("stylesheet") || p[1].equals("icons") || p[1].equals("objects"))) {
            if (p[1].equals("stylesheet")) {
                send(ex, 200, "{\"data\":{\"version\":1,\"styles\":{}}}");
            } else {
                // icons and objects likewise always answer fixed text (icons-bytes or
                // objects-bytes) rather than data in any real format, and they ignore the query
                // and the venue.
                send(ex, 200, p[1] + "-bytes", "application/octet-stream");
            }
        } else if (p.length == 2 && p[1].equals("search")) {
            search(ex, q);
        } else if (p.length == 3 && p[1].equals("route") && p[2].equals("order")) {
            orderWaypoints(ex, q, body);
        } else if (p.length >= 2 && (p[1].equals("analytics") || (p.length == 3 && p[2].equals("analytics")))) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("analytics")) {
                analytics.add(e);
            }
            send(ex, 204, null);
        } else {
            send(ex, 404, error("Not found"));
        }
    }

    private VenueData findVenue(String idOrStoreId) {
        VenueData v = venues.get(idOrStoreId);
        if (v != null) {
            return v;
        }
        for (VenueData venue : venues.values()) {
            if (idOrStoreId.equals(venue.storeId)) {
                return venue;
            }
        }
        return null;
    }

    private JsonObject venueJson(VenueData v, boolean withZones) {
        JsonObject o = base(v.id, v.name, v.modifiedDate);
        o.addProperty("storeId", v.storeId);
        o.addProperty("latitude", v.latitude);
        o.addProperty("longitude", v.longitude);
        o.addProperty("type", "BIGBOX");
        o.addProperty("isActive", true);
        o.addProperty("geofence", 200);
        o.add("links", new JsonArray());
        o.add("zones", withZones ? gson.toJsonTree(v.zones) : new JsonArray());
        return o;
    }

    /** Venues within radius (meters) of requestLat/requestLng, nearest first, with their distance. */
    private void nearby(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!q.containsKey("requestLat") || !q.containsKey("requestLng")) {
            send(ex, 400, error("requestLat and requestLng are required"));
            return;
        }
        double lat = Double.parseDouble(q.get("requestLat"));
        double lng = Double.parseDouble(q.get("requestLng"));
        double radius = q.containsKey("radius") ? Double.parseDouble(q.get("radius")) : Double.MAX_VALUE;
        int max = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : Integer.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (VenueData v : venues.values()) {
            double d = distanceMeters(lat, lng, v.latitude, v.longitude);
            if (d <= radius) {
                JsonObject o = venueJson(v, false);
                o.addProperty("distance", (int) Math.round(d));
                found.add(o);
            }
        }
        found.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
        send(ex, 200, data(gson.toJsonTree(found.subList(0, Math.min(max, found.size())))));
    }

    /**
     * Places of the venue (venue or storeId) whose name, aisle or bay contains q, ignoring case, in
     * the search service's shape: {"status", "places": {"total", "results": [{id, title,
     * description, locations: [{venue, zone, x, y}]}]}}.
     */
    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        VenueData v = findVenue(q.containsKey("venue") ? q.get("venue") : String.valueOf(q.get("storeId")));
        if (v == null) {
            send(ex, 404, error("Unknown venue"));
            return;
        }
        String term = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray places = new JsonArray();
        for (JsonObject place : v.places) {
            String text = (place.get("name").getAsString() + " " + place.get("aisle").getAsString()
                    + " " + place.get("bay").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(term)) {
                JsonObject location = new JsonObject();
                location.addProperty("venue", v.id);
                location.add("zone", place.get("zoneId"));
                location.add("x", place.get("locationPixelX"));
                location.add("y", place.get("locationPixelY"));
                JsonArray locations = new JsonArray();
                locations.add(location);
                JsonObject item = new JsonObject();
                item.add("id", place.get("id"));
                item.add("title", place.get("name"));
                item.addProperty("description", "Aisle " + place.get("aisle").getAsString() + ", bay " + place.get("bay").getAsString());
                item.add("locations", locations);
                places.add(item);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("total", places.size());
        group.add("results", places);
        JsonObject result = new JsonObject();
        result.addProperty("status", "OK");
        result.add("places", group);
        send(ex, 200, data(result));
    }

    /**
     * Orders the waypoints (place uuids) as a walk from the start: each time the nearest unvisited
     * place on the map, ending at the end waypoint when one is given.
     */
    private void orderWaypoints(HttpExchange ex, Map<String, String> q, String body) throws IOException {
        VenueData v = findVenue(q.containsKey("venue") ? q.get("venue") : String.valueOf(q.get("storeId")));
        if (v == null) {
            send(ex, 404, error("Unknown venue"));
            return;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        JsonObject start = req.getAsJsonObject("start");
        List<JsonObject> todo = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("waypoints")) {
            todo.add(e.getAsJsonObject());
        }
        float[] at = pointOf(v, start);
        JsonArray ordered = new JsonArray();
        while (!todo.isEmpty()) {
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonObject w : todo) {
                float[] pt = pointOf(v, w);
                double d = Math.hypot(pt[0] - at[0], pt[1] - at[1]);
                if (d < bestD) {
                    bestD = d;
                    best = w;
                }
            }
            todo.remove(best);
            ordered.add(waypoint(placeUuid(best)));
            at = pointOf(v, best);
        }
        JsonObject result = new JsonObject();
        result.add("start", waypoint(placeUuid(start)));
        result.add("waypoints", ordered);
        if (req.has("end") && !req.get("end").isJsonNull()) {
            result.add("end", waypoint(placeUuid(req.getAsJsonObject("end"))));
        }
        send(ex, 200, data(result));
    }

    /** A waypoint names its place as "placeUuid" (a route waypoint) or "id" (a search result). */
    private static String placeUuid(JsonObject waypoint) {
        if (waypoint.has("placeUuid")) {
            return waypoint.get("placeUuid").getAsString();
        }
        return waypoint.has("id") ? waypoint.get("id").getAsString() : null;
    }

    /** A waypoint in the ordering reply: {"placeUuid": ...}. */
    private static JsonObject waypoint(String placeUuid) {
        JsonObject o = new JsonObject();
        o.addProperty("placeUuid", placeUuid);
        return o;
    }

    private float[] pointOf(VenueData v, JsonObject waypoint) {
        String placeUuid = placeUuid(waypoint);
        for (JsonObject place : v.places) {
            if (place.get("id").getAsString().equals(placeUuid)) {
                return new float[]{place.get("locationPixelX").getAsFloat(), place.get("locationPixelY").getAsFloat()};
            }
        }
        throw new IllegalArgumentException("Unknown place " + placeUuid);
    }

    private void pois(HttpExchange ex, String method, VenueData v, String zoneId, String poiId, String body) throws IOException {
        switch (method) {
            case "POST": {
                JsonObject poi = JsonParser.parseString(body).getAsJsonObject();
                String id = UUID.randomUUID().toString();
                poi.addProperty("id", id);
                poi.addProperty("venueId", v.id);
                poi.addProperty("zoneId", zoneId);
                pois.put(id, poi);
                JsonObject wrap = new JsonObject();
                wrap.add("poi", poi);
                send(ex, 201, gson.toJson(wrap));
                return;
            }
            case "PUT": {
                if (!pois.containsKey(poiId)) {
                    send(ex, 404, error("Unknown point of interest " + poiId));
                    return;
                }
                JsonObject poi = JsonParser.parseString(body).getAsJsonObject();
                poi.addProperty("id", poiId);
                poi.addProperty("venueId", v.id);
                poi.addProperty("zoneId", zoneId);
                pois.put(poiId, poi);
                JsonObject wrap = new JsonObject();
                wrap.add("poi", poi);
                send(ex, 200, gson.toJson(wrap));
                return;
            }
            case "DELETE":
                if (pois.remove(poiId) == null) {
                    send(ex, 404, error("Unknown point of interest " + poiId));
                } else {
                    send(ex, 200, "deleted");
                }
                return;
            default: {
                JsonArray a = new JsonArray();
                for (JsonObject poi : pois.values()) {
                    if (v.id.equals(poi.get("venueId").getAsString())
                            && zoneId.equals(poi.get("zoneId").getAsString())
                            && (poiId == null || poiId.equals(poi.get("id").getAsString()))) {
                        a.add(poi);
                    }
                }
                send(ex, 200, data(a));
            }
        }
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static String data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o.toString();
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String val = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.put(k, val);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, body, "application/json");
    }

    private static void send(HttpExchange ex, int code, String body, String type) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
