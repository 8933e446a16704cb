/*
 * Dagger factory that supplies an AlertDialog.Builder from ActivityModule. The static create
 * builds the factory, and the static provideActionBarCallback runs the provision without one. get
 * is the instance path into that static method, so both routes apply the same null check.
 */
package app.barcode.di;

import bbm.barcode.base.view.BarcodeScanningActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for androidx.appcompat.app.AlertDialog.Builder. On each get it fetches the activity from its
 * provider and passes it to ActivityModule.provideAlertDialogBuilder.
 */
public final class ActionBarCallbackFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
    private final ActivityModule module;

    private final javax.inject.Provider<BarcodeScanningActivity> activityProvider;

    public ActionBarCallbackFactory(ActivityModule module,
                                    javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public androidx.appcompat.app.AlertDialog.Builder get() {
        // The activity is resolved here on each call, not in the constructor, so the provider is
        // consulted only when a builder is requested.
        return provideActionBarCallback(module, activityProvider.get());
    }

    public static ActionBarCallbackFactory create(ActivityModule module,
                                                  javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        return new ActionBarCallbackFactory(module, activityProvider);
    }

    public static androidx.appcompat.app.AlertDialog.Builder provideActionBarCallback(ActivityModule instance,
                                                   BarcodeScanningActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideAlertDialogBuilder(activity));
    }
}
