/*
 * Supplies MeldaTroViewContract by passing a MeldaTroListFragment from the provider to
 * MeldaTroModule.provideMeldaTroView.
 */
package app.di.filtering;

import app.facet.view.MeldaTroViewContract;

import bbm.filtering.facetmenulist.view.MeldaTroListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacetFilterFactory implements Factory<MeldaTroViewContract> {
    private final MeldaTroModule module;
    private final Provider<MeldaTroListFragment> provider;

    public FacetFilterFactory(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FacetFilterFactory create(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        return new FacetFilterFactory(module, provider);
    }

    public static MeldaTroViewContract provideFacetFilter(MeldaTroModule module, MeldaTroListFragment view) {
        // Static, so usable without creating a factory. A null from the module throws
        // NullPointerException, and the cast to MeldaTroViewContract throws ClassCastException for
        // any other type.
        return (MeldaTroViewContract) Preconditions.checkNotNullFromProvides(module.provideMeldaTroView(view));
    }

    @Override
    public MeldaTroViewContract get() {
        // The provider is consulted on each call.
        return provideFacetFilter(this.module, this.provider.get());
    }
}
