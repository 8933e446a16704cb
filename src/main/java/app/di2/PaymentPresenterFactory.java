/*
 * Turns the PaymentPresenter from the held provider into a PaymentContract by passing it to the
 * module's providePresenter.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bbm.scanandgo.payment.presenter.PaymentPresenter;
import payment.PaymentContract;

/**
 * Dagger factory exposing the concrete PaymentPresenter through PaymentContract; each
 * get() calls the module again.
 */
public final class PaymentPresenterFactory implements Factory {
    private final PaymentModule module;
    private final javax.inject.Provider presenterProvider;

    public PaymentPresenterFactory(PaymentModule module, javax.inject.Provider presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static PaymentPresenterFactory create(PaymentModule module, javax.inject.Provider presenterProvider) {
        return new PaymentPresenterFactory(module, presenterProvider);
    }

    /**
     * Callable without a factory instance. checkNotNullFromProvides rejects a null module result
     * with an exception instead of returning it.
     */
    public static PaymentContract providePaymentPresenter(PaymentModule module, PaymentPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
    }

    @Override
    public PaymentContract get() {
        // The Provider is untyped, so its result is cast to PaymentPresenter, and any other type
        // fails with ClassCastException.
        return providePaymentPresenter(module, (PaymentPresenter) presenterProvider.get());
    }
}
