/*
 * Supplies the ActionDispatcher that the module's provideWishListAnalytics builds from account
 * settings, an event listener and a preferences manager. Each get() pulls one value from each of
 * the three providers and casts it. It then passes all three to the static provideComposedState,
 * which checks the module's result for null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.config2.AccountSettings;
import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;
import app.storage.PreferencesManager;

public final class ComposedStateFactory implements Factory<ActionDispatcher> {
    private final WishListDetailsModule module;

    /**
     * Holds the AccountSettings source. The constructor's parameter order fixes which provider is
     * cast to which type, so swapped arguments at the call site only show up as a
     * ClassCastException in get().
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    private final Provider thirdProvider;

    public ComposedStateFactory(WishListDetailsModule wishListDetailsModule, Provider accountSettingsProvider, Provider eventListenerProvider, Provider preferencesManagerProvider) {
        this.module = wishListDetailsModule;
        this.firstProvider = accountSettingsProvider;
        this.secondProvider = eventListenerProvider;
        this.thirdProvider = preferencesManagerProvider;
    }

    public static ComposedStateFactory create(WishListDetailsModule wishListDetailsModule, Provider accountSettingsProvider, Provider eventListenerProvider, Provider preferencesManagerProvider) {
        return new ComposedStateFactory(wishListDetailsModule, accountSettingsProvider, eventListenerProvider, preferencesManagerProvider);
    }

    public static ActionDispatcher provideComposedState(WishListDetailsModule wishListDetailsModule, AccountSettings accountSettings, EventListener eventListener, PreferencesManager preferencesManager) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideWishListAnalytics(accountSettings, eventListener, preferencesManager));
    }

    @Override
    public ActionDispatcher get() {
        // Java evaluates the arguments left to right, so the providers are asked in the order
        // settings, listener, preferences.
        return provideComposedState(this.module, (AccountSettings) this.firstProvider.get(), (EventListener) this.secondProvider.get(), (PreferencesManager) this.thirdProvider.get());
    }
}
