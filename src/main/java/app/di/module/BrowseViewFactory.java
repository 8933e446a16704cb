/*
 * Supplies a MainToolbarSet by passing the ToolbarSetForwarder from presenterProvider to
 * CheckoutModule.provideToolbarSetter; each get() repeats both steps, and the static method can be
 * called directly without a factory instance.
 */
package app.di.module;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory {
    private final CheckoutModule module;
    /**
     * Yields the ToolbarSetForwarder; being raw, its result is cast in get().
     */
    private final Provider presenterProvider;

    public BrowseViewFactory(CheckoutModule checkoutModule, Provider presenterProvider) {
        this.module = checkoutModule;
        this.presenterProvider = presenterProvider;
    }

    public static BrowseViewFactory create(CheckoutModule checkoutModule, Provider presenterProvider) {
        return new BrowseViewFactory(checkoutModule, presenterProvider);
    }

    public static MainToolbarSet provideBrowseView(CheckoutModule checkoutModule, ToolbarSetForwarder toolbarSetForwarder) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(this.module, (ToolbarSetForwarder) this.presenterProvider.get());
    }
}
