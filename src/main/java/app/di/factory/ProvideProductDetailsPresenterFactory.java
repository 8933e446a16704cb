/*
 * Supplies an Expandable.ExpandableProvider by passing an ExpandableProviderImpl to
 * ProductDetailsModule.provideProductDetailsListener. get() resolves the implementation and defers
 * to the static provideProductDetailsPresenter, which holds the module call.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.Expandable;
import bbm.browse.product.details.view.ExpandableProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductDetailsPresenterFactory implements Factory<Expandable.ExpandableProvider> {
    private final ProductDetailsModule module;

    private final Provider<ExpandableProviderImpl> provider;

    public ProvideProductDetailsPresenterFactory(
            ProductDetailsModule module, Provider<ExpandableProviderImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductDetailsPresenterFactory create(
            ProductDetailsModule module, Provider<ExpandableProviderImpl> provider) {
        return new ProvideProductDetailsPresenterFactory(module, provider);
    }

    public static Expandable.ExpandableProvider provideProductDetailsPresenter(
            ProductDetailsModule instance, ExpandableProviderImpl provider) {
        // The module's return value is checked for null, and a null result throws a
        // NullPointerException, so dependents never get a null ExpandableProvider.
        return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsListener(provider));
    }

    @Override
    public Expandable.ExpandableProvider get() {
        // No result is cached, so repeated calls repeat both the provider lookup and the module
        // call.
        return provideProductDetailsPresenter(module, provider.get());
    }

}
