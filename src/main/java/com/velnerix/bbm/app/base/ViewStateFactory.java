/*
 * Dagger factory that builds an ActivityLifecycleTracker around a Clock obtained from an injected
 * provider. get casts the provider's value to Clock and delegates to the static provideViewState,
 * which creates a new tracker per call. create only wraps the provider.
 */
package com.velnerix.bbm.app.base;

import com.velnerix.bbm.app.utils.Clock;
import dagger.internal.Factory;

public final class ViewStateFactory implements Factory<ActivityLifecycleTracker> {
    private final javax.inject.Provider provider;

    public ViewStateFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public ActivityLifecycleTracker get() {
        return provideViewState((Clock) provider.get());
    }

    public static ViewStateFactory create(javax.inject.Provider provider) {
        return new ViewStateFactory(provider);
    }

    public static ActivityLifecycleTracker provideViewState(Clock provider) {
        return new ActivityLifecycleTracker(provider);
    }
}
