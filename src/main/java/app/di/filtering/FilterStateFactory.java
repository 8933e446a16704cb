/*
 * Supplies FilterDataProvider by passing a MeldaTroListFragment from the provider to
 * MeldaTroModule.provideFilterDataProvider.
 */
package app.di.filtering;

import bbm.filtering.facetmenulist.view.MeldaTroListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import filtercontract.FilterDataProvider;

import javax.inject.Provider;

public final class FilterStateFactory implements Factory<FilterDataProvider> {
    private final MeldaTroModule module;
    private final Provider<MeldaTroListFragment> provider;

    public FilterStateFactory(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FilterStateFactory create(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        return new FilterStateFactory(module, provider);
    }

    public static FilterDataProvider provideFilterState(MeldaTroModule module, MeldaTroListFragment view) {
        // Static, so usable without a factory instance. A null from the module throws
        // NullPointerException, and the cast requires a FilterDataProvider.
        return (FilterDataProvider) Preconditions.checkNotNullFromProvides(module.provideFilterDataProvider(view));
    }

    @Override
    public FilterDataProvider get() {
        // The fragment is requested from the provider on every call.
        return provideFilterState(this.module, this.provider.get());
    }
}
