/*
 * Dagger factory for BasketSynchroniser that passes a BasketSynchroniserImpl, obtained from its
 * provider on each get(), to the module's provideSynchronisationUseCase.
 */
package app.di.factory4;

import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser;
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniserImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncUseCaseFactory implements Factory<BasketSynchroniser> {
  private final StoreStockModule module;

  private final Provider useCaseProvider;

  public SyncUseCaseFactory(StoreStockModule module, Provider useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BasketSynchroniser get() {
    // The raw provider's result is cast to the concrete BasketSynchroniserImpl, so the provider
    // must be bound to that type or a ClassCastException follows.
    return provideSyncUseCase(module, (BasketSynchroniserImpl) useCaseProvider.get());
  }

  public static SyncUseCaseFactory create(StoreStockModule module, Provider useCaseProvider) {
    return new SyncUseCaseFactory(module, useCaseProvider);
  }

  public static BasketSynchroniser provideSyncUseCase(StoreStockModule instance,
      BasketSynchroniserImpl useCase) {
    // Null returned by the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideSynchronisationUseCase(useCase));
  }
}
