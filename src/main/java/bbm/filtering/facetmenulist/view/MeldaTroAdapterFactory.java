package bbm.filtering.facetmenulist.view;

import bbm.filtering.basefiltering.view.FilterLabelFormatter;

import br.Provider2;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() builds a fresh adapter from the current provider values.
 */
public final class MeldaTroAdapterFactory implements Factory {
    private final Provider2 clickListenerFactoryProvider;
    private final Provider2 filterViewProvider;

    /**
     * The first provider must yield a MeldaTroClickListenerFactory and the second a
     * FilterLabelFormatter. Swapping them makes the casts in get() fail.
     */
    public MeldaTroAdapterFactory(Provider2 provider, Provider2 provider2) {
        this.clickListenerFactoryProvider = provider;
        this.filterViewProvider = provider2;
    }

    public static MeldaTroAdapterFactory create(Provider2 provider, Provider2 provider2) {
        return new MeldaTroAdapterFactory(provider, provider2);
    }

    public static MeldaTroAdapter newInstance(MeldaTroClickListenerFactory meldaTroClickListenerFactory, FilterLabelFormatter filterLabelFormatter) {
        return new MeldaTroAdapter(meldaTroClickListenerFactory, filterLabelFormatter);
    }

    @Override
    public MeldaTroAdapter get() {
        return newInstance((MeldaTroClickListenerFactory) this.clickListenerFactoryProvider.get(), (FilterLabelFormatter) this.filterViewProvider.get());
    }
}
