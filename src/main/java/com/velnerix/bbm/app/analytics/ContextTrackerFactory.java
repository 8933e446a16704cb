/*
 * Dagger factory that builds a BrazeIdentityTracker from an Android Context taken from an injected
 * provider. get casts the provider's value to Context and delegates to the static provideTracker,
 * which generated code can also call directly with a resolved Context. create only wraps a
 * provider in a new factory, and each get builds a new tracker.
 */
package com.velnerix.bbm.app.analytics;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextTrackerFactory implements Factory<BrazeIdentityTracker> {
    private final javax.inject.Provider provider;

    public ContextTrackerFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public BrazeIdentityTracker get() {
        return provideTracker((Context) provider.get());
    }

    public static ContextTrackerFactory create(javax.inject.Provider provider) {
        return new ContextTrackerFactory(provider);
    }

    public static BrazeIdentityTracker provideTracker(Context provider) {
        return new BrazeIdentityTracker(provider);
    }
}
