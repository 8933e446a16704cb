/*
 * Supplies a UrlClickListener by passing the provided OrderHistoryFragment to
 * OrderHistoryModule.provideUrlSpanHandler.
 */
package app.view.di;

import javax.inject.Provider;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import com.velnerix.bbm.app.utils.urlspan.UrlClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlSpanFactory implements Factory<UrlClickListener> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public UrlSpanFactory(OrderHistoryModule module, Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public UrlClickListener get() {
        // Each call resolves the fragment first, then runs the static path that Dagger and direct
        // callers share.
        return provideUrlSpanHandler(module, viewProvider.get());
    }

    public static UrlSpanFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new UrlSpanFactory(module, viewProvider);
    }

    public static UrlClickListener provideUrlSpanHandler(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // checkNotNullFromProvides turns a null listener from the module into an immediate
        // NullPointerException, rather than a later failure wherever the listener is used.
        return Preconditions.checkNotNullFromProvides(instance.provideUrlSpanHandler(view));
    }
}
