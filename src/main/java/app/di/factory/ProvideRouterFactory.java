/*
 * Yields a DeliveryMessageFormatter built by ProductDetailsModule.provideMessageResolver from a
 * ProductDetailsFragment. The fragment is taken from its provider inside get(), then passed to the
 * static provideRouter, which calls the module and rejects null.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import delivery.messages.DeliveryMessageFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRouterFactory implements Factory<DeliveryMessageFormatter> {
    private final ProductDetailsModule module;

    private final Provider<ProductDetailsFragment> provider;

    public ProvideRouterFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideRouterFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        // Does the same as the public constructor; nothing is resolved or called at creation time.
        return new ProvideRouterFactory(module, provider);
    }

    public static DeliveryMessageFormatter provideRouter(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageResolver(provider));
    }

    @Override
    public DeliveryMessageFormatter get() {
        // Every call repeats the fragment lookup and the module call.
        return provideRouter(module, provider.get());
    }

}
