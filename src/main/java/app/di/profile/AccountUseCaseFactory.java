/*
 * Dagger Factory for CustomerUpdateUseCase. get() pulls an UpdateCustomerDataUseCase from its
 * provider and hands it, with the held CustomerDataModule, to the static provide method, which
 * calls the module's provideUpdateCustomerDataUseCase. The module instance is fixed at
 * construction, while the dependency is fetched anew on each get().
 */
package app.di.profile;

import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AccountUseCaseFactory implements Factory<CustomerUpdateUseCase> {
  private final CustomerDataModule module;

  private final Provider<UpdateCustomerDataUseCase> accountProvider;

  public AccountUseCaseFactory(CustomerDataModule module,
      Provider<UpdateCustomerDataUseCase> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AccountUseCaseFactory create(CustomerDataModule module,
      Provider<UpdateCustomerDataUseCase> accountProvider) {
    return new AccountUseCaseFactory(module, accountProvider);
  }

  public static CustomerUpdateUseCase provideAccountUseCase(CustomerDataModule instance,
      UpdateCustomerDataUseCase updateUseCase) {
    // A null return from the module method fails here with NullPointerException, before it can
    // reach any injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCustomerDataUseCase(updateUseCase));
  }

  @Override
  public CustomerUpdateUseCase get() {
    return provideAccountUseCase(module, accountProvider.get());
  }
}
