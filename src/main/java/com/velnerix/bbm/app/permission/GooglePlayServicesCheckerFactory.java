package com.velnerix.bbm.app.permission;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Each get() pulls an Activity and a GoogleApiAvailability from the providers and builds a new
 * checker around them.
 */
public final class GooglePlayServicesCheckerFactory implements Factory {

    private final Provider2 activityProvider;
    private final Provider2 availabilityProvider;

    public GooglePlayServicesCheckerFactory(
            Provider2 activityProvider,
            Provider2 availabilityProvider
    ) {
        this.activityProvider = activityProvider;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public GooglePlayServicesChecker get() {
        // The casts assume the providers yield an Activity and a GoogleApiAvailability; any other
        // binding fails here with ClassCastException.
        return provider(
                (Activity) this.activityProvider.get(),
                (GoogleApiAvailability) this.availabilityProvider.get()
        );
    }

    public static GooglePlayServicesCheckerFactory create(
            Provider2 activityProvider,
            Provider2 availabilityProvider
    ) {
        return new GooglePlayServicesCheckerFactory(activityProvider,
                availabilityProvider);
    }

    public static GooglePlayServicesChecker provider(
            Activity activity,
            GoogleApiAvailability availability
    ) {
        return new GooglePlayServicesChecker(activity, availability);
    }
}
