/*
 * Dagger factory that produces a DetectionResultHandler by passing the current
 * BarcodeScanningActivity to ActivityModule.provideDialogHelper. create builds the factory, and
 * the static provideCameraController performs the provision without a factory instance.
 */
package app.barcode.di;

import bbm.barcode.base.view.BarcodeScanningActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.detection.DetectionResultHandler;

public final class CameraControllerFactory implements Factory<DetectionResultHandler> {
    private final ActivityModule module;

    private final javax.inject.Provider<BarcodeScanningActivity> activityProvider;

    public CameraControllerFactory(ActivityModule module,
                                   javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public DetectionResultHandler get() {
        // The activity provider is queried on every get, so each request sees whatever activity
        // the provider returns at that moment.
        return provideCameraController(module, activityProvider.get());
    }

    public static CameraControllerFactory create(ActivityModule module,
                                                 javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        return new CameraControllerFactory(module, activityProvider);
    }

    public static DetectionResultHandler provideCameraController(ActivityModule instance,
                                                                 BarcodeScanningActivity activity) {
        // The module's result is null-checked and a null return raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity));
    }
}
