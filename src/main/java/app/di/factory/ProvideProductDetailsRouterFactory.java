/*
 * Produces a ProductDetailsExtraView from a ProductDetailsFragment via
 * ProductDetailsModule.provideProductDetailsView. The fragment provider is queried only when get()
 * runs, and the static provideProductDetailsRouter can be called on its own with a fragment
 * already at hand.
 */
package app.di.factory;

import javax.inject.Provider;
import app.productdetails.view.ProductDetailsExtraView;
import bbm.browse.product.details.view.ProductDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductDetailsRouterFactory implements Factory<ProductDetailsExtraView> {
    private final ProductDetailsModule module;

    /**
     * Queried once per get(); the factory never stores the fragment it returns.
     */
    private final Provider<ProductDetailsFragment> provider;

    public ProvideProductDetailsRouterFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductDetailsRouterFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        return new ProvideProductDetailsRouterFactory(module, provider);
    }

    public static ProductDetailsExtraView provideProductDetailsRouter(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        // Rejects a null view from the module with a NullPointerException before it can be
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsView(provider));
    }

    @Override
    public ProductDetailsExtraView get() {
        return provideProductDetailsRouter(module, provider.get());
    }

}
