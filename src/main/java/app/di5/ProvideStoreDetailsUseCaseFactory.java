/*
 * Supplies AreaStoresUseCase by handing the BoundingBoxStoreSearchUseCase from its provider to
 * FragmentModule.provideStoreListUseCase, so consumers request the AreaStoresUseCase type and the
 * module supplies the object. A static variant covers an input already resolved.
 */
package app.di5;

import com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase;
import com.velnerix.bbm.app.domain.usecase.store.BoundingBoxStoreSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreDetailsUseCaseFactory implements Factory<AreaStoresUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider<BoundingBoxStoreSearchUseCase> provider;

  public ProvideStoreDetailsUseCaseFactory(FragmentModule module,
      javax.inject.Provider<BoundingBoxStoreSearchUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStoreDetailsUseCaseFactory create(FragmentModule module,
      javax.inject.Provider<BoundingBoxStoreSearchUseCase> provider) {
    return new ProvideStoreDetailsUseCaseFactory(module, provider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static AreaStoresUseCase provideStoreDetailsUseCase(FragmentModule module,
      BoundingBoxStoreSearchUseCase provider) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreListUseCase(provider));
  }

  /**
   * Every call resolves the input and invokes the module again.
   */
  @Override
  public AreaStoresUseCase get() {
    return provideStoreDetailsUseCase(module, provider.get());
  }
}
