/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing the CheckoutWebFragment from webProvider
 * to CheckoutModule.provideToolbarCallback; get() fetches the fragment and reruns the module
 * method on every call, caching nothing.
 */
package app.di.module;

import bbm.browse.view.MainToolbarSet;
import bbm.checkout.web.view.CheckoutWebFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewCallbackFactory implements Factory {
    private final CheckoutModule module;
    /**
     * Raw type, so get() must cast to CheckoutWebFragment; any other bound type throws
     * ClassCastException.
     */
    private final Provider webProvider;

    public BrowseViewCallbackFactory(CheckoutModule checkoutModule, Provider webProvider) {
        this.module = checkoutModule;
        this.webProvider = webProvider;
    }

    public static BrowseViewCallbackFactory create(CheckoutModule checkoutModule, Provider webProvider) {
        return new BrowseViewCallbackFactory(checkoutModule, webProvider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideBrowseViewCallback(CheckoutModule checkoutModule, CheckoutWebFragment checkoutWebFragment) {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideToolbarCallback(checkoutWebFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        return provideBrowseViewCallback(this.module, (CheckoutWebFragment) this.webProvider.get());
    }
}
