package com.solraren.android.sdk;

/**
 * The listener kinds the SDK calls back: a completion and a session start.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public interface CompletionListener {
        void onCompleted();
    }

    public interface StartListener {
        void onDone();
    }
}
