/*
 * Supplies MeldaTroListFragment.MeldaTroCallback by passing a MeldaTroListFragment from the
 * provider to MeldaTroModule.provideMeldaTroCallback.
 */
package app.di.filtering;

import bbm.filtering.facetmenulist.view.MeldaTroListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeldaTroItemFactory implements Factory<MeldaTroListFragment.MeldaTroCallback> {
    private final MeldaTroModule module;
    private final Provider<MeldaTroListFragment> provider;

    public MeldaTroItemFactory(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MeldaTroItemFactory create(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        return new MeldaTroItemFactory(module, provider);
    }

    public static MeldaTroListFragment.MeldaTroCallback provideMeldaTroItem(MeldaTroModule module, MeldaTroListFragment view) {
        // A null from the module throws NullPointerException. The cast then requires a
        // MeldaTroCallback, or ClassCastException follows.
        return (MeldaTroListFragment.MeldaTroCallback) Preconditions.checkNotNullFromProvides(module.provideMeldaTroCallback(view));
    }

    @Override
    public MeldaTroListFragment.MeldaTroCallback get() {
        // Fetches the fragment anew from the provider on each call.
        return provideMeldaTroItem(this.module, this.provider.get());
    }
}
