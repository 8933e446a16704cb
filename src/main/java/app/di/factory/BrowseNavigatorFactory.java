/*
 * Produces a MainToolbarSet for injection. get() takes a ToolbarSetForwarder from the stored
 * provider and passes it with the module to provideBrowseNavigator, which calls
 * provideMainToolbarSetter and null-checks the result.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseNavigatorFactory implements Factory<MainToolbarSet> {
    private final ProductDetailsModule module;

    /**
     * Holds a raw Provider; the cast to ToolbarSetForwarder happens in get(), so the provider must
     * yield that type.
     */
    private final Provider forwarderProvider;

    public BrowseNavigatorFactory(ProductDetailsModule productDetailsModule,
            Provider forwarderProvider) {
        this.module = productDetailsModule;
        this.forwarderProvider = forwarderProvider;
    }

    public static BrowseNavigatorFactory create(ProductDetailsModule productDetailsModule,
            Provider forwarderProvider) {
        return new BrowseNavigatorFactory(productDetailsModule, forwarderProvider);
    }

    public static MainToolbarSet provideBrowseNavigator(ProductDetailsModule productDetailsModule,
            ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideMainToolbarSetter(toolbarSetForwarder));
    }

    /**
     * Calls the provider on each invocation and keeps nothing between calls.
     */
    @Override
    public MainToolbarSet get() {
        return provideBrowseNavigator(this.module, (ToolbarSetForwarder) this.forwarderProvider.get());
    }
}
