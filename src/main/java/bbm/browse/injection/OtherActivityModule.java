/*
 * Makes SiteBuilderFragment injectable through the AndroidInjector map. The class key selects this
 * subcomponent factory, whose subcomponent installs SiteBuilderModule and injects the fragment.
 */
package bbm.browse.injection;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {OtherActivityModule.OtherActivitySubcomponent.class})
public abstract class OtherActivityModule {
    private OtherActivityModule() { }

    // A duplicate SiteBuilderFragment key anywhere in the same map would make Dagger reject the
    // graph.
    @Binds
    @IntoMap
    @ClassKey(SiteBuilderFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(OtherActivitySubcomponent.OtherActivitySubcomponentFactory f);

    // Built afresh for each injected fragment.
    @Subcomponent(modules = bbm.browse.sitebuilder.di.SiteBuilderModule.class)
    public interface OtherActivitySubcomponent extends AndroidInjector<SiteBuilderFragment> {
        @Subcomponent.Factory
        interface OtherActivitySubcomponentFactory extends AndroidInjector.Factory<SiteBuilderFragment> {}
    }
}
