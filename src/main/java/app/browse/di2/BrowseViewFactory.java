/*
 * Dagger factory for a MainToolbarSet: get takes a ToolbarSetForwarder from the injected provider
 * and passes it to ToolbarModule.provideMainToolbarSetter through the static provideBrowseView,
 * which rejects a null result with checkNotNullFromProvides.
 */
package app.browse.di2;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory {
    private final ToolbarModule module;

    /**
     * Raw provider; get casts its value to ToolbarSetForwarder, so a value of any other type
     * throws ClassCastException.
     */
    private final Provider provider;

    public BrowseViewFactory(ToolbarModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BrowseViewFactory create(ToolbarModule module, Provider provider) {
        return new BrowseViewFactory(module, provider);
    }

    public static MainToolbarSet provideBrowseView(ToolbarModule module, ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(module, (ToolbarSetForwarder) provider.get());
    }
}
