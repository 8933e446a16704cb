/*
 * Supplies MainToolbarSet.ToolbarCallback2 by passing a MeldaTroListFragment from the provider to
 * MeldaTroModule.provideToolbarCallback.
 */
package app.di.filtering;

import bbm.browse.view.MainToolbarSet;
import bbm.filtering.facetmenulist.view.MeldaTroListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacetListViewFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final MeldaTroModule module;
    private final Provider<MeldaTroListFragment> provider;

    public FacetListViewFactory(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FacetListViewFactory create(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        return new FacetListViewFactory(module, provider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideFacetListView(MeldaTroModule module, MeldaTroListFragment meldaTroListFragment) {
        // A null from the module throws NullPointerException. A value that is not a
        // ToolbarCallback2 throws ClassCastException at the cast.
        return (MainToolbarSet.ToolbarCallback2) Preconditions.checkNotNullFromProvides(module.provideToolbarCallback(meldaTroListFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // Fetches the fragment from the provider on each call and keeps nothing.
        return provideFacetListView(this.module, this.provider.get());
    }
}
