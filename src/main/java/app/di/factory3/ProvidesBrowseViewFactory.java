/*
 * Builds a MainToolbarSet for Dagger from a ToolbarSetForwarder, delegating to the module's
 * provideMainToolbarSetter and rejecting a null result. The forwarder comes from a provider read
 * at get() time.
 */
package app.di.factory3;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesBrowseViewFactory implements Factory<MainToolbarSet> {
    private final ProductResultsModule module;
    private final Provider<ToolbarSetForwarder> toolbarSetForwarderProvider;

    public ProvidesBrowseViewFactory(ProductResultsModule module, Provider<ToolbarSetForwarder> toolbarSetForwarderProvider) {
        this.module = module;
        this.toolbarSetForwarderProvider = toolbarSetForwarderProvider;
    }

    /**
     * Static entry point that wraps the module and provider without resolving the provider yet.
     */
    public static ProvidesBrowseViewFactory create(ProductResultsModule module, Provider<ToolbarSetForwarder> toolbarSetForwarderProvider) {
        return new ProvidesBrowseViewFactory(module, toolbarSetForwarderProvider);
    }

    public static MainToolbarSet provideBrowseView(ProductResultsModule instance, ToolbarSetForwarder forwarder) {
        return (MainToolbarSet) Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(forwarder));
    }

    /**
     * No caching happens here: every call resolves the forwarder again and calls the module once
     * more.
     */
    @Override
    public MainToolbarSet get() {
        return provideBrowseView(this.module, this.toolbarSetForwarderProvider.get());
    }
}
