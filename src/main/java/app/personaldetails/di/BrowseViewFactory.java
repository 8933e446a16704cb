/*
 * Dagger factory that yields a MainToolbarSet. It pulls a ToolbarSetForwarder from its provider
 * and passes it to PersonalDetailsModule.provideMainToolbarSetter.
 */
package app.personaldetails.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory {
    private final PersonalDetailsModule component;
    private final javax.inject.Provider provider;

    public BrowseViewFactory(PersonalDetailsModule module, javax.inject.Provider provider) {
        this.component = module;
        this.provider = provider;
    }

    public static BrowseViewFactory create(PersonalDetailsModule module, javax.inject.Provider provider) {
        return new BrowseViewFactory(module, provider);
    }

    @Override
    public MainToolbarSet get() {
        // Each call queries the provider again and casts its result; a value of another type
        // throws ClassCastException.
        return provideBrowseView(this.component, (ToolbarSetForwarder) this.provider.get());
    }

    public static MainToolbarSet provideBrowseView(PersonalDetailsModule module, ToolbarSetForwarder forwarder) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(forwarder));
    }
}
