/*
 * Supplies MeldaTroClickListenerFactory by handing a MeldaTroClickListenerFactory2 to
 * MeldaTroModule.provideMeldaTroPresenter and checking the result.
 */
package app.di.filtering;

import bbm.filtering.facetmenulist.view.MeldaTroClickListenerFactory;
import bbm.filtering.facetmenulist.view.MeldaTroClickListenerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that caches nothing. Each get() obtains a MeldaTroClickListenerFactory2 from the
 * provider and passes it to the module.
 */
public final class FilterRowFactory implements Factory<MeldaTroClickListenerFactory> {
    private final MeldaTroModule module;
    private final Provider<MeldaTroClickListenerFactory2> provider;

    public FilterRowFactory(MeldaTroModule module, Provider<MeldaTroClickListenerFactory2> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creation helper that checks neither argument. A null module or provider only fails
     * later, when get() dereferences it.
     */
    public static FilterRowFactory create(MeldaTroModule module, Provider<MeldaTroClickListenerFactory2> provider) {
        return new FilterRowFactory(module, provider);
    }

    public static MeldaTroClickListenerFactory provideFilterRow(MeldaTroModule module, MeldaTroClickListenerFactory2 meldaTroPresenter) {
        // A null from the module throws NullPointerException. The cast to
        // MeldaTroClickListenerFactory throws ClassCastException for any other type.
        return (MeldaTroClickListenerFactory) Preconditions.checkNotNullFromProvides(module.provideMeldaTroPresenter(meldaTroPresenter));
    }

    @Override
    public MeldaTroClickListenerFactory get() {
        return provideFilterRow(this.module, this.provider.get());
    }
}
