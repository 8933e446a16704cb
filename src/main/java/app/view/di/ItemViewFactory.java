/*
 * Supplies a ToolbarView.ToolbarListener from OrderHistoryModule.provideSearchHeaderCallback,
 * given the OrderHistoryFragment its provider returns.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.browse.view.ToolbarView;
import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemViewFactory implements Factory<ToolbarView.ToolbarListener> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public ItemViewFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public ToolbarView.ToolbarListener get() {
        // The fragment is resolved here, at injection time, not when the factory is created.
        return provideItemView(module, viewProvider.get());
    }

    public static ItemViewFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new ItemViewFactory(module, viewProvider);
    }

    public static ToolbarView.ToolbarListener provideItemView(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // A null from the module is rejected with a NullPointerException via
        // checkNotNullFromProvides, so dependents can rely on receiving a listener.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchHeaderCallback(view));
    }
}
