/*
 * Passes each event builder through while deciding, as a side effect, whether it opens a new
 * session. If the first builder a filter sees has type 2, it goes through without any session
 * bookkeeping. Every other builder records its timestamp as the last event time in the preferences
 * store. An app start (type 0) or app show (type 1) starts a new session when the gap since the
 * previous event reaches the project's session timeout, or at once when the developer zero-timeout
 * flag is set.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.utils.string.Strings;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.function.Function;

public final class SessionStartFilter implements Function<Object, Object> {

    public final SessionManager sessionManager;
    public boolean started;

    public SessionStartFilter(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override // java.util.function.Function
    @NonNull
    public final Object apply(@NonNull Object obj) {
        GestureEvent.EventBuilder eventBuilder = (GestureEvent.EventBuilder) obj;
        // started becomes true after the first call, whatever that builder's type, so only the
        // very first call can be skipped.
        boolean z = this.started || eventBuilder.getType() != 2;
        this.started = true;
        if (z) {
            SessionManager sessionManager = this.sessionManager;
            long lastEventTimestamp;
            if (Strings.isNullOrEmpty("last_event_timestamp")) {
                lastEventTimestamp = 0L;
            } else {
                lastEventTimestamp = sessionManager.preferencesStore.getLong(PreferencesKey.LAST_EVENT_TIMESTAMP, 0L);
            }
            // The new timestamp is written before the comparison, which therefore uses the
            // previous event's time. Every processed builder replaces the stored value, whether or
            // not it starts a session.
            sessionManager.preferencesStore.putLong(PreferencesKey.LAST_EVENT_TIMESTAMP, eventBuilder.getTimestamp());
            JsonConfig.ProjectConfiguration configuration = sessionManager.getProjectConfiguration();
            boolean z2 = false;
            // With no stored timestamp (0) or no project configuration, no session is started
            // here.
            if (lastEventTimestamp != 0L && configuration != null) {
                int i = eventBuilder.getType();
                if (i == 1 || i == 0) {
                    long timeout = !sessionManager.preferencesStore.getBoolean(PreferencesKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false)
                            ? configuration.getSessionTimeout() : 0L;
                    // Example: last 10000, now 40000, timeout 30000 gives 30000 >= 30000, so a new
                    // session begins. With the developer flag the timeout is 0, and any
                    // non-negative gap qualifies.
                    z2 = eventBuilder.getTimestamp() - lastEventTimestamp >= timeout;
                }
            }
            if (z2) {
                SessionManager manager = this.sessionManager;
                // The new session id and the reset screen number are stored; the store's listeners
                // (PreferenceChangeListener) hear of the new session.
                int sessionNumber = ++manager.sessionNumber;
                manager.preferencesStore.putInt(PreferencesKey.SESSION_ID, sessionNumber);
                manager.preferencesStore.putInt(PreferencesKey.SCREEN_NUMBER, 0);
                // A new session clears FORGET_ME, so it does not carry over from the previous
                // session.
                manager.preferencesStore.putBoolean(PreferencesKey.FORGET_ME, false);
                manager.logger.i("Starting session number: %d", Integer.valueOf(manager.sessionNumber));
            }
        }
        // The builder is returned unchanged; this filter affects only the preferences store and
        // the session counter.
        return eventBuilder;
    }
}
