/*
 * Supplies a MainToolbarSet from OrderHistoryModule.provideMainToolbarSetter, fed with a
 * ToolbarSetForwarder from its provider; get resolves the forwarder and delegates to
 * provideBrowseView.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
    private final OrderHistoryModule module;

    private final Provider<ToolbarSetForwarder> viewProvider;

    public BrowseViewFactory(OrderHistoryModule module, Provider<ToolbarSetForwarder> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(module, viewProvider.get());
    }

    public static BrowseViewFactory create(OrderHistoryModule module,
            Provider<ToolbarSetForwarder> viewProvider) {
        return new BrowseViewFactory(module, viewProvider);
    }

    public static MainToolbarSet provideBrowseView(OrderHistoryModule instance,
            ToolbarSetForwarder view) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so injection fails here instead of handing null to dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(view));
    }
}
