/*
 * Singleton Dagger factory whose get and create each build a new SessionId. Two calls therefore
 * give two different random ids.
 */
package com.velnerix.bbm.app.tracking;

import dagger.internal.Factory;

public final class SessionIdFactory implements Factory<SessionId> {
    private static final SessionIdFactory INSTANCE = new SessionIdFactory();

    @Override
    public SessionId get() {
        return create();
    }

    public SessionId create() {
        return new SessionId();
    }

    public static SessionIdFactory getInstance() {
        return INSTANCE;
    }
}
