package bbm.checkout.web.di;

import com.velnerix.bbm.app.domain.core.login.LoginInteractor;
import com.velnerix.bbm.app.domain.core.login.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginUseCase from a LoginInteractor through CheckoutModule.provideLoginUseCase.
 */
public final class ProvidePaymentFactory implements Factory<LoginUseCase> {
  private final CheckoutModule module;
  private final Provider<LoginInteractor> paymentProvider;

  public ProvidePaymentFactory(CheckoutModule module,
      Provider<LoginInteractor> paymentProvider) {
    this.module = module;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Resolves the interactor provider on each call; no instance is kept here.
   */
  @Override
  public LoginUseCase get() {
    return proxyProvideLoginUseCase(module, paymentProvider.get());
  }

  public static ProvidePaymentFactory create(CheckoutModule module,
      Provider<LoginInteractor> paymentProvider) {
    return new ProvidePaymentFactory(module, paymentProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module method returns null.
   */
  public static LoginUseCase proxyProvideLoginUseCase(CheckoutModule module,
      LoginInteractor payment) {
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(payment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
