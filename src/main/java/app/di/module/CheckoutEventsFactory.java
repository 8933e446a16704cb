/*
 * Supplies the FragmentNavigationHandler that CheckoutModule.provideNavigationHandler derives from
 * a CheckoutWebFragment; get() takes the fragment from webProvider, casts it and runs the module
 * method again on every call.
 */
package app.di.module;

import bbm.checkout.web.view.CheckoutWebFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation3.FragmentNavigationHandler;

public final class CheckoutEventsFactory implements Factory {
    private final CheckoutModule module;
    /**
     * Raw Provider whose result get() casts to CheckoutWebFragment; a different bound type throws
     * ClassCastException.
     */
    private final Provider webProvider;

    public CheckoutEventsFactory(CheckoutModule checkoutModule, Provider webProvider) {
        this.module = checkoutModule;
        this.webProvider = webProvider;
    }

    public static CheckoutEventsFactory create(CheckoutModule checkoutModule, Provider webProvider) {
        return new CheckoutEventsFactory(checkoutModule, webProvider);
    }

    public static FragmentNavigationHandler provideCheckoutEvents(CheckoutModule checkoutModule, CheckoutWebFragment checkoutWebFragment) {
        // Throws NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideNavigationHandler(checkoutWebFragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        return provideCheckoutEvents(this.module, (CheckoutWebFragment) this.webProvider.get());
    }
}
