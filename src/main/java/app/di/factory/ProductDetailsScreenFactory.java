/*
 * Supplies a ProductClickHandler that the module's provideProductDetailsFactory builds from a
 * TrackedProductClickHandler. get() obtains that handler from its provider and passes it through
 * the static provideProductDetailsScreen, which refuses a null result. The factory stores only the
 * module and the provider and resolves the handler again on every get().
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.ProductClickHandler;
import bbm.browse.product.details.view.TrackedProductClickHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsScreenFactory implements Factory<ProductClickHandler> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider; get() casts its value to TrackedProductClickHandler.
     */
    private final Provider clickHandlerProvider;

    public ProductDetailsScreenFactory(ProductDetailsModule productDetailsModule,
            Provider clickHandlerProvider) {
        this.module = productDetailsModule;
        this.clickHandlerProvider = clickHandlerProvider;
    }

    public static ProductDetailsScreenFactory create(ProductDetailsModule productDetailsModule,
            Provider clickHandlerProvider) {
        return new ProductDetailsScreenFactory(productDetailsModule, clickHandlerProvider);
    }

    public static ProductClickHandler provideProductDetailsScreen(ProductDetailsModule productDetailsModule,
            TrackedProductClickHandler trackedProductClickHandler) {
        // NullPointerException if the module returns null.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideProductDetailsFactory(trackedProductClickHandler));
    }

    @Override
    public ProductClickHandler get() {
        return provideProductDetailsScreen(this.module, (TrackedProductClickHandler) this.clickHandlerProvider.get());
    }
}
