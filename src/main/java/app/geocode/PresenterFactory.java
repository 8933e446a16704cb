package app.geocode;

import javax.inject.Provider;

import app.config2.AccountSettings;

import dagger.internal.Factory;

/**
 * Builds a GeocodeWithoutLookupPresenter from the account settings provider.
 */
public final class PresenterFactory implements Factory<GeocodeWithoutLookupPresenter> {

    private final Provider<AccountSettings> accountSettingsProvider;

    public PresenterFactory(Provider<AccountSettings> accountSettingsProvider) {
        this.accountSettingsProvider = accountSettingsProvider;
    }

    public static PresenterFactory create(Provider<AccountSettings> accountSettingsProvider) {
        return new PresenterFactory(accountSettingsProvider);
    }

    public static GeocodeWithoutLookupPresenter newInstance(AccountSettings accountSettings) {
        return new GeocodeWithoutLookupPresenter(accountSettings);
    }

    @Override
    public GeocodeWithoutLookupPresenter get() {
        // Each call creates a new presenter. Nothing is cached here, so sharing depends on the
        // provider.
        return newInstance(accountSettingsProvider.get());
    }

}
