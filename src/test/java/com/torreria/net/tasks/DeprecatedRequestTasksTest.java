/*
 * Runs the SDK's blocking request classes against a local InStoreMapBackend seeded with one venue,
 * one zone and three places. setUp initialises WorkManager and the PIMapsAccessor with a PIContext
 * pointing at the backend's base URL before any request is made. Every request runs on the single
 * io thread and the test blocks on get(), so a failure reaches the test wrapped in
 * ExecutionException.
 */
package com.torreria.net.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.WorkManagerInitializer;

import com.torreria.PIContext;
import com.torreria.PIMapDataType;
import com.torreria.PIMapsAccessor;
import com.torreria.maps.IRouteWaypoint;
import com.torreria.nav.OrderedWaypoints;
import com.torreria.nav.RouteWaypoint;
import com.torreria.nav.WaypointOrderRequestor;
import com.torreria.net.requestor.PIError;
import com.torreria.search.Place;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.backend.instoremap.InStoreMapBackend;

/** The map SDK's older request layer (HttpURLConnection tasks) against the backend replacement. */
@RunWith(AndroidJUnit4.class)
public class DeprecatedRequestTasksTest {
    private InStoreMapBackend backend;
    private Context context;
    private PIContext piContext;
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // WorkManager as the app's start sets it up (the SDK's web service queues its analytics sync).
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
        backend = new InStoreMapBackend();
        // Places p-a at (100, 100), p-b at (900, 900) and p-c at (150, 120) give the ordering
        // request a clear nearest-first answer.
        backend.addVenue("near", "2", "London", 51.51, -0.13);
        backend.addZone("near", "z1", "Ground", 0, true);
        backend.addPlace("near", "z1", "p-a", "Paint", "1", "A", 100, 100);
        backend.addPlace("near", "z1", "p-b", "Brushes", "2", "B", 900, 900);
        backend.addPlace("near", "z1", "p-c", "Rollers", "1", "C", 150, 120);
        // The backend is started before the PIContext is built, because the context takes its URL
        // from baseUrl().
        backend.start(0);
        piContext = new PIContext.Builder().baseURL(backend.baseUrl()).apiKey("test-key").deviceId("dev-1").build();
        PIMapsAccessor.getInstance().init(context, piContext);
    }

    @After
    public void tearDown() {
        // The executor is shut down before the backend stops.
        io.shutdown();
        backend.stop();
    }

    @Test
    public void aKeywordSearchFindsThePlaceAndTheOrderRequestWalksFromTheStart() throws Exception {
        // The keyword "paint" matches only the place titled Paint, so p-a is present and p-b is
        // absent.
        JSONObject found = io.submit(() -> new SearchTask().venueId("near").keyword("paint").executeImmediate()).get();
        assertTrue(found.toString(), found.toString().contains("p-a"));
        assertTrue(!found.toString().contains("p-b"));

        // An empty query limited to places returns all three, and the first one becomes the
        // route's start.
        List<Place> places = io.submit(() -> piContext.getWebservice(context).search().venue("near").q("").classes(PIMapDataType.place)
                .build(context).execute().getPlaces()).get();
        List<IRouteWaypoint> rest = new ArrayList<>();
        rest.add(places.get(1));
        rest.add(places.get(2));
        OrderedWaypoints order = io.submit(() -> new WaypointOrderRequestor.Builder().venue("near")
                .start(places.get(0)).waypoints(rest).build().execute()).get();

        // The expected order assumes the start is p-a: from (100, 100), p-c is about 54 away and
        // p-b about 1131, so p-c comes first.
        assertEquals(RouteWaypoint.buildWithPlaceUuid("p-c"), order.getWaypoints().get(0).getWaypoint());
        assertEquals(RouteWaypoint.buildWithPlaceUuid("p-b"), order.getWaypoints().get(1).getWaypoint());
    }

    @Test
    public void anUnknownVenueEndsInAnError() throws Exception {
        Exception thrown = null;
        try {
            // get() wraps the task's exception in ExecutionException; if nothing is thrown, thrown
            // stays null and the assertion fails with the message "null".
            io.submit(() -> new SearchTask().venueId("nowhere").keyword("paint").executeImmediate()).get();
        } catch (java.util.concurrent.ExecutionException e) {
            thrown = (Exception) e.getCause();
        }
        assertTrue(String.valueOf(thrown), thrown instanceof PIError);
    }
}
