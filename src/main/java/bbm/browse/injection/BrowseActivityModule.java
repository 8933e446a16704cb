/*
 * Registers the BrowseActivity subcomponent factory in the class-keyed map of AndroidInjector
 * factories. A dispatching injector can then build a subcomponent with BrowseModule and inject a
 * BrowseActivity.
 */
package bbm.browse.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {BrowseActivityModule.BrowseActivitySubcomponent.class})
public abstract class BrowseActivityModule {
    // Private constructor: Dagger reads this abstract module but never needs an instance of it.
    private BrowseActivityModule() { }

    // Dagger rejects the graph if another binding uses the BrowseActivity key in this same map.
    @Binds
    @IntoMap
    @ClassKey(bbm.browse.browse.view.BrowseActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(BrowseActivitySubcomponent.BrowseActivitySubcomponentFactory f);

    @Subcomponent(modules = app.browse.di.BrowseModule.class)
    public interface BrowseActivitySubcomponent extends AndroidInjector<bbm.browse.browse.view.BrowseActivity> {
        @Subcomponent.Factory
        interface BrowseActivitySubcomponentFactory extends AndroidInjector.Factory<bbm.browse.browse.view.BrowseActivity>{}
    }
}
