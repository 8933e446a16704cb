/*
 * Dagger factory that supplies a MainToolbarSet. It resolves a ToolbarSetForwarder from the held
 * provider and passes it to the module's provideToolbarSetter. The static method can be called
 * without a factory instance. checkNotNullFromProvides turns a null module result into an
 * exception instead of returning it.
 */
package app.di2;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory {
    private final PaymentModule module;
    private final javax.inject.Provider viewProvider;

    public BrowseViewFactory(PaymentModule module, javax.inject.Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static BrowseViewFactory create(PaymentModule module, javax.inject.Provider viewProvider) {
        return new BrowseViewFactory(module, viewProvider);
    }

    public static MainToolbarSet provideBrowseView(PaymentModule module, ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(module.provideToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(module, (ToolbarSetForwarder) viewProvider.get());
    }
}
