/*
 * Dagger factory that creates a new LocationPermissionHelper on each get() call, around the
 * PermissionHandler taken from its provider. create() stores the provider, and provider() does the
 * construction.
 */
package com.velnerix.bbm.app.permission;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionPresenterFactory implements Factory {

    private final Provider handlerProvider;

    public PermissionPresenterFactory(
            Provider handlerProvider
    ) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public LocationPermissionHelper get() {
        // The raw provider yields Object, so a binding of any other type fails with
        // ClassCastException at this cast.
        return provider(
                (PermissionHandler) this.handlerProvider.get()
        );
    }

    public static PermissionPresenterFactory create(
            Provider handlerProvider
    ) {
        return new PermissionPresenterFactory(handlerProvider);
    }

    public static LocationPermissionHelper provider(
            PermissionHandler handler
    ) {
        return new LocationPermissionHelper(handler);
    }
}
