/*
 * Exposes an AddToBasketUseCaseImpl as an AddToBasketUseCase by passing the instance from its
 * provider through BasketFragmentModule.provideAddToBasketUseCase. The static method lets callers
 * apply the same module step to an instance they already hold.
 */
package bbm.basket.di;

import com.velnerix.bbm.app.domain.basket.AddToBasketUseCase;
import com.velnerix.bbm.app.domain.basket.AddToBasketUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProviderFactory implements Factory<AddToBasketUseCase> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<AddToBasketUseCaseImpl> provider;

  public PaymentProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<AddToBasketUseCaseImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddToBasketUseCase get() {
    // Each call resolves the implementation from the provider again before asking the module; no
    // result is stored.
    return provideAddToBasketUseCase(module, provider.get());
  }

  public static PaymentProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<AddToBasketUseCaseImpl> provider) {
    return new PaymentProviderFactory(module, provider);
  }

  public static AddToBasketUseCase provideAddToBasketUseCase(BasketFragmentModule module,
      AddToBasketUseCaseImpl instance) {
    // A null module result throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideAddToBasketUseCase(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
