/*
 * Supplies the CustomerUpdateUseCase that MyAddressesModule.provideUpdateCustomerData derives from
 * an UpdateCustomerDataUseCase. On each call, get fetches the use case from its provider and hands
 * it, along with the stored module, to the static provideAccountUseCase, which delegates to the
 * module.
 */
package app.di.myaddresses;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountUseCaseFactory implements Factory<CustomerUpdateUseCase> {
  private final MyAddressesModule module;

  private final Provider<UpdateCustomerDataUseCase> provider;

  public AccountUseCaseFactory(MyAddressesModule module,
      Provider<UpdateCustomerDataUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerUpdateUseCase get() {
    return provideAccountUseCase(module, provider.get());
  }

  public static AccountUseCaseFactory create(MyAddressesModule module,
      Provider<UpdateCustomerDataUseCase> provider) {
    return new AccountUseCaseFactory(module, provider);
  }

  public static CustomerUpdateUseCase provideAccountUseCase(MyAddressesModule instance,
      UpdateCustomerDataUseCase updateCustomerDataUseCase) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // instead of returning it to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCustomerData(updateCustomerDataUseCase));
  }
}
