/*
 * Registers the ProductSearchFragment subcomponent factory under its class key. Injecting that
 * fragment builds a subcomponent with SearchProvidersModule, which then fills its fields.
 */
package bbm.browse.injection;

import bbm.browse.product.search.view.ProductSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProductSearchFragmentModule.ProductSearchFragmentSubcomponent.class})
public abstract class ProductSearchFragmentModule {
    private ProductSearchFragmentModule() { }

    // Dagger rejects the graph if a second binding uses the ProductSearchFragment key in this map.
    @Binds
    @IntoMap
    @ClassKey(ProductSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProductSearchFragmentSubcomponent.ProductSearchFragmentSubcomponentFactory f);

    // A separate subcomponent is created per injected fragment.
    @Subcomponent(modules = search.di.SearchProvidersModule.class)
    public interface ProductSearchFragmentSubcomponent extends AndroidInjector<ProductSearchFragment> {
        @Subcomponent.Factory
        interface ProductSearchFragmentSubcomponentFactory extends AndroidInjector.Factory<ProductSearchFragment> {}
    }
}
