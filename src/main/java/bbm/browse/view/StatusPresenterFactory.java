/*
 * Dagger factory that turns a ProgressView.ProgressCallback from its provider into a new
 * BannerCallbackAdapter. get reads the provider on every call and does no caching, so repeated
 * calls yield distinct adapters. newInstance builds one from a callback already in hand.
 */
package bbm.browse.view;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StatusPresenterFactory implements Factory<BannerCallbackAdapter> {
    private final Provider<ProgressView.ProgressCallback> provider;

    public StatusPresenterFactory(Provider<ProgressView.ProgressCallback> provider) {
        this.provider = provider;
    }

    @Override
    public BannerCallbackAdapter get() {
        return newInstance((ProgressView.ProgressCallback) this.provider.get());
    }

    public static StatusPresenterFactory create(Provider<ProgressView.ProgressCallback> provider) {
        return new StatusPresenterFactory(provider);
    }

    public static BannerCallbackAdapter newInstance(ProgressView.ProgressCallback progressCallback) {
        return new BannerCallbackAdapter(progressCallback);
    }
}
