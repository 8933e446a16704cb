package app.deeplink;

import app.network.uri.UriResolver;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * Dagger factory that holds providers, not instances, so both dependencies are fetched again and a
 * new DeepLinkResolver is built on every get call.
 */
public final class PresenterFactory implements Factory<DeepLinkResolver> {
    private final br.a_2<PreferencesManager> viewModelProvider;

    private final br.a_2<UriResolver> repositoryProvider;

    public PresenterFactory(br.a_2<PreferencesManager> viewModelProvider,
                            br.a_2<UriResolver> repositoryProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeepLinkResolver get() {
        return newInstance(viewModelProvider.get(), repositoryProvider.get());
    }

    public static PresenterFactory create(br.a_2<PreferencesManager> viewModelProvider,
                                          br.a_2<UriResolver> repositoryProvider) {
        return new PresenterFactory(viewModelProvider, repositoryProvider);
    }

    /**
     * Builds the resolver directly, for callers that already hold both dependencies.
     */
    public static DeepLinkResolver newInstance(PreferencesManager preferences, UriResolver uriResolver) {
        return new DeepLinkResolver(preferences, uriResolver);
    }
}
