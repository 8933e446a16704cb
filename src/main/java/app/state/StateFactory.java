package app.state;

import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new CheckoutStateResolver on every get call, pulling all three
 * dependencies from their providers at that moment.
 */
public final class StateFactory implements Factory<CheckoutStateResolver> {
    private final br.a_2<AccountSettings> accountSettingsProvider;

    private final br.a_2<FeatureFlagRepository> featureFlagsProvider;

    private final br.a_2<PreferencesManager> repositoryProvider;

    public StateFactory(br.a_2<AccountSettings> accountSettingsProvider,
                        br.a_2<FeatureFlagRepository> featureFlagsProvider, br.a_2<PreferencesManager> repositoryProvider) {
        this.accountSettingsProvider = accountSettingsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CheckoutStateResolver get() {
        // Arguments follow the constructor order: account settings, feature flags, preferences.
        // Swapping two providers of different types would not compile.
        return newInstance(accountSettingsProvider.get(), featureFlagsProvider.get(), repositoryProvider.get());
    }

    public static StateFactory create(br.a_2<AccountSettings> accountSettingsProvider,
                                      br.a_2<FeatureFlagRepository> featureFlagsProvider,
                                      br.a_2<PreferencesManager> repositoryProvider) {
        return new StateFactory(accountSettingsProvider, featureFlagsProvider, repositoryProvider);
    }

    /**
     * Builds the resolver directly, for callers that already hold the three dependencies.
     */
    public static CheckoutStateResolver newInstance(AccountSettings accountSettings,
                                                    FeatureFlagRepository featureFlags, PreferencesManager preferences) {
        return new CheckoutStateResolver(accountSettings, featureFlags, preferences);
    }
}
