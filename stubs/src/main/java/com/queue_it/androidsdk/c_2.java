// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the QueueITEngine of the older SDK version, under its obfuscated name c_2. There is no Queue-it
// service here: a(activity) keeps the request and tells the listener the service is unavailable.
package com.queue_it.androidsdk;

import android.app.Activity;

public class c_2 {
    private final Activity activity;
    private final String customerId;
    private final String eventOrAliasId;
    private final e_2 listener;
    private boolean requestInProgress;

    public c_2(Activity activity, String customerId, String eventOrAliasId, e_2 listener) {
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
    public void a(Activity activity) throws d_2 {
        if (requestInProgress) {
            throw new d_2("Request is already in progress");
        }
        requestInProgress = true;
        listener.E();
        requestInProgress = false;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEventOrAliasId() {
        return eventOrAliasId;
    }
}
