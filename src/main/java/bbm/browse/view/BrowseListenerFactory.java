/*
 * Dagger factory that builds a ToolbarSetForwarder around a MainToolbarSet.ToolbarCallback2. get
 * pulls the callback from the stored provider on each call and hands it to newInstance, so every
 * call yields a new forwarder. create wraps a provider, while newInstance skips providers
 * entirely.
 */
package bbm.browse.view;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BrowseListenerFactory implements Factory<ToolbarSetForwarder> {
    private final Provider<MainToolbarSet.ToolbarCallback2> provider;

    public BrowseListenerFactory(Provider<MainToolbarSet.ToolbarCallback2> provider) {
        this.provider = provider;
    }

    @Override
    public ToolbarSetForwarder get() {
        return newInstance((MainToolbarSet.ToolbarCallback2) this.provider.get());
    }

    public static BrowseListenerFactory create(Provider<MainToolbarSet.ToolbarCallback2> provider) {
        return new BrowseListenerFactory(provider);
    }

    public static ToolbarSetForwarder newInstance(MainToolbarSet.ToolbarCallback2 toolbarCallback2) {
        return new ToolbarSetForwarder(toolbarCallback2);
    }
}
