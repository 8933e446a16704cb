/*
 * Wires ProductReviewsFragment into the dispatching AndroidInjector. Its class key maps to this
 * subcomponent factory, whose subcomponent installs ProductReviewModule and fills the fields of
 * the fragment.
 */
package bbm.browse.injection;

import bbm.browse.product.details.review.view.ProductReviewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProductReviewsFragmentModule.ProductReviewsFragmentSubcomponent.class})
public abstract class ProductReviewsFragmentModule {
    private ProductReviewsFragmentModule() { }

    // Lookup uses the exact runtime class, so a subclass of ProductReviewsFragment would not be
    // found under this key.
    @Binds
    @IntoMap
    @ClassKey(ProductReviewsFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProductReviewsFragmentSubcomponent.ProductReviewsFragmentSubcomponentFactory f);

    // Created anew each time a ProductReviewsFragment is injected.
    @Subcomponent(modules = bbm.browse.product.details.review.di.ProductReviewModule.class)
    public interface ProductReviewsFragmentSubcomponent extends AndroidInjector<ProductReviewsFragment> {
        @Subcomponent.Factory
        interface ProductReviewsFragmentSubcomponentFactory extends AndroidInjector.Factory<ProductReviewsFragment> {}
    }
}
