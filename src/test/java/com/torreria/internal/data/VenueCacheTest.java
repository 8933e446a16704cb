/*
 * Exercises the Room VenueDatabase in memory through its venues and feeds DAOs, with a fresh
 * database for each test. Each test writes entities (a venue with a zone and a zone image, a venue
 * with a cached icons file, several venues at known coordinates, a feed request record) and reads
 * them back through the DAO queries. LiveData results are read synchronously by routing the
 * architecture components' executors to run inline. Unknown keys come back as null rather than
 * throwing.
 */
package com.torreria.internal.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.torreria.feeds.BaseEntity;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.maps.Venue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The venue cache (Room): venues written once are read back offline, nearest first. */
@RunWith(AndroidJUnit4.class)
public class VenueCacheTest {
    private VenueDatabase db;

    @Before
    public void setUp() {
        // With disk IO and main-thread posts run inline, and every thread reported as main, Room's
        // LiveData computes and delivers its value inside observeForever, so value() can read it
        // straight away instead of getting null.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        Context context = ApplicationProvider.getApplicationContext();
        // An in-memory database keeps nothing between tests, and allowMainThreadQueries lets the
        // DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, VenueDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // Clearing the delegate restores the default executors, so the inline one does not leak
        // into other test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * The store id is kept separate from the row id, and the name is built from it, so venue("v1",
     * "101", ...) is named "Store 101".
     */
    private static VenueEntity venue(String id, String storeId, double lat, double lng) {
        return new VenueEntity.Builder()
                .setStoreId(storeId)
                .setLatitude(lat)
                .setLongitude(lng)
                .setType(VenueEntity.VenueType.BIGBOX)
                .setActive(true)
                .setId(id)
                .setName("Store " + storeId)
                .setETag("e-" + id)
                .setModifiedDate(2000L)
                .setCreatedDate(1000L)
                .build();
    }

    /**
     * Reads whatever value the observer received during observeForever and returns null if none
     * arrived; it depends on the inline executor set in setUp.
     */
    private static <T> T value(LiveData<T> liveData) {
        final Object[] box = new Object[1];
        liveData.observeForever(v -> box[0] = v);
        @SuppressWarnings("unchecked") T result = (T) box[0];
        return result;
    }

    @Test
    public void venueWithZonesIsReadBackByIdOrStoreId() {
        db.venues().insert(venue("v1", "101", 51.5, -0.12));
        // The zone links to its venue through the "v1" argument, which is how the full venue query
        // picks it up.
        ZoneEntity zone = new ZoneEntity("z1", "Ground floor", 2000L, 1000L, "ez",
                BaseEntity.ServerAction.NONE, "v1", 51.5, -0.12, 51.5, -0.11, 51.49, -0.11,
                51.49, -0.12, 0, true, 0);
        db.zones().insert(zone);
        db.zones().insertImage(new ZoneImageEntity("i1", "ground.png", 2000L, 1000L, "ei",
                BaseEntity.ServerAction.NONE, "z1", 300f, 200f, 3000, 2000, 1f, 1f, 0, 0, 3000, 0,
                3000, 2000, 0, 2000, ZoneImageEntity.MimeType.PNG, "http://x/ground.png",
                ZoneImageEntity.ImageType.DEFAULT5));

        // A lookup by store id "101" returns the row whose id is "v1"; the round-trip test below
        // looks the same venue up by its id.
        VenueEntity byStore = db.venues().getVenueEntity("101");
        assertNotNull(byStore);
        assertEquals("v1", byStore.id);
        assertEquals(51.5, byStore.latitude, 1e-9);

        // getFullVenue returns LiveData that joins the venue with its zones and their images, so
        // it is read through value().
        Venue full = value(db.venues().getFullVenue("v1"));
        assertNotNull(full);
        assertEquals("Store 101", full.getName());
        assertEquals(1, full.getZones().size());
        assertEquals("Ground floor", full.getZones().get(0).getName());
        assertEquals(1, full.getAllZoneImages().size());
        assertEquals(ZoneImageEntity.ImageType.DEFAULT5, full.getAllZoneImages().get(0).getImageType());
        // no map files downloaded yet
        assertTrue(!full.isLoaded());
        assertNull(db.venues().getVenueEntity("nope"));
    }

    @Test
    public void cachedFileStampsSurviveARoundTrip() {
        VenueEntity v = venue("v1", "101", 51.5, -0.12);
        // The icons file is stored with the venue row, and both its path and its modified date
        // have to come back equal.
        LocalFile icons = new LocalFile();
        icons.uri = "/cache/PI/env/v1/icons.svg";
        icons.lastModifiedDate = new Date(2000L);
        v.setIconsFile(icons);
        db.venues().insert(v);

        VenueEntity read = db.venues().getVenueEntity("v1");
        assertEquals(icons.uri, read.getIconsFile().uri);
        assertEquals(icons.lastModifiedDate, read.getIconsFile().lastModifiedDate);
    }

    @Test
    public void venuesNearALocationComeNearestFirst() {
        db.venues().insertAll(Arrays.asList(
                venue("far", "1", 53.48, -2.24),     // Manchester
                venue("near", "2", 51.51, -0.13),    // central London
                venue("mid", "3", 52.20, 0.12)));    // Cambridge

        // From (51.50, -0.12), "near" is about 0.01 degrees off, "mid" about 0.70 in latitude and
        // 0.24 in longitude, and "far" about 1.98 and 2.12, so a limit of 2 keeps near then mid.
        List<VenueEntity> nearest = value(db.venues().getVenuesByDistance(51.50, -0.12, 2));
        assertEquals(2, nearest.size());
        assertEquals("near", nearest.get(0).id);
        assertEquals("mid", nearest.get(1).id);
    }

    @Test
    public void feedRequestDateAndStatusAreKept() {
        // Feed request records are keyed by a request-name string, and an unknown key reads back
        // as null.
        FeedRequestEntity request = new FeedRequestEntity("env:GetAllVenuesBuilder");
        request.setLastRequestDate(new Date(5000L));
        request.setStatus(FeedRequestEntity.Status.SUCCESS);
        db.feeds().insertFeedRequestEntity(request);

        FeedRequestEntity read = db.feeds().getFeedRequestEntity("env:GetAllVenuesBuilder");
        assertEquals(new Date(5000L), read.getLastRequestDate());
        assertEquals(FeedRequestEntity.Status.SUCCESS, read.getStatus());
        assertNull(db.feeds().getFeedRequestEntity("other"));
    }
}
