/*
 * Dagger factory that builds a CheckoutStateResolver from account settings, a feature-flag
 * repository and a PreferencesManager. get resolves all three providers and passes them to
 * newInstance. The static create builds the factory from providers, and the static newInstance
 * constructs the resolver from ready instances, so either route produces the resolver in the same
 * way.
 */
package app.state;

import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

public final class StateFactory implements Factory<CheckoutStateResolver> {
    private final javax.inject.Provider<AccountSettings> accountSettingsProvider;

    private final javax.inject.Provider<FeatureFlagRepository> featureFlagsProvider;

    /**
     * Despite its name, this provider supplies the PreferencesManager passed as the resolver's
     * third argument.
     */
    private final javax.inject.Provider<PreferencesManager> repositoryProvider;

    public StateFactory(javax.inject.Provider<AccountSettings> accountSettingsProvider,
                        javax.inject.Provider<FeatureFlagRepository> featureFlagsProvider, javax.inject.Provider<PreferencesManager> repositoryProvider) {
        this.accountSettingsProvider = accountSettingsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CheckoutStateResolver get() {
        // Providers are resolved in the same order as the resolver constructor's parameters:
        // account settings, feature flags, preferences. A new resolver is built on every call.
        return newInstance(accountSettingsProvider.get(), featureFlagsProvider.get(), repositoryProvider.get());
    }

    public static StateFactory create(javax.inject.Provider<AccountSettings> accountSettingsProvider,
                                      javax.inject.Provider<FeatureFlagRepository> featureFlagsProvider,
                                      javax.inject.Provider<PreferencesManager> repositoryProvider) {
        return new StateFactory(accountSettingsProvider, featureFlagsProvider, repositoryProvider);
    }

    public static CheckoutStateResolver newInstance(AccountSettings accountSettings,
                                                    FeatureFlagRepository featureFlags, PreferencesManager preferences) {
        // Direct constructor call; there is no module here, so no null check is applied to the
        // result.
        return new CheckoutStateResolver(accountSettings, featureFlags, preferences);
    }
}
