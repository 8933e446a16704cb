// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the QueueITEngine of the newer SDK version, under its obfuscated name g_2. There is no Queue-it
// service here: L(activity) keeps the request (runs() lists them) and tells the listener the service is unavailable.
package com.queue_it.androidsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 {
    private static final List<String> RUNS = new CopyOnWriteArrayList<>();

    private final Activity activity;
    private final String customerId;
    private final String eventOrAliasId;
    private final i_2 listener;
    private boolean requestInProgress;

    public g_2(Activity activity, String customerId, String eventOrAliasId, i_2 listener) {
        if (customerId == null || customerId.isEmpty()) {
            throw new IllegalArgumentException("customerId must have a value");
        }
        if (eventOrAliasId == null || eventOrAliasId.isEmpty()) {
            throw new IllegalArgumentException("eventOrAliasId must have a value");
        }
        this.activity = activity;
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.listener = listener;
    }

    /** run */
    public void L(Activity activity) throws QueueITException {
        if (requestInProgress) {
            throw new QueueITException("Request is already in progress");
        }
        requestInProgress = true;
        RUNS.add(customerId + "/" + eventOrAliasId);
        listener.t2();
        requestInProgress = false;
    }

    /** The queues engines were run for, as "customerId/eventOrAliasId", oldest first. */
    public static List<String> runs() {
        return new ArrayList<>(RUNS);
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEventOrAliasId() {
        return eventOrAliasId;
    }
}
