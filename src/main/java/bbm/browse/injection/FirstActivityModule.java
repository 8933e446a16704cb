package bbm.browse.injection;

import bbm.browse.tabs.TabHostFragment;
import bbm.browse.tabs.di.TabHostModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The key is TabHostFragment, so this factory injects that fragment and no activity.
 */
@dagger.Module(subcomponents = {FirstActivityModule.FirstActivitySubcomponent.class})
public abstract class FirstActivityModule {
    private FirstActivityModule() { }

    @Binds
    @IntoMap
    @ClassKey(TabHostFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(FirstActivitySubcomponent.FirstActivitySubcomponentFactory f);

    // TabHostModule bindings are scoped to this subcomponent. A new one is built for each injected
    // TabHostFragment.
    @Subcomponent(modules = TabHostModule.class)
    public interface FirstActivitySubcomponent extends AndroidInjector<TabHostFragment> {
        @Subcomponent.Factory
        interface FirstActivitySubcomponentFactory extends AndroidInjector.Factory<TabHostFragment> {}
    }
}
