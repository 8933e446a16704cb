/*
 * Exposes an AddItemUseCaseImpl as an AddItemUseCase by passing the instance from its provider
 * through BasketFragmentModule.provideAddItemUseCase. The get(), create and static provide methods
 * all end in that single module call.
 */
package bbm.basket.di;

import com.velnerix.bbm.app.domain.basket.AddItemUseCase;
import com.velnerix.bbm.app.domain.basket.AddItemUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainServiceProviderFactory implements Factory<AddItemUseCase> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<AddItemUseCaseImpl> provider;

  public DomainServiceProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<AddItemUseCaseImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddItemUseCase get() {
    // A new request is made to the provider on each call; whether that yields a new object depends
    // on the provider.
    return provideAddItemUseCase(module, provider.get());
  }

  public static DomainServiceProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<AddItemUseCaseImpl> provider) {
    return new DomainServiceProviderFactory(module, provider);
  }

  public static AddItemUseCase provideAddItemUseCase(BasketFragmentModule module,
      AddItemUseCaseImpl instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAddItemUseCase(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
