/*
 * Supplies NearbyStoresUseCase by passing the NearbyStoreSearchUseCase from its provider to
 * FragmentModule.provideStoreSearchUseCase, with a static variant for an input already resolved. A
 * null from the module throws instead of being returned.
 */
package app.di5;

import com.velnerix.bbm.app.domain.usecase.store.NearbyStoreSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreUseCaseFactory implements Factory<NearbyStoresUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider<NearbyStoreSearchUseCase> provider;

  public ProvideStoreUseCaseFactory(FragmentModule module,
      javax.inject.Provider<NearbyStoreSearchUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStoreUseCaseFactory create(FragmentModule module,
      javax.inject.Provider<NearbyStoreSearchUseCase> provider) {
    return new ProvideStoreUseCaseFactory(module, provider);
  }

  public static NearbyStoresUseCase provideStoreUseCase(FragmentModule module,
      NearbyStoreSearchUseCase provider) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreSearchUseCase(provider));
  }

  /**
   * Each call resolves the input and runs the module again; nothing is cached between calls.
   */
  @Override
  public NearbyStoresUseCase get() {
    return provideStoreUseCase(module, provider.get());
  }
}
