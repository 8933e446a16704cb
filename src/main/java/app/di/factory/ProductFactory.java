/*
 * Supplies a Product from the module's provideProduct, given a ProductDetailsFragment from a
 * provider. get() fetches the fragment and delegates to the static provideProduct, which throws
 * NullPointerException if the module returns null.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.model.Product;
import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductFactory implements Factory<Product> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; its value is cast to ProductDetailsFragment.
     */
    private final Provider fragmentProvider;

    public ProductFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProductFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new ProductFactory(productDetailsModule, fragmentProvider);
    }

    public static Product provideProduct(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideProduct(productDetailsFragment));
    }

    /**
     * Nothing is memoised: every get() fetches the fragment again and asks the module again.
     */
    @Override
    public Product get() {
        return provideProduct(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
