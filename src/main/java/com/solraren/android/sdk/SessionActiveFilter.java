/*
 * A predicate whose answer depends only on the session manager's crash configuration being
 * enabled. The argument must still be a GestureEvent.EventBuilder, or the cast throws
 * ClassCastException.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class SessionActiveFilter implements Predicate {

    public final SessionManager sessionManager;

    public SessionActiveFilter(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override // com.solraren.android.sdk.Predicate
    public final boolean apply(@NonNull Object obj) {
        GestureEvent.EventBuilder eventBuilder = (GestureEvent.EventBuilder) obj;
        return ((CrashConfig) this.sessionManager.getCrashConfig()).getEnabled();
    }
}
