/*
 * Exposes an AddItemViaAtgUseCaseImpl under the AddItemViaAtgUseCase type by passing the instance
 * from its provider through BasketFragmentModule.provideAddItemViaAtgUseCase. Which object is
 * returned, and whether it is the same instance passed in, depends only on that module method.
 */
package bbm.basket.di;

import com.velnerix.bbm.app.domain.basket.AddItemViaAtgUseCase;
import com.velnerix.bbm.app.domain.basket.AddItemViaAtgUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainRepositoryProviderFactory implements Factory<AddItemViaAtgUseCase> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<AddItemViaAtgUseCaseImpl> provider;

  public DomainRepositoryProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<AddItemViaAtgUseCaseImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddItemViaAtgUseCase get() {
    // The implementation is resolved from the provider on every get(), so this factory keeps no
    // state besides its two fields.
    return provideAddItemViaAtgUseCase(module, provider.get());
  }

  public static DomainRepositoryProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<AddItemViaAtgUseCaseImpl> provider) {
    return new DomainRepositoryProviderFactory(module, provider);
  }

  public static AddItemViaAtgUseCase provideAddItemViaAtgUseCase(BasketFragmentModule module,
      AddItemViaAtgUseCaseImpl instance) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAddItemViaAtgUseCase(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
