package app.di.module;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import br.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() requests a ToolbarSetForwarder and lets the module turn it into a MainToolbarSet.
 */
public final class BrowseViewFactory implements Factory {
    private final CheckoutModule module;
    private final a_2 presenterProvider;

    public BrowseViewFactory(CheckoutModule checkoutModule, a_2 presenterProvider) {
        this.module = checkoutModule;
        this.presenterProvider = presenterProvider;
    }

    public static BrowseViewFactory create(CheckoutModule checkoutModule, a_2 presenterProvider) {
        return new BrowseViewFactory(checkoutModule, presenterProvider);
    }

    public static MainToolbarSet provideBrowseView(CheckoutModule checkoutModule, ToolbarSetForwarder toolbarSetForwarder) {
        // A null from the module method throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(this.module, (ToolbarSetForwarder) this.presenterProvider.get());
    }
}
