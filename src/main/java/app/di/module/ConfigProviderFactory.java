/*
 * Supplies a CheckoutPresenter by passing the GuestLoginPresenter from configSourceProvider to
 * CheckoutModule.provideCheckoutPresenter; the static method runs the same step without a factory,
 * and get() repeats it on each call.
 */
package app.di.module;

import javax.inject.Provider;

import app.checkout.contract.CheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout.GuestLoginPresenter;

public final class ConfigProviderFactory implements Factory {
    /**
     * Yields a GuestLoginPresenter; get() casts its raw result, so a binding of another type
     * throws ClassCastException.
     */
    private final Provider configSourceProvider;
    private final CheckoutModule module;

    public ConfigProviderFactory(CheckoutModule checkoutModule, Provider configSourceProvider) {
        this.module = checkoutModule;
        this.configSourceProvider = configSourceProvider;
    }

    public static ConfigProviderFactory create(CheckoutModule checkoutModule, Provider configSourceProvider) {
        return new ConfigProviderFactory(checkoutModule, configSourceProvider);
    }

    public static CheckoutPresenter provideConfig(CheckoutModule checkoutModule, GuestLoginPresenter guestLoginPresenter) {
        // Null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutPresenter(guestLoginPresenter));
    }

    @Override
    public CheckoutPresenter get() {
        return provideConfig(this.module, (GuestLoginPresenter) this.configSourceProvider.get());
    }
}
