/*
 * Dagger factory that yields a MaintenanceView by passing a MaintenancePresenterImpl to
 * MaintenanceModule.provideView. get obtains the presenter from its provider and forwards it to
 * the static provideMaintenanceController. create and that static method let generated code build
 * the factory or run the provision without an instance.
 */
package app.maintenance;

import com.velnerix.bbm.onboarding.ui.maintenance.MaintenancePresenterImpl;
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenanceControllerFactory implements Factory<MaintenanceView> {
    private final MaintenanceModule module;

    private final javax.inject.Provider<MaintenancePresenterImpl> presenterProvider;

    public MaintenanceControllerFactory(MaintenanceModule module,
                                        javax.inject.Provider<MaintenancePresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MaintenanceView get() {
        // The presenter is fetched from its provider on every call and is not stored in the
        // factory.
        return provideMaintenanceController(module, presenterProvider.get());
    }

    public static MaintenanceControllerFactory create(MaintenanceModule module,
                                                      javax.inject.Provider<MaintenancePresenterImpl> presenterProvider) {
        return new MaintenanceControllerFactory(module, presenterProvider);
    }

    public static MaintenanceView provideMaintenanceController(MaintenanceModule instance,
                                                               MaintenancePresenterImpl presenter) {
        // A null from provideView causes a NullPointerException instead of being handed to the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideView(presenter));
    }
}
