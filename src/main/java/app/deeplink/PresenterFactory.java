/*
 * Dagger factory that builds a DeepLinkResolver from a PreferencesManager and a UriResolver. get
 * resolves both providers and calls newInstance. create and newInstance let a component build the
 * factory or construct the resolver directly.
 */
package app.deeplink;

import app.network.uri.UriResolver;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DeepLinkResolver> {
    private final javax.inject.Provider<PreferencesManager> viewModelProvider;

    private final javax.inject.Provider<UriResolver> repositoryProvider;

    public PresenterFactory(javax.inject.Provider<PreferencesManager> viewModelProvider,
                            javax.inject.Provider<UriResolver> repositoryProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeepLinkResolver get() {
        // Both providers are resolved on each call, in the constructor's argument order:
        // preferences first, then the URI resolver.
        return newInstance(viewModelProvider.get(), repositoryProvider.get());
    }

    public static PresenterFactory create(javax.inject.Provider<PreferencesManager> viewModelProvider,
                                          javax.inject.Provider<UriResolver> repositoryProvider) {
        return new PresenterFactory(viewModelProvider, repositoryProvider);
    }

    public static DeepLinkResolver newInstance(PreferencesManager preferences, UriResolver uriResolver) {
        // Plain constructor call with no module and no null check, since a constructor cannot
        // return null.
        return new DeepLinkResolver(preferences, uriResolver);
    }
}
