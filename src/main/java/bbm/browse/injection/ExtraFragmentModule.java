/*
 * Maps HomeFragment to a subcomponent factory in the AndroidInjector map. Injecting a HomeFragment
 * builds a subcomponent with HomeModule and fills the fields of that fragment.
 */
package bbm.browse.injection;

import bbm.browse.home.view.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ExtraFragmentModule.ExtraFragmentSubcomponent.class})
public abstract class ExtraFragmentModule {
    private ExtraFragmentModule() { }

    // Binds the Dagger-generated factory implementation to the generic map value type.
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ExtraFragmentSubcomponent.ExtraFragmentSubcomponentFactory f);

    // Created anew for each HomeFragment injected.
    @Subcomponent(modules = app.home.HomeModule.class)
    public interface ExtraFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface ExtraFragmentSubcomponentFactory extends AndroidInjector.Factory<HomeFragment> {}
    }
}
