/*
 * Stateless Dagger factory shared through one static instance. Each get or create call returns a
 * new BulletAdapter built with its no-argument constructor.
 */
package com.velnerix.bbm.app.provider;

import dagger.internal.Factory;

public final class SessionIdFactoryProvider implements Factory<BulletAdapter> {
    private static final SessionIdFactoryProvider INSTANCE = new SessionIdFactoryProvider();

    @Override
    public BulletAdapter get() {
        return create();
    }

    public BulletAdapter create() {
        return new BulletAdapter();
    }

    public static SessionIdFactoryProvider getInstance() {
        return INSTANCE;
    }
}
