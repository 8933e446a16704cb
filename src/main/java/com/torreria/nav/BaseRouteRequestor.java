/*
 * Sends a route request over HttpURLConnection for the deprecated requestors. The constructor
 * validates the builder, copies venue, store id and weighting into the URL builder, and fixes the
 * waypoints into a POST body. Subclasses call fetch, which posts that body as JSON and accepts
 * only 200 or 201. fetch then unwraps a top-level "data" member when one is present and parses the
 * result with Gson into the model's class. mMap lets a subclass map waypoints in the answer back
 * to the caller's objects.
 */
package com.torreria.nav;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torreria.internal.utils.IOUtils;
import com.torreria.maps.IRouteWaypoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A route request of the deprecated requestors: posts the builder's waypoints (with the start and
 * the optional end) to the URL builder's endpoint and reads the answer (its "data" member, as the
 * service wraps it) into the model's type. {@link #mMap} ties each waypoint the service can send
 * back to the caller's waypoint it stands for.
 * @hide
 */
@Deprecated
public abstract class BaseRouteRequestor<U extends BaseRouteURLBuilder, M> {

    /**
     * Keyed by the converted waypoint: if two caller waypoints convert to equal keys, only the one
     * put last is kept.
     */
    protected final Map<BaseRouteWaypoint, IRouteWaypoint> mMap = new HashMap<>();
    private final U mUrlBuilder;
    private final Class<M> mModelClass;
    private final RoutePOSTData mBody;

    /**
     * Checked as the Retrofit layer checks its route builders: a venue or store id, waypoints and
     * a start are needed.
     */
    @SuppressWarnings("unchecked")
    protected BaseRouteRequestor(U urlBuilder, M model, Builder<?> builder) throws RouteException {
        // The checks run in this order, so a builder missing everything reports the venue error
        // first.
        if (builder.venue == null && builder.storeId == null) {
            throw new RouteException("Must set the venue or storeId before calling build().");
        } else if (builder.waypoints.isEmpty()) {
            throw new RouteException("Must set waypoints before calling build().");
        } else if (builder.start == null) {
            throw new RouteException("Must set the start waypoint before calling build().");
        }
        mUrlBuilder = urlBuilder;
        // The model instance is used only for its runtime class; Gson later creates a new instance
        // of that class.
        mModelClass = (Class<M>) model.getClass();
        // These writes change the caller's URL builder, which this requestor then keeps and uses
        // to open the connection.
        urlBuilder.venueUUID = builder.venue;
        urlBuilder.storeID = builder.storeId;
        urlBuilder.weighting = builder.weighting;
        // The body holds the builder's own waypoint list, so waypoints added to that builder after
        // construction change what fetch posts.
        mBody = new RoutePOSTData(builder.waypoints, builder.start, builder.end);
        // getWaypoint may throw RouteException, which aborts construction partway through filling
        // the map.
        mMap.put(builder.start.getWaypoint(), builder.start);
        for (IRouteWaypoint waypoint : builder.waypoints) {
            mMap.put(waypoint.getWaypoint(), waypoint);
        }
        if (builder.end != null) {
            mMap.put(builder.end.getWaypoint(), builder.end);
        }
    }

    /**
     * Runs the request on the calling thread.
     */
    protected M fetch() throws RouteException {
        Gson gson = new Gson();
        HttpURLConnection conn = null;
        try {
            // A plain Gson writes the body's waypoints, start and end fields and, by default,
            // leaves out end when it is null.
            conn = IOUtils.executeHttpRequest(mUrlBuilder.openConnection(), gson.toJson(mBody), "POST");
            int code = conn.getResponseCode();
            // Any other status, including other 2xx codes, fails before the response body is read.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_CREATED) {
                throw new RouteException("Route request failed: HTTP " + code);
            }
            String payload = read(conn.getInputStream());
            JsonElement json = JsonParser.parseString(payload);
            // The service wraps its answer as {"data": ...}. An answer without that member, or one
            // that is not an object, is parsed as it stands.
            if (json.isJsonObject() && ((JsonObject) json).has("data")) {
                json = ((JsonObject) json).get("data");
            }
            return gson.fromJson(json, mModelClass);
        } catch (IOException | RuntimeException e) {
            throw new RouteException(e.getClass().getName() + ":" + e.getMessage());
        } finally {
            // Runs on success and on failure once a connection has been made.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the response stream even when reading fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Reads in 1 KB chunks until read returns -1, keeping the whole body in memory.
            while ((n = stream.read(buffer)) > -1) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8, whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * The request's waypoints and options, with the setters of the Retrofit layer's route builders.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        /**
         * Calls to waypoints(...) append to this list rather than replace it, and a null list is
         * ignored.
         */
        final List<IRouteWaypoint> waypoints = new ArrayList<>();
        IRouteWaypoint start;
        IRouteWaypoint end;
        String venue;
        String storeId;
        String weighting;

        public T waypoints(List<IRouteWaypoint> waypoints) {
            if (waypoints != null) {
                this.waypoints.addAll(waypoints);
            }
            // The unchecked cast lets subclass builders chain their own setters; it holds as long
            // as T is the concrete subclass.
            return (T) this;
        }

        public T start(IRouteWaypoint start) {
            this.start = start;
            return (T) this;
        }

        public T end(IRouteWaypoint end) {
            this.end = end;
            return (T) this;
        }

        public T venue(String venue) {
            this.venue = venue;
            return (T) this;
        }

        public T storeId(String storeId) {
            this.storeId = storeId;
            return (T) this;
        }

        public T weighting(String weighting) {
            this.weighting = weighting;
            return (T) this;
        }
    }

    /**
     * Only Gson reads these fields, through reflection when it serializes the body, which is why
     * they look unused.
     */
    static class RoutePOSTData {
        @SuppressWarnings("unused")
        private final List<IRouteWaypoint> waypoints;
        @SuppressWarnings("unused")
        private final IRouteWaypoint start;
        @SuppressWarnings("unused")
        private final IRouteWaypoint end;

        RoutePOSTData(List<IRouteWaypoint> waypoints, IRouteWaypoint start, IRouteWaypoint end) {
            this.waypoints = waypoints;
            this.start = start;
            this.end = end;
        }
    }
}
