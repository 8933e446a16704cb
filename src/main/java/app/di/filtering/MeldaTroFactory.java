/*
 * Supplies MeldaTroAdapterBase by passing a MeldaTroAdapter from the typed provider to
 * MeldaTroModule.provideMeldaTroAdapter.
 */
package app.di.filtering;

import bbm.filtering.facetmenulist.view.MeldaTroAdapter;
import bbm.filtering.facetmenulist.view.MeldaTroAdapterBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeldaTroFactory implements Factory<MeldaTroAdapterBase> {
    private final MeldaTroModule module;
    /**
     * Queried on each get(), so the factory holds no adapter itself.
     */
    private final Provider<MeldaTroAdapter> provider;

    public MeldaTroFactory(MeldaTroModule module, Provider<MeldaTroAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MeldaTroFactory create(MeldaTroModule module, Provider<MeldaTroAdapter> provider) {
        return new MeldaTroFactory(module, provider);
    }

    public static MeldaTroAdapterBase provideMeldaTro(MeldaTroModule module, MeldaTroAdapter meldaTroAdapter) {
        // A null from the module throws NullPointerException before the cast. A non-null value
        // that is not a MeldaTroAdapterBase throws ClassCastException.
        return (MeldaTroAdapterBase) Preconditions.checkNotNullFromProvides(module.provideMeldaTroAdapter(meldaTroAdapter));
    }

    @Override
    public MeldaTroAdapterBase get() {
        // The typed provider supplies the MeldaTroAdapter, so no cast is needed here.
        return provideMeldaTro(this.module, this.provider.get());
    }
}
