/*
 * Dagger factory that builds a GeocodeAddressParser from AccountSettings. get() reads the settings
 * from the provider only when it is called. The static newInstance, which get() itself uses, also
 * lets callers construct a parser from settings they already hold, with no provider.
 */
package app.geocode;

import javax.inject.Provider;

import app.config2.AccountSettings;

import dagger.internal.Factory;

/**
 * Builds a GeocodeAddressParser from the account settings provider.
 */
public final class PresenterFactory implements Factory<GeocodeAddressParser> {

    /**
     * Kept unresolved until get(), so creating the factory creates no settings object.
     */
    private final Provider<AccountSettings> accountSettingsProvider;

    public PresenterFactory(Provider<AccountSettings> accountSettingsProvider) {
        this.accountSettingsProvider = accountSettingsProvider;
    }

    public static PresenterFactory create(Provider<AccountSettings> accountSettingsProvider) {
        return new PresenterFactory(accountSettingsProvider);
    }

    public static GeocodeAddressParser newInstance(AccountSettings accountSettings) {
        return new GeocodeAddressParser(accountSettings);
    }

    @Override
    public GeocodeAddressParser get() {
        return newInstance(accountSettingsProvider.get());
    }

}
