/*
 * Supplies OrderHistoryAdapter.InvoicesCallback by asking
 * OrderHistoryModule.provideAdapterListener for it with the current OrderHistoryFragment.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.orderhistory.history.view.OrderHistoryFragment;
import bbm.orderhistory.list.OrderHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FooterViewFactory implements Factory<OrderHistoryAdapter.InvoicesCallback> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public FooterViewFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderHistoryAdapter.InvoicesCallback get() {
        // Resolves the fragment on each call, then goes through the static method, so direct
        // callers and Dagger share one null-checked path.
        return provideFooterView(module, viewProvider.get());
    }

    public static FooterViewFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new FooterViewFactory(module, viewProvider);
    }

    public static OrderHistoryAdapter.InvoicesCallback provideFooterView(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // Throws NullPointerException through Dagger's Preconditions when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAdapterListener(view));
    }
}
