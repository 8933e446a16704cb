package bbm.browse.injection;

import bbm.browse.app.navigation.TabNavigationFragment;
import bbm.browse.app.navigation.di.NavigationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The key is TabNavigationFragment (the tab host), so this factory injects that fragment and no activity.
 */
@dagger.Module(subcomponents = {FirstActivityModule.FirstActivitySubcomponent.class})
public abstract class FirstActivityModule {
    private FirstActivityModule() { }

    @Binds
    @IntoMap
    @ClassKey(TabNavigationFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(FirstActivitySubcomponent.FirstActivitySubcomponentFactory f);

    // NavigationModule bindings are scoped to this subcomponent. A new one is built for each injected
    // TabNavigationFragment.
    @Subcomponent(modules = NavigationModule.class)
    public interface FirstActivitySubcomponent extends AndroidInjector<TabNavigationFragment> {
        @Subcomponent.Factory
        interface FirstActivitySubcomponentFactory extends AndroidInjector.Factory<TabNavigationFragment> {}
    }
}
