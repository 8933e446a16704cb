/*
 * Dagger factory for WebhookAnalytics, which needs a PreferencesManager, the account settings and
 * the feature flag repository. The constructor stores the three providers, and none is read until
 * get pulls one value from each, in that order, and builds a new WebhookAnalytics through
 * newInstance. Nothing is cached, so each get call yields a distinct instance.
 */
package bbm.checkout.web.analytics;

import app.config2.AccountSettings;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class CheckoutTrackerFactory implements Factory<WebhookAnalytics> {
    private final Provider<PreferencesManager> configProvider;
    private final Provider<AccountSettings> sessionProvider;
    private final Provider<FeatureFlagRepository> flagsProvider;

    public CheckoutTrackerFactory(Provider<PreferencesManager> configProvider, Provider<AccountSettings> sessionProvider, Provider<FeatureFlagRepository> flagsProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public WebhookAnalytics get() {
        // Provider values, null included, go to the constructor unchanged.
        return newInstance((PreferencesManager) configProvider.get(), (AccountSettings) sessionProvider.get(), (FeatureFlagRepository) flagsProvider.get());
    }

    public static CheckoutTrackerFactory create(Provider<PreferencesManager> configProvider, Provider<AccountSettings> sessionProvider, Provider<FeatureFlagRepository> flagsProvider) {
        return new CheckoutTrackerFactory(configProvider, sessionProvider, flagsProvider);
    }

    public static WebhookAnalytics newInstance(PreferencesManager preferencesManager, AccountSettings appConfig, FeatureFlagRepository featureFlagRepository) {
        return new WebhookAnalytics(preferencesManager, appConfig, featureFlagRepository);
    }
}
