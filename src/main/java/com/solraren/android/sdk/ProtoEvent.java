package com.solraren.android.sdk;

/**
 * A session replay event: what the replay collectors hand to the processor, which turns each into
 * its proto for the batch. The time of the event is in milliseconds since the epoch; the id ties
 * view updates to the view they concern.
 */
public abstract class ProtoEvent {

    public long timestamp;

    public long uuid;

    public void updateTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract SessionReplayEventProto toProto();
}
