/*
 * Runs EventSink against a stub collector with a stored configuration whose bucket is 2 and whose
 * session timeout is 5000 ms. It checks batching and upload, opt-out, the retry of a failed
 * upload, deletion on forget-me, and the start of a new session. setUp writes the raw
 * configuration into preferences before CsConfiguration is built from them. It passes
 * Runnable::run to the sink, so its work runs on the test thread and the assertions need no
 * waiting. Batches go through a BatchFileStore in a test folder, so tests can count what is still
 * on disk.
 */
package com.solraren.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import stubs.backend.analytics.AnalyticsCollectorServer;

/** Events are batched, stored and sent to the collection endpoint; opting out stops that. */
@RunWith(AndroidJUnit4.class)
public class EventSinkTest {

    private AnalyticsCollectorServer collector;
    private Application app;
    private PreferencesStore store;
    private CsConfiguration configuration;
    private BatchFileStore batches;
    private EventSink sink;

    @Before
    public void setUp() throws Exception {
        collector = AnalyticsCollectorServer.start();
        app = ApplicationProvider.getApplicationContext();
        store = new PreferencesStore(app);
        store.putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config(collector.eventsUrl(), 2));
        configuration = new CsConfiguration(store);
        batches = new BatchFileStore(new File(app.getFilesDir(), "test").getAbsolutePath());
        sink = new EventSink(app, store, configuration, Runnable::run, new Uploader(), batches);
    }

    @After
    public void tearDown() {
        collector.close();
    }

    @Test
    public void eventsAreBatchedAndUploaded() throws Exception {
        // accept returns true, but a bucket of 2 is not full after one event, so nothing has been
        // sent yet.
        assertTrue(sink.accept(new AppStartEvent.AppStartEventBuilder().build()));
        assertEquals(0, collector.batches().size());
        sink.accept(new AppShowEvent.AppShowEventBuilder().build());   // bucket of 2: sent
        sink.accept(new AppShowEvent.AppShowEventBuilder().build());
        sink.flush();                                                   // the rest: sent

        // Trace: the app start and the first app show fill the bucket of 2 and go out as one
        // batch; the second app show waits alone until flush sends it as a batch of 1.
        assertEquals(2, collector.batches().size());
        JSONArray first = new JSONArray(collector.batches().get(0));
        assertEquals(2, first.length());
        // The first element is the app start, serialized with type 0, so the order within a batch
        // follows the order of accept calls.
        assertEquals(0, first.getJSONObject(0).getInt("type"));
        assertEquals(1, new JSONArray(collector.batches().get(1)).length());
        assertTrue(batches.listBatchIds().isEmpty());
    }

    @Test
    public void optOutStopsSending() {
        configuration.setTrackingEnabled(false);

        assertFalse(sink.accept(new AppShowEvent.AppShowEventBuilder().build()));
        sink.flush();

        assertEquals(0, collector.batches().size());
    }

    @Test
    public void failedUploadKeepsBatchUntilNextFlush() throws Exception {
        collector.close();
        sink.accept(new AppShowEvent.AppShowEventBuilder().build());
        sink.flush();
        assertEquals(1, batches.listBatchIds().size());

        // The new collector has its own URL and the sink is not rebuilt, so this flush only
        // reaches it because the endpoint is read back from the store rewritten below.
        collector = AnalyticsCollectorServer.start();
        store.putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config(collector.eventsUrl(), 2));
        sink.flush();

        assertEquals(1, collector.batches().size());
        assertTrue(batches.listBatchIds().isEmpty());
    }

    @Test
    public void forgetMeDeletesStoredBatches() {
        collector.close();
        sink.accept(new AppShowEvent.AppShowEventBuilder().build());
        sink.flush();
        assertEquals(1, batches.listBatchIds().size());

        store.putBoolean(PreferencesKey.FORGET_ME, true);
        sink.updateState(false, false);

        assertTrue(batches.listBatchIds().isEmpty());
    }

    @Test
    public void appShowAfterTheSessionTimeoutStartsANewSession() {
        sink.accept(showAt(1_000L));
        store.putInt(PreferencesKey.SCREEN_NUMBER, 3);
        // 4999 ms after the first event, under the 5000 ms timeout: same session, and the session
        // id stays at its default 0.
        sink.accept(showAt(5_999L));                                    // within the 5 s timeout
        assertEquals(0, store.getInt(PreferencesKey.SESSION_ID, 0));

        // Exactly 5000 ms after the previous event, so the gap counts from the last event, not the
        // first, and a gap equal to the timeout is enough.
        sink.accept(showAt(10_999L));                                   // 5 s after the last event

        assertEquals(1, store.getInt(PreferencesKey.SESSION_ID, 0));
        // The -1 default would reveal a missing key; 0 means the screen number set to 3 above was
        // reset.
        assertEquals(0, store.getInt(PreferencesKey.SCREEN_NUMBER, -1));
    }

    private static AppShowEvent.AppShowEventBuilder showAt(long timestamp) {
        AppShowEvent.AppShowEventBuilder builder = new AppShowEvent.AppShowEventBuilder();
        builder.setTimestamp(timestamp);
        return builder;
    }

    /**
     * Builds the raw configuration JSON; the same project object fills both project_config and
     * god_mode_project_config, so the endpoint and bucket are the same whichever of the two is
     * used.
     */
    private static String config(String endpoint, int bucket) {
        String project = "{\"enabled\":true,\"endpoint\":\"" + endpoint + "\",\"sample\":100,\"bucket\":" + bucket
                + ",\"crash_handler\":false,\"session_timeout\":5000,\"opt_out_by_default\":false,"
                + "\"enable_screen_auto_tracking\":true,\"client_mode\":{\"snapshot\":false,\"snapshot_endpoint\":\"\"}}";
        return "{\"cs_project_id\":1,\"project_configurations\":{\"project_config\":" + project
                + ",\"god_mode_project_config\":" + project + "},"
                + "\"god_mode\":{\"activation_flag\":\"\",\"enable_log\":false}}";
    }
}
