/*
 * Wraps a random UUID string generated once per instance, so each new SessionId carries its own
 * value.
 */
package com.velnerix.bbm.app.analytics;

import java.util.UUID;

public class SessionId {
    private final String value = UUID.randomUUID().toString();

    SessionId() {}

    public String getValue() {
        return value;
    }
}
