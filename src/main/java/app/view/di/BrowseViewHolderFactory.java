/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing the OrderHistoryFragment from its provider
 * to OrderHistoryModule.provideMainToolbarCallback. create, get and the static provide method form
 * the chain.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.browse.view.MainToolbarSet;
import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewHolderFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public BrowseViewHolderFactory(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // Nothing is cached: each call asks the provider for the fragment and the module for the
        // callback, and the module decides whether that callback is new or reused.
        return provideBrowseViewHolder(module, viewProvider.get());
    }

    public static BrowseViewHolderFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new BrowseViewHolderFactory(module, viewProvider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideBrowseViewHolder(
            OrderHistoryModule instance, OrderHistoryFragment view) {
        // A null callback from the module raises NullPointerException here through Dagger's
        // Preconditions.
        return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(view));
    }
}
