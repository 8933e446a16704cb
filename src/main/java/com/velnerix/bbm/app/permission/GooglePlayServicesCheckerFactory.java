/*
 * Dagger factory that builds a GooglePlayServicesChecker from an Activity and a
 * GoogleApiAvailability. get() reads both providers on every call and hands the values to the
 * static provider method, so each call yields a new checker. create() only wires the providers.
 */
package com.velnerix.bbm.app.permission;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GooglePlayServicesCheckerFactory implements Factory {

    private final Provider activityProvider;
    private final Provider availabilityProvider;

    public GooglePlayServicesCheckerFactory(
            Provider activityProvider,
            Provider availabilityProvider
    ) {
        this.activityProvider = activityProvider;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public GooglePlayServicesChecker get() {
        // The raw Provider fields return Object, so these casts are checked only at runtime. A
        // provider bound to the wrong type throws ClassCastException here.
        return provider(
                (Activity) this.activityProvider.get(),
                (GoogleApiAvailability) this.availabilityProvider.get()
        );
    }

    public static GooglePlayServicesCheckerFactory create(
            Provider activityProvider,
            Provider availabilityProvider
    ) {
        return new GooglePlayServicesCheckerFactory(activityProvider,
                availabilityProvider);
    }

    /**
     * Static path used by get() and callable without a factory instance. It can reach the
     * package-private checker constructor because both classes share a package.
     */
    public static GooglePlayServicesChecker provider(
            Activity activity,
            GoogleApiAvailability availability
    ) {
        return new GooglePlayServicesChecker(activity, availability);
    }
}
