/*
 * Connects the OrderHistoryModule dialog builder method to Dagger. create captures the module and
 * a fragment provider, and get fetches the fragment and calls provideActionMode, which invokes the
 * module and rejects a null result.
 */
package app.view.di;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Provider;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AlertDialog.Builder value from OrderHistoryModule.provideDialogBuilder, using the current
 * OrderHistoryFragment.
 */
public final class ActionModeFactory implements Factory<AlertDialog.Builder> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public ActionModeFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public AlertDialog.Builder get() {
        // The fragment is fetched again on each call, so each builder is made for whatever
        // fragment the provider currently returns.
        return provideActionMode(module, viewProvider.get());
    }

    public static ActionModeFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new ActionModeFactory(module, viewProvider);
    }

    public static AlertDialog.Builder provideActionMode(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialogBuilder(view));
    }
}
