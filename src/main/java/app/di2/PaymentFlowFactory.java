/*
 * Resolves the PaymentFragment from the held provider and passes it to the module's
 * provideFragmentView, returning the result as a PaymentView.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bbm.fendemex.payment.view.PaymentFragment;
import payment.PaymentView;

/**
 * Dagger factory yielding a PaymentView built from the PaymentFragment; each get() calls the
 * module afresh.
 */
public final class PaymentFlowFactory implements Factory {
    private final PaymentModule module;
    private final javax.inject.Provider viewProvider;

    public PaymentFlowFactory(PaymentModule module, javax.inject.Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static PaymentFlowFactory create(PaymentModule module, javax.inject.Provider viewProvider) {
        return new PaymentFlowFactory(module, viewProvider);
    }

    /**
     * Static, so the module method can be invoked without a factory instance.
     * checkNotNullFromProvides throws if the module returns null instead of a view.
     */
    public static PaymentView providePaymentFlow(PaymentModule module, PaymentFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideFragmentView(fragment));
    }

    @Override
    public PaymentView get() {
        // The raw provider result is cast to PaymentFragment here, so any other type fails with
        // ClassCastException.
        return providePaymentFlow(module, (PaymentFragment) viewProvider.get());
    }
}
