/*
 * Supplies OrderHistoryAdapter.OrderHistoryCallback by passing the provided OrderHistoryFragment
 * to OrderHistoryModule.provideAdapterCallback, and rejects a null result.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.orderhistory.history.view.OrderHistoryFragment;
import bbm.orderhistory.list.OrderHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderViewFactory implements Factory<OrderHistoryAdapter.OrderHistoryCallback> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public HeaderViewFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderHistoryAdapter.OrderHistoryCallback get() {
        // The provider is consulted on every call, so repeated gets may return callbacks built for
        // different fragments if the provider returns a different one.
        return provideHeaderView(module, viewProvider.get());
    }

    public static HeaderViewFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new HeaderViewFactory(module, viewProvider);
    }

    public static OrderHistoryAdapter.OrderHistoryCallback provideHeaderView(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // checkNotNullFromProvides makes a null from the module fail here with a
        // NullPointerException, rather than wherever the callback is later used.
        return Preconditions.checkNotNullFromProvides(instance.provideAdapterCallback(view));
    }
}
