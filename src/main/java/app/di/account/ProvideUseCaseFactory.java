/*
 * Produces a CustomerUpdateUseCase by adapting an UpdateCustomerDataUseCase through
 * AddMobileNumberModule.provideUpdateCustomerDataUseCase.
 */
package app.di.account;

import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUseCaseFactory implements Factory<CustomerUpdateUseCase> {
  private final AddMobileNumberModule module;

  private final Provider<UpdateCustomerDataUseCase> useCaseProvider;

  public ProvideUseCaseFactory(AddMobileNumberModule module,
      Provider<UpdateCustomerDataUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call pulls an UpdateCustomerDataUseCase from its provider and runs the module method
   * again, so any sharing depends on how that provider is scoped.
   */
  @Override
  public CustomerUpdateUseCase get() {
    return provideUseCase(module, useCaseProvider.get());
  }

  public static ProvideUseCaseFactory create(AddMobileNumberModule module,
      Provider<UpdateCustomerDataUseCase> useCaseProvider) {
    return new ProvideUseCaseFactory(module, useCaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static CustomerUpdateUseCase provideUseCase(AddMobileNumberModule instance,
      UpdateCustomerDataUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCustomerDataUseCase(useCase));
  }
}
