/*
 * Produces an ActionDispatcher through the module's provideAnalyticsTracker from AccountSettings,
 * an EventListener and a PreferencesManager, each drawn from its own provider. get() resolves the
 * three in that order, and the static provideReviewModel calls the module and throws
 * NullPointerException on null. ProductModelFactory has the same inputs and output type but calls
 * provideCrossSellAnalyticsTracker.
 */
package app.di.factory;

import javax.inject.Provider;

import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;
import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewModelFactory implements Factory<ActionDispatcher> {
    private final ProductDetailsModule module;

    private final Provider accountSettingsProvider;

    private final Provider eventListenerProvider;

    private final Provider preferencesManagerProvider;

    /**
     * The providers are raw and assigned by position; passing them in another order compiles but
     * breaks at the casts in get().
     */
    public ReviewModelFactory(ProductDetailsModule productDetailsModule,
            Provider accountSettingsProvider, Provider eventListenerProvider,
            Provider preferencesManagerProvider) {
        this.module = productDetailsModule;
        this.accountSettingsProvider = accountSettingsProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static ReviewModelFactory create(ProductDetailsModule productDetailsModule,
            Provider accountSettingsProvider, Provider eventListenerProvider,
            Provider preferencesManagerProvider) {
        return new ReviewModelFactory(productDetailsModule, accountSettingsProvider, eventListenerProvider,
                preferencesManagerProvider);
    }

    public static ActionDispatcher provideReviewModel(ProductDetailsModule productDetailsModule,
            AccountSettings accountSettings, EventListener eventListener, PreferencesManager preferencesManager) {
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideAnalyticsTracker(accountSettings,
                eventListener, preferencesManager));
    }

    /**
     * All three providers are queried anew on each call.
     */
    @Override
    public ActionDispatcher get() {
        return provideReviewModel(this.module, (AccountSettings) this.accountSettingsProvider.get(),
                (EventListener) this.eventListenerProvider.get(),
                (PreferencesManager) this.preferencesManagerProvider.get());
    }
}
