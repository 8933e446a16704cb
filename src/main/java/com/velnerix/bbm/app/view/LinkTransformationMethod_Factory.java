/*
 * Factory whose get delegates to newInstance, which builds a new LogoutNotifier from the Context
 * the provider returns at call time. Each call to get therefore yields a separate instance, and
 * create is a static shorthand for the constructor.
 */
package com.velnerix.bbm.app.view;

import android.content.Context;

import dagger.internal.Factory;

public final class LinkTransformationMethod_Factory
        implements Factory {

    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public LinkTransformationMethod_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public LogoutNotifier newInstance() {
        return new LogoutNotifier(contextProvider.get());
    }

    public static LinkTransformationMethod_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new LinkTransformationMethod_Factory(contextProvider);
    }
}
