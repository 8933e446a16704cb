/*
 * Dagger factory whose get() resolves a LoginAndMergeBasketUseCase from the provider held in
 * paymentProvider and hands it with the module to the static proxy. The static create and proxy
 * methods let the component build the factory or perform the adaptation directly.
 */
package bbm.checkout.web.di;

import com.velnerix.bbm.app.domain.usecase.login.LoginAndMergeBasketUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginUseCase2 from a LoginAndMergeBasketUseCase through CheckoutModule.provideLoginUseCase.
 */
public final class ProvidePaymentFactory implements Factory<LoginUseCase2> {
  private final CheckoutModule module;
  private final Provider<LoginAndMergeBasketUseCase> paymentProvider;

  public ProvidePaymentFactory(CheckoutModule module,
      Provider<LoginAndMergeBasketUseCase> paymentProvider) {
    this.module = module;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public LoginUseCase2 get() {
    // Resolved on every call; this factory keeps no LoginUseCase2 of its own.
    return proxyProvideLoginUseCase(module, paymentProvider.get());
  }

  public static ProvidePaymentFactory create(CheckoutModule module,
      Provider<LoginAndMergeBasketUseCase> paymentProvider) {
    return new ProvidePaymentFactory(module, paymentProvider);
  }

  public static LoginUseCase2 proxyProvideLoginUseCase(CheckoutModule module,
      LoginAndMergeBasketUseCase payment) {
    // Null results from the module are turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(payment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
