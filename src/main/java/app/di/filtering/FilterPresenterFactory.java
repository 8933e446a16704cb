/*
 * Supplies MeldaTroPresenterContract by passing a SearchProductsPresenter from the provider to
 * MeldaTroModule.provideFilteringPresenter.
 */
package app.di.filtering;

import app.facet.view.MeldaTroPresenterContract;
import app.search.SearchProductsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory<MeldaTroPresenterContract> {
    private final MeldaTroModule module;
    /**
     * Typed provider, so get() passes its value straight through without a cast.
     */
    private final Provider<SearchProductsPresenter> provider;

    public FilterPresenterFactory(MeldaTroModule module, Provider<SearchProductsPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FilterPresenterFactory create(MeldaTroModule module, Provider<SearchProductsPresenter> provider) {
        return new FilterPresenterFactory(module, provider);
    }

    public static MeldaTroPresenterContract provideFilterPresenter(MeldaTroModule module, SearchProductsPresenter searchProductsPresenter) {
        // Null-checked before the cast: null throws NullPointerException, and any value that is
        // not a MeldaTroPresenterContract throws ClassCastException.
        return (MeldaTroPresenterContract) Preconditions.checkNotNullFromProvides(module.provideFilteringPresenter(searchProductsPresenter));
    }

    @Override
    public MeldaTroPresenterContract get() {
        return provideFilterPresenter(this.module, this.provider.get());
    }
}
