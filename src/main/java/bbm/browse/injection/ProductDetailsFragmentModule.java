/*
 * Registers the ProductFragment subcomponent factory under its class key. When a ProductFragment
 * asks to be injected, the dispatching injector finds this factory and creates a subcomponent with
 * ProductDetailsModule to fill its fields.
 */
package bbm.browse.injection;

import bbm.browse.product.details.view.ProductFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProductDetailsFragmentModule.ProductDetailsFragmentSubcomponent.class})
public abstract class ProductDetailsFragmentModule {
    private ProductDetailsFragmentModule() { }

    // Only an instance whose runtime class is exactly ProductFragment matches this key.
    @Binds
    @IntoMap
    @ClassKey(ProductFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProductDetailsFragmentSubcomponent.ProductDetailsFragmentSubcomponentFactory f);

    // A new subcomponent is built per injected fragment.
    @Subcomponent(modules = bbm.browse.product.details.di.ProductDetailsModule.class)
    public interface ProductDetailsFragmentSubcomponent extends AndroidInjector<ProductFragment> {
        @Subcomponent.Factory
        interface ProductDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory<ProductFragment> {}
    }
}
