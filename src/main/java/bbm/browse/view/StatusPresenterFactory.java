package bbm.browse.view;

import di.Provider2;

import dagger.internal.Factory;

/**
 * Each get() pulls a callback from the provider and wraps it in a new BannerCallbackAdapter.
 * Nothing is cached.
 */
public final class StatusPresenterFactory implements Factory<BannerCallbackAdapter> {
    private final Provider2<ProgressView.ProgressCallback> provider;

    public StatusPresenterFactory(Provider2<ProgressView.ProgressCallback> provider) {
        this.provider = provider;
    }

    @Override
    public BannerCallbackAdapter get() {
        return newInstance((ProgressView.ProgressCallback) this.provider.get());
    }

    public static StatusPresenterFactory create(Provider2<ProgressView.ProgressCallback> provider) {
        return new StatusPresenterFactory(provider);
    }

    public static BannerCallbackAdapter newInstance(ProgressView.ProgressCallback progressCallback) {
        return new BannerCallbackAdapter(progressCallback);
    }
}
