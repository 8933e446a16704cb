/*
 * Lets an AppointmentBookingFragment be injected through the dispatching AndroidInjector. Its
 * class key maps to a subcomponent factory whose subcomponent installs AppointmentBookingModule
 * and injects that fragment.
 */
package bbm.browse.injection;

import bbm.browse.injection.members.AppointmentBookingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ExtraActivityModule.ExtraActivitySubcomponent.class})
public abstract class ExtraActivityModule {
    private ExtraActivityModule() { }

    // The lookup uses the exact runtime class, so a subclass of AppointmentBookingFragment does
    // not match this entry.
    @Binds
    @IntoMap
    @ClassKey(AppointmentBookingFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ExtraActivitySubcomponent.ExtraActivitySubcomponentFactory f);

    // A new subcomponent is created for each injected fragment.
    @Subcomponent(modules = bbm.browse.appointment.di.AppointmentBookingModule.class)
    public interface ExtraActivitySubcomponent extends AndroidInjector<AppointmentBookingFragment> {
        @Subcomponent.Factory
        interface ExtraActivitySubcomponentFactory extends AndroidInjector.Factory<AppointmentBookingFragment> {}
    }
}
