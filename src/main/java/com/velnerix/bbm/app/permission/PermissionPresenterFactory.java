package com.velnerix.bbm.app.permission;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Builds a LocationPermissionHelper around the PermissionHandler taken from the provider; each
 * get() makes a new helper.
 */
public final class PermissionPresenterFactory implements Factory {

    private final Provider2 handlerProvider;

    public PermissionPresenterFactory(
            Provider2 handlerProvider
    ) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public LocationPermissionHelper get() {
        return provider(
                (PermissionHandler) this.handlerProvider.get()
        );
    }

    public static PermissionPresenterFactory create(
            Provider2 handlerProvider
    ) {
        return new PermissionPresenterFactory(handlerProvider);
    }

    public static LocationPermissionHelper provider(
            PermissionHandler handler
    ) {
        return new LocationPermissionHelper(handler);
    }
}
