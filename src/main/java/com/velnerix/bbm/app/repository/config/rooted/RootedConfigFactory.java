/*
 * Supplies RxRootCheckSource objects for Dagger. The constructor and create only store the Context
 * provider, so no Context is requested until get(). get() fetches a Context and builds a new
 * source through newInstance on each call.
 */
package com.velnerix.bbm.app.repository.config.rooted;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RootedConfigFactory implements Factory<RxRootCheckSource> {

    private final Provider<Context> context;

    public RootedConfigFactory(Provider<Context> contextProvider) {
        this.context = contextProvider;
    }

    public static RootedConfigFactory create(Provider<Context> contextProvider) {
        return new RootedConfigFactory(contextProvider);
    }

    public static RxRootCheckSource newInstance(Context context) {
        return new RxRootCheckSource(context);
    }

    @Override
    public RxRootCheckSource get() {
        return newInstance(this.context.get());
    }
}
