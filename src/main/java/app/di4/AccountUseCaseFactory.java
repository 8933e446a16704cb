/*
 * Dagger factory that yields an AccountFetchUseCase by passing a FetchCustomerDataUseCase from the
 * stored provider to FragmentModule.provideAccountComposedNameUseCase. get() pulls from the
 * provider, casts the raw Object, and defers to the static provideAccountUseCase, which callers
 * can also use directly with a use case already in hand.
 */
package app.di4;

import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase;
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountUseCaseFactory implements Factory<AccountFetchUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider accountUseCaseProvider;

  public AccountUseCaseFactory(FragmentModule module,
      javax.inject.Provider fetchCustomerDataUseCaseProvider) {
    this.module = module;
    this.accountUseCaseProvider = fetchCustomerDataUseCaseProvider;
  }

  @Override
  public AccountFetchUseCase get() {
    return provideAccountUseCase(module,
        (FetchCustomerDataUseCase) accountUseCaseProvider.get());
  }

  public static AccountUseCaseFactory create(FragmentModule module,
      javax.inject.Provider fetchCustomerDataUseCaseProvider) {
    return new AccountUseCaseFactory(module, fetchCustomerDataUseCaseProvider);
  }

  public static AccountFetchUseCase provideAccountUseCase(FragmentModule instance,
      FetchCustomerDataUseCase useCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountComposedNameUseCase(useCase));
  }
}
