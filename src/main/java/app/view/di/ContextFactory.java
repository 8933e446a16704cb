/*
 * Yields an Android Context by giving the provided OrderHistoryFragment to
 * OrderHistoryModule.provideContext.
 */
package app.view.di;

import android.content.Context;

import javax.inject.Provider;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the module and the fragment provider; each get call resolves the fragment and delegates to
 * provideContext.
 */
public final class ContextFactory implements Factory<Context> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public ContextFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, viewProvider.get());
    }

    public static ContextFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new ContextFactory(module, viewProvider);
    }

    public static Context provideContext(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // A null Context from the module makes checkNotNullFromProvides throw a
        // NullPointerException, so consumers never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideContext(view));
    }
}
