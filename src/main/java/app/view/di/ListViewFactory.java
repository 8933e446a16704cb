/*
 * Supplies a ListScreenView by passing the provided OrderHistoryFragment to
 * OrderHistoryModule.provideOrderHistoryView.
 */
package app.view.di;

import javax.inject.Provider;
import app.listing.ListScreenView;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds nothing besides the module and the provider; each get runs the module method again.
 */
public final class ListViewFactory implements Factory<ListScreenView> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public ListViewFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public ListScreenView get() {
        return provideListView(module, viewProvider.get());
    }

    public static ListViewFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new ListViewFactory(module, viewProvider);
    }

    public static ListScreenView provideListView(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // The module's result goes through checkNotNullFromProvides, which throws
        // NullPointerException on null instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryView(view));
    }
}
