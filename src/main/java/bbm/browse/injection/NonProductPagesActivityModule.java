/*
 * Puts the NonProductPagesActivity subcomponent factory into the class-keyed map of
 * AndroidInjector factories. When that activity is injected, the factory creates a subcomponent
 * that installs NonProductPagesModule and fills its fields.
 */
package bbm.browse.injection;

import bbm.browse.nonProductPages.view.NonProductPagesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {NonProductPagesActivityModule.NonProductPagesActivitySubcomponent.class})
public abstract class NonProductPagesActivityModule {
    // Private constructor: the module holds only abstract bindings and is never instantiated.
    private NonProductPagesActivityModule() { }

    // Matching uses the exact runtime class of the instance, so subclasses need their own entry.
    @Binds
    @IntoMap
    @ClassKey(NonProductPagesActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(NonProductPagesActivitySubcomponent.NonProductPagesActivitySubcomponentFactory f);

    @Subcomponent(modules = app.di.nonproductpages.NonProductPagesModule.class)
    public interface NonProductPagesActivitySubcomponent extends AndroidInjector<NonProductPagesActivity> {
        @Subcomponent.Factory
        interface NonProductPagesActivitySubcomponentFactory extends AndroidInjector.Factory<NonProductPagesActivity> {}
    }
}
