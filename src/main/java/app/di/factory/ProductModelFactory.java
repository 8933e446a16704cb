/*
 * Supplies an ActionDispatcher that the module's provideCrossSellAnalyticsTracker builds from
 * AccountSettings, an EventListener and a PreferencesManager, each taken from its own provider.
 * get() resolves them in that order, and the static provideProductModel makes the module call and
 * rejects null. ReviewModelFactory yields the same type from the same three inputs, but through
 * provideAnalyticsTracker.
 */
package app.di.factory;

import javax.inject.Provider;

import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;
import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModelFactory implements Factory<ActionDispatcher> {
    private final ProductDetailsModule module;

    private final Provider accountSettingsProvider;

    private final Provider eventListenerProvider;

    private final Provider preferencesManagerProvider;

    /**
     * The three raw providers are assigned by position, so a swapped pair compiles and fails only
     * at the casts in get().
     */
    public ProductModelFactory(ProductDetailsModule productDetailsModule,
            Provider accountSettingsProvider, Provider eventListenerProvider,
            Provider preferencesManagerProvider) {
        this.module = productDetailsModule;
        this.accountSettingsProvider = accountSettingsProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static ProductModelFactory create(ProductDetailsModule productDetailsModule,
            Provider accountSettingsProvider, Provider eventListenerProvider,
            Provider preferencesManagerProvider) {
        return new ProductModelFactory(productDetailsModule, accountSettingsProvider, eventListenerProvider,
                preferencesManagerProvider);
    }

    public static ActionDispatcher provideProductModel(ProductDetailsModule productDetailsModule,
            AccountSettings accountSettings, EventListener eventListener, PreferencesManager preferencesManager) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideCrossSellAnalyticsTracker(accountSettings,
                eventListener, preferencesManager));
    }

    @Override
    public ActionDispatcher get() {
        // Each call resolves all three providers again before building the result.
        return provideProductModel(this.module, (AccountSettings) this.accountSettingsProvider.get(),
                (EventListener) this.eventListenerProvider.get(),
                (PreferencesManager) this.preferencesManagerProvider.get());
    }
}
