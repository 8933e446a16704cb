/*
 * Dagger factory for ScanAnalytics that feeds the activity from its provider into
 * ActivityModule.provideProgressDialog. create builds the factory, and provideScanAnalytics
 * exposes the same provision as a static call.
 */
package app.barcode.di;

import app.analytics.ScanAnalytics;

import bbm.barcode.base.view.BarcodeScanningActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanAnalyticsFactory implements Factory<ScanAnalytics> {
    private final ActivityModule module;

    private final javax.inject.Provider<BarcodeScanningActivity> activityProvider;

    public ScanAnalyticsFactory(ActivityModule module,
                                javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ScanAnalytics get() {
        // The activity is read from the provider on every call; nothing is cached between calls.
        return provideScanAnalytics(module, activityProvider.get());
    }

    public static ScanAnalyticsFactory create(ActivityModule module,
                                              javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        return new ScanAnalyticsFactory(module, activityProvider);
    }

    public static ScanAnalytics provideScanAnalytics(ActivityModule instance,
                                                     BarcodeScanningActivity activity) {
        // Whatever provideProgressDialog returns is checked for null, and a null raises a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProgressDialog(activity));
    }
}
