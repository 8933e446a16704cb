package bbm.filtering.facetmenulist.view;

import app.facet.view.MeldaTroViewContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * get() returns a new MeldaTroClickListenerFactory2 on every call. It is built around the
 * MeldaTroViewContract, which the provider must yield.
 */
public final class MeldaTroPresenterFactory implements Factory {
    private final Provider presenterProvider;

    public MeldaTroPresenterFactory(Provider provider) {
        this.presenterProvider = provider;
    }

    public static MeldaTroPresenterFactory create(Provider provider) {
        return new MeldaTroPresenterFactory(provider);
    }

    public static MeldaTroClickListenerFactory2 newInstance(MeldaTroViewContract meldaTroViewContract) {
        return new MeldaTroClickListenerFactory2(meldaTroViewContract);
    }

    @Override
    public MeldaTroClickListenerFactory2 get() {
        return newInstance((MeldaTroViewContract) this.presenterProvider.get());
    }
}
