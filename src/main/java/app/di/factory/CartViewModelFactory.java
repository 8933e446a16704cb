/*
 * Produces an AnalyticsTracker from four dependencies, a ProductDetailsFragment, a SessionStore, a
 * CrashReporter and AccountSettings, each drawn from its own provider. get() resolves them in that
 * order and passes them, with the module, to the static provideCartViewModel, which calls
 * provideAppRatingPrompt and rejects a null result. The constructor and create only store the
 * references, so no dependency is resolved until get() runs.
 */
package app.di.factory;

import javax.inject.Provider;

import app.config2.AccountSettings;
import app.rating.AnalyticsTracker;
import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.repository.SessionStore;
import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartViewModelFactory implements Factory<AnalyticsTracker> {
    private final ProductDetailsModule module;

    private final Provider fragmentProvider;

    private final Provider sessionStoreProvider;

    private final Provider crashReporterProvider;

    private final Provider accountSettingsProvider;

    /**
     * Order matters here: the four providers are assigned by position, and because all are raw
     * Provider types the compiler cannot catch a swapped pair. A mix-up surfaces only as a
     * ClassCastException in get().
     */
    public CartViewModelFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider, Provider sessionStoreProvider,
            Provider crashReporterProvider, Provider accountSettingsProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.accountSettingsProvider = accountSettingsProvider;
    }

    public static CartViewModelFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider, Provider sessionStoreProvider,
            Provider crashReporterProvider, Provider accountSettingsProvider) {
        return new CartViewModelFactory(productDetailsModule, fragmentProvider, sessionStoreProvider,
                crashReporterProvider, accountSettingsProvider);
    }

    public static AnalyticsTracker provideCartViewModel(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment, SessionStore sessionStore, CrashReporter crashReporter,
            AccountSettings accountSettings) {
        // The module method gets the arguments in the order they are declared here; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideAppRatingPrompt(
                productDetailsFragment, sessionStore, crashReporter, accountSettings));
    }

    /**
     * Each provider's get() runs on every call, the fragment first and the account settings last.
     */
    @Override
    public AnalyticsTracker get() {
        return provideCartViewModel(this.module, (ProductDetailsFragment) this.fragmentProvider.get(),
                (SessionStore) this.sessionStoreProvider.get(), (CrashReporter) this.crashReporterProvider.get(),
                (AccountSettings) this.accountSettingsProvider.get());
    }
}
