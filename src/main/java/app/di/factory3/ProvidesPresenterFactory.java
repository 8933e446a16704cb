/*
 * Exposes a ProductFilterView obtained by giving a ProductResultsPresenter to the module's
 * provideProductSearchResultsPresenter. The presenter comes from a provider resolved at get()
 * time, and the factory adds nothing beyond delegation and the null check.
 */
package app.di.factory3;

import app.di.productresults.ProductResultsPresenter;
import app.view.products.ProductFilterView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesPresenterFactory implements Factory<ProductFilterView> {
    private final ProductResultsModule module;
    /**
     * Source of the presenter; read lazily, so building the factory does not resolve a presenter
     * through it.
     */
    private final Provider<ProductResultsPresenter> presenterProvider;

    public ProvidesPresenterFactory(ProductResultsModule module, Provider<ProductResultsPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProvidesPresenterFactory create(ProductResultsModule module, Provider<ProductResultsPresenter> presenterProvider) {
        return new ProvidesPresenterFactory(module, presenterProvider);
    }

    /**
     * The provider parameter is an already resolved presenter, not a Provider. A null result
     * throws NullPointerException.
     */
    public static ProductFilterView providePresenter(ProductResultsModule module, ProductResultsPresenter provider) {
        return (ProductFilterView) Preconditions.checkNotNullFromProvides(module.provideProductSearchResultsPresenter(provider));
    }

    /**
     * Resolves the presenter anew and repeats the module call on each invocation; no result is
     * stored.
     */
    @Override
    public ProductFilterView get() {
        return providePresenter(this.module, this.presenterProvider.get());
    }
}
