package app.view.di;

import androidx.appcompat.app.c_2;

import app.inject.Provider2;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the c_2.a_2 value from OrderHistoryModule.provideDialogBuilder, using the current
 * OrderHistoryFragment.
 */
public final class ActionModeFactory implements Factory<c_2.a_2> {
    private final OrderHistoryModule module;

    private final Provider2<OrderHistoryFragment> viewProvider;

    public ActionModeFactory(OrderHistoryModule module, Provider2<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public c_2.a_2 get() {
        return provideActionMode(module, viewProvider.get());
    }

    public static ActionModeFactory create(OrderHistoryModule module,
            Provider2<OrderHistoryFragment> viewProvider) {
        return new ActionModeFactory(module, viewProvider);
    }

    public static c_2.a_2 provideActionMode(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // A null result from the module throws NullPointerException here instead of reaching the
        // injected class.
        return Preconditions.checkNotNullFromProvides(instance.provideDialogBuilder(view));
    }
}
