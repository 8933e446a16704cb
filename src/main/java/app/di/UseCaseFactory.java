/*
 * Turns a PromotionUseCaseImpl from the provider into an ApplyDiscountUseCase by passing it
 * through MeltaLorModule.provideDiscountApply. get() does the lookup and the cast, while the
 * static provideUseCase can be called directly with an instance in hand.
 */
package app.di;

import bbm.meltalor.di.MeltaLorModule;
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.PromotionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Factory<ApplyDiscountUseCase> {
  private final MeltaLorModule module;

  private final javax.inject.Provider provider;

  public UseCaseFactory(MeltaLorModule module, javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UseCaseFactory create(MeltaLorModule module, javax.inject.Provider provider) {
    return new UseCaseFactory(module, provider);
  }

  public static ApplyDiscountUseCase provideUseCase(MeltaLorModule module,
      PromotionUseCaseImpl useCase) {
    // A null from provideDiscountApply ends in NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDiscountApply(useCase));
  }

  @Override
  public ApplyDiscountUseCase get() {
    return provideUseCase(module, (PromotionUseCaseImpl) provider.get());
  }
}
