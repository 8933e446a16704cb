/*
 * Runs the in-store map SDK's venue, search, waypoint ordering and point-of-interest calls against
 * a local backend stub. setUp fills the stub with three venues, one zone in the "near" venue and
 * three places in it, starts the stub, and builds the context on its base URL. Repository calls
 * return LiveData that await() settles by running the main looper. Webservice calls block, so they
 * run on a single-thread executor and are joined with get().
 */
package com.torreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.torreria.feeds.VenueEntity;
import com.torreria.internal.repository.Resource;
import com.torreria.internal.repository.Status;
import com.torreria.location.poi.PIPointOfInterest;
import com.torreria.maps.PILocation;
import com.torreria.maps.Venue;
import com.torreria.nav.RouteWaypoint;
import com.torreria.nav.WaypointOrderModel;
import com.torreria.net2.PICallFailedException;
import com.torreria.net2.PointInsideWebservice;
import com.torreria.search.Place;
import com.torreria.search.SearchResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.backend.instoremap.InStoreMapBackend;

/** The in-store map SDK's jobs through its public entry points, against the backend replacement. */
@RunWith(AndroidJUnit4.class)
public class InStoreMapSdkTest {
    private InStoreMapBackend backend;
    private Context context;
    private PIContext piContext;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // WorkManager as the app's start sets it up (androidx.startup; set up once per process).
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
        backend = new InStoreMapBackend();
        // Venue ids with latitude and longitude. The venue tests only look at which ones the
        // location search returns and in what order.
        backend.addVenue("far", "1", "Manchester", 53.48, -2.24);
        backend.addVenue("near", "2", "London", 51.51, -0.13);
        backend.addVenue("mid", "3", "Cambridge", 52.20, 0.12);
        backend.addZone("near", "z1", "Ground", 0, true);
        // Places with x and y in zone z1: p-a at (100,100), p-b at (900,900) and p-c at (150,120).
        // The waypoint test depends on these positions.
        backend.addPlace("near", "z1", "p-a", "Paint", "1", "A", 100, 100);
        backend.addPlace("near", "z1", "p-b", "Brushes", "2", "B", 900, 900);
        backend.addPlace("near", "z1", "p-c", "Rollers", "1", "C", 150, 120);
        // Started before the context is built, since the context takes the stub's base URL.
        backend.start(0);
        piContext = new PIContext.Builder().baseURL(backend.baseUrl()).apiKey("test-key").deviceId("dev-1").build();
        // Must follow the context build, because the accessor is initialised with that context.
        PIMapsAccessor.getInstance().init(context, piContext);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper until the resource is no longer loading. */
    private static <T> Resource<T> await(LiveData<Resource<T>> liveData) throws InterruptedException {
        // A one-slot array lets the observer lambda hand back the latest value, since a lambda
        // cannot assign a local variable.
        final Object[] box = new Object[1];
        liveData.observeForever(r -> box[0] = r);
        // Up to 500 rounds of an idle plus a 20 ms sleep, about 10 s, before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            @SuppressWarnings("unchecked") Resource<T> r = (Resource<T>) box[0];
            // LOADING values are skipped, so the first success or error is returned.
            if (r != null && r.status != Status.LOADING) {
                return r;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("still loading");
    }

    @Test
    public void venuesNearALocationComeNearestFirst() throws Exception {
        // Only near and mid fall within the search around this point and the given 62. far is left
        // out, and near comes before mid.
        Resource<List<VenueEntity>> r = await(piContext.getVenueRepository(context).getVenuesByLatLng(51.50, -0.12, 62));

        assertEquals(Status.SUCCESS, r.status);
        assertEquals(2, r.data.size());
        assertEquals("near", r.data.get(0).id);
        assertEquals("mid", r.data.get(1).id);
    }

    @Test
    public void aVenueLoadedOnceIsReadBackOffline() throws Exception {
        Resource<Venue> online = await(piContext.getVenueRepository(context).loadVenue("near"));
        assertEquals(Status.SUCCESS, online.status);

        // Both the stub and the network are taken away, so the second load can only come from what
        // the first one stored.
        backend.stop();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Resource<Venue> offline = await(piContext.getVenueRepository(context).loadVenue("near"));

        // Name and zone are read back, so the venue and its zones are both kept for offline use.
        assertNotNull(offline.data);
        assertEquals("London", offline.data.getName());
        assertEquals("Ground", offline.data.getZones().get(0).getName());
        // Restarted so tearDown has a running stub to stop.
        backend.start(0);
    }

    @Test
    public void searchedPlacesAreOrderedAsAWalkFromTheStart() throws Exception {
        PointInsideWebservice ws = piContext.getWebservice(context);
        // the calls block, so they run off the main thread
        ExecutorService io = Executors.newSingleThreadExecutor();
        // An empty query limited to places returns all three places of the venue.
        SearchResponse found = io.submit(() -> ws.search().venue("near").q("").classes(PIMapDataType.place).build(context).execute()).get();
        List<Place> places = found.getPlaces();
        assertEquals(3, places.size());

        // The first found place is the start and the other two are ordered. If the search returns
        // the places as added, the start is p-a at (100,100). p-c at (150,120) is about 54 units
        // from it and p-b at (900,900) about 1131, so p-c comes first.
        WaypointOrderModel order = io.submit(() -> ws.orderWaypoints().venue("near")
                .start(places.get(0)).waypoints(places.get(1), places.get(2))
                .build(context).execute()).get();
        io.shutdown();

        assertEquals(RouteWaypoint.buildWithPlaceUuid("p-c"), order.getWaypoints().get(0));
        assertEquals(RouteWaypoint.buildWithPlaceUuid("p-b"), order.getWaypoints().get(1));
    }

    @Test
    public void aPointOfInterestIsPlacedMovedAndRemovedFromItsZone() throws Exception {
        PointInsideWebservice ws = piContext.getWebservice(context);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Created with a null id; the returned object carries the id the stub assigned, which the
        // calls below use.
        PIPointOfInterest created = io.submit(() -> ws.createPOI().venueId("near").zoneId("z1")
                .pointOfInterest(new PIPointOfInterest(null, "Beacon", "active", spot(100, 120), null, null))
                .build(context).execute()).get();
        // The update moves the point to (300,40) under the same id.
        io.submit(() -> ws.updatePOI().venueId("near").zoneId("z1").poiId(created.id)
                .pointOfInterest(new PIPointOfInterest(created.id, "Beacon", "active", spot(300, 40), null, null))
                .build(context).execute()).get();
        List<PIPointOfInterest> inZone = io.submit(() -> ws.getPOIsInZone().venueId("near").zoneId("z1")
                .build(context).execute()).get();

        // One point with x 300 shows that the update replaced the point instead of adding a second
        // one.
        assertEquals(1, inZone.size());
        assertEquals(created.id, inZone.get(0).id);
        assertEquals(300f, inZone.get(0).piLocation.x, 0f);

        io.submit(() -> ws.deletePOI().venueId("near").zoneId("z1").poiId(created.id).build(context).execute()).get();
        try {
            // The second delete targets a point that is gone, so it must fail.
            io.submit(() -> ws.deletePOI().venueId("near").zoneId("z1").poiId(created.id).build(context).execute()).get();
            fail("a removed point of interest was removed again");
        } catch (ExecutionException e) {
            // get() wraps the call's exception in an ExecutionException, so the code sits on its
            // cause.
            assertEquals(404, ((PICallFailedException) e.getCause()).getCode());
        } finally {
            // Shuts the executor down whether or not the second delete fails.
            io.shutdown();
        }
    }

    /**
     * Every point in these tests is in zone z1; only x and y change.
     */
    private static PILocation spot(float x, float y) {
        PILocation location = new PILocation();
        location.zone = "z1";
        location.x = x;
        location.y = y;
        return location;
    }
}
