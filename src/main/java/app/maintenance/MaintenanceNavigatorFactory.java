/*
 * Dagger factory that yields MaintenanceCallbacks by passing the MaintenanceActivity to
 * MaintenanceModule.provideScreen. get reads the activity from its provider and calls the static
 * provideMaintenanceNavigator. create builds the factory and the static method performs the
 * provision directly.
 */
package app.maintenance;

import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity;
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenanceNavigatorFactory implements Factory<MaintenanceCallbacks> {
    private final MaintenanceModule module;

    private final javax.inject.Provider<MaintenanceActivity> activityProvider;

    public MaintenanceNavigatorFactory(MaintenanceModule module,
                                       javax.inject.Provider<MaintenanceActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MaintenanceCallbacks get() {
        // The activity is looked up on each request rather than captured at construction.
        return provideMaintenanceNavigator(module, activityProvider.get());
    }

    public static MaintenanceNavigatorFactory create(MaintenanceModule module,
                                                     javax.inject.Provider<MaintenanceActivity> activityProvider) {
        return new MaintenanceNavigatorFactory(module, activityProvider);
    }

    public static MaintenanceCallbacks provideMaintenanceNavigator(MaintenanceModule instance,
                                                                   MaintenanceActivity activity) {
        // checkNotNullFromProvides rejects a null result from provideScreen with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideScreen(activity));
    }
}
