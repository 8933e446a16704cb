/*
 * Dagger factory that yields a FragmentNavigationHandler by passing the PaymentFragment from its
 * provider to the module's provideNavigationHandler.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation3.FragmentNavigationHandler;
import bbm.fendemex.payment.view.PaymentFragment;

public final class PaymentViewModelFactory implements Factory {
    private final PaymentModule module;
    private final javax.inject.Provider viewProvider;

    public PaymentViewModelFactory(PaymentModule module, javax.inject.Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static PaymentViewModelFactory create(PaymentModule module, javax.inject.Provider viewProvider) {
        return new PaymentViewModelFactory(module, viewProvider);
    }

    public static FragmentNavigationHandler provideViewModel(PaymentModule module, PaymentFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigationHandler(fragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        // Every get performs a fresh lookup and module call. The untyped provider result is cast
        // to PaymentFragment, and a null module result is rejected by checkNotNullFromProvides.
        return provideViewModel(module, (PaymentFragment) viewProvider.get());
    }
}
