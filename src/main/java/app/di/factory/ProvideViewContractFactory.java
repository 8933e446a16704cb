/*
 * Supplies an ErrorView.ErrorViewCallback by passing a ProductDetailsFragment to
 * ProductDetailsModule.provideErrorDispatcherCallback. get() resolves the fragment and hands it to
 * the static provideViewContract, which calls the module and checks the result for null.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import bbm.browse.view.ErrorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewContractFactory implements Factory<ErrorView.ErrorViewCallback> {
    private final ProductDetailsModule module;

    private final Provider<ProductDetailsFragment> provider;

    public ProvideViewContractFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideViewContractFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        return new ProvideViewContractFactory(module, provider);
    }

    public static ErrorView.ErrorViewCallback provideViewContract(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        // A null callback from the module raises a NullPointerException, so an injected callback
        // is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcherCallback(provider));
    }

    @Override
    public ErrorView.ErrorViewCallback get() {
        // The fragment is fetched anew on each call.
        return provideViewContract(module, provider.get());
    }

}
