/*
 * Holds one random UUID string fixed at construction, so each instance carries a distinct id.
 */
package com.velnerix.bbm.app.tracking;

import java.util.UUID;

public class SessionId {
    private final String sessionId;

    SessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
