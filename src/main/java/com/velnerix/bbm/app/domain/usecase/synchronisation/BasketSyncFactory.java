/*
 * Dagger factory that builds a new BasketSynchroniserImpl on each get() call from three providers:
 * a preferences store, a basket repository and a feature-flag repository. The static create()
 * wraps the providers, and newInstance() builds the synchroniser from values that are already
 * resolved.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class BasketSyncFactory implements Factory<BasketSynchroniserImpl> {
    /**
     * Supplies the PreferencesManager passed first to the synchroniser; because the type is raw, a
     * wrong value only fails as a ClassCastException in get().
     */
    private final Provider sessionProvider;
    private final Provider basketRepositoryProvider;
    private final Provider featureFlagsProvider;

    public BasketSyncFactory(Provider sessionProvider, Provider basketRepositoryProvider, Provider featureFlagsProvider) {
        this.sessionProvider = sessionProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static BasketSyncFactory create(Provider sessionProvider, Provider basketRepositoryProvider, Provider featureFlagsProvider) {
        return new BasketSyncFactory(sessionProvider, basketRepositoryProvider, featureFlagsProvider);
    }

    public static BasketSynchroniserImpl newInstance(PreferencesManager preferencesManager, BasketRepository basketRepository, FeatureFlagRepository featureFlagRepository) {
        return new BasketSynchroniserImpl(preferencesManager, basketRepository, featureFlagRepository);
    }

    @Override
    public BasketSynchroniserImpl get() {
        // Resolves each provider again on every call, so this factory caches nothing; whether the
        // dependencies are shared is up to the providers.
        return newInstance((PreferencesManager) this.sessionProvider.get(), (BasketRepository) this.basketRepositoryProvider.get(), (FeatureFlagRepository) this.featureFlagsProvider.get());
    }
}
