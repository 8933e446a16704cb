/*
 * Registers how a MaintenanceActivity is injected. Its class key leads the dispatching injector to
 * this subcomponent factory, which builds a subcomponent with MaintenanceModule for that activity.
 */
package bbm.browse.injection;

import bbm.browse.maintenance.MaintenanceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {MaintenanceActivityModule.MaintenanceActivitySubcomponent.class})
public abstract class MaintenanceActivityModule {
    private MaintenanceActivityModule() { }

    // The key is the concrete MaintenanceActivity class, and Dagger allows only one binding per
    // key in this map.
    @Binds
    @IntoMap
    @ClassKey(MaintenanceActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(MaintenanceActivitySubcomponent.MaintenanceActivitySubcomponentFactory f);

    // One subcomponent is created for each injected activity instance.
    @Subcomponent(modules = bbm.browse.maintenance.di.MaintenanceModule.class)
    public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {
        @Subcomponent.Factory
        interface MaintenanceActivitySubcomponentFactory extends AndroidInjector.Factory<MaintenanceActivity> {}
    }
}
