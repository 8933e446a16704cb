/*
 * Dagger factory that builds a ProductReviewRepositoryImpl from a ReviewApi, a PreferencesManager
 * and AccountSettings. It reads all three providers on each get() call, so every call returns a
 * new instance.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.ReviewApi;

import dagger.internal.Factory;

import app.config2.AccountSettings;
import app.storage.PreferencesManager;

public final class ProductReviewRepositoryFactory implements Factory {

    private final Provider apiProvider;
    private final Provider accountSettingsProvider;
    private final Provider preferencesManagerProvider;

    /**
     * Parameters go api, preferencesManager, accountSettings, unlike the field order. All are raw
     * Provider, so a swap compiles and only fails at the casts in get().
     */
    public ProductReviewRepositoryFactory(
            Provider apiProvider,
            Provider preferencesManagerProvider,
            Provider accountSettingsProvider
    ) {
        this.apiProvider = apiProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.accountSettingsProvider = accountSettingsProvider;
    }

    @Override
    public ProductReviewRepositoryImpl get() {
        return provider(
                (ReviewApi) this.apiProvider.get(),
                (PreferencesManager) this.preferencesManagerProvider.get(),
                (AccountSettings) this.accountSettingsProvider.get()
        );
    }

    public static ProductReviewRepositoryFactory create(
            Provider apiProvider,
            Provider preferencesManagerProvider,
            Provider accountSettingsProvider
    ) {
        return new ProductReviewRepositoryFactory(
                apiProvider,
                preferencesManagerProvider,
                accountSettingsProvider
        );
    }

    /**
     * Static path to the implementation. Its argument order matches the
     * ProductReviewRepositoryImpl constructor, which puts PreferencesManager before
     * AccountSettings.
     */
    public static ProductReviewRepositoryImpl provider(
            ReviewApi api,
            PreferencesManager preferencesManager,
            AccountSettings accountSettings
    ) {
        return new ProductReviewRepositoryImpl(api, preferencesManager, accountSettings);
    }
}
