/*
 * Adds ProductResultsFragment to the class-keyed map of AndroidInjector factories. Injecting such
 * a fragment goes through this factory, which builds a subcomponent that installs
 * ProductResultsModule and injects the fragment.
 */
package bbm.browse.injection;

import bbm.browse.product.results.view.ProductResultsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProductResultsFragmentModule.ProductResultsFragmentSubcomponent.class})
public abstract class ProductResultsFragmentModule {
    private ProductResultsFragmentModule() { }

    // Binds the Dagger-generated factory implementation to the generic map value type. Dagger
    // allows one entry per class key.
    @Binds
    @IntoMap
    @ClassKey(ProductResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProductResultsFragmentSubcomponent.ProductResultsFragmentSubcomponentFactory f);

    // Each injected ProductResultsFragment gets its own subcomponent instance.
    @Subcomponent(modules = bbm.browse.product.results.di.ProductResultsModule.class)
    public interface ProductResultsFragmentSubcomponent extends AndroidInjector<ProductResultsFragment> {
        @Subcomponent.Factory
        interface ProductResultsFragmentSubcomponentFactory extends AndroidInjector.Factory<ProductResultsFragment> {}
    }
}
