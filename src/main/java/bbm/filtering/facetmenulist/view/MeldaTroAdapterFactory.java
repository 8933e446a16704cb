/*
 * Dagger factory that builds a MeldaTroAdapter from two providers. get() pulls a click listener
 * factory and a label formatter from them and passes both to newInstance. Each call returns a
 * fresh adapter.
 */
package bbm.filtering.facetmenulist.view;

import bbm.filtering.basefiltering.view.FilterLabelFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MeldaTroAdapterFactory implements Factory {
    private final Provider clickListenerFactoryProvider;
    private final Provider filterViewProvider;

    /**
     * The first provider must yield a MeldaTroClickListenerFactory and the second a
     * FilterLabelFormatter. Swapping them makes the casts in get() fail.
     */
    public MeldaTroAdapterFactory(Provider provider, Provider provider2) {
        this.clickListenerFactoryProvider = provider;
        this.filterViewProvider = provider2;
    }

    public static MeldaTroAdapterFactory create(Provider provider, Provider provider2) {
        return new MeldaTroAdapterFactory(provider, provider2);
    }

    public static MeldaTroAdapter newInstance(MeldaTroClickListenerFactory meldaTroClickListenerFactory, FilterLabelFormatter filterLabelFormatter) {
        return new MeldaTroAdapter(meldaTroClickListenerFactory, filterLabelFormatter);
    }

    @Override
    public MeldaTroAdapter get() {
        // Both providers are queried on every call, and nothing is cached, so repeated calls never
        // share an adapter.
        return newInstance((MeldaTroClickListenerFactory) this.clickListenerFactoryProvider.get(), (FilterLabelFormatter) this.filterViewProvider.get());
    }
}
