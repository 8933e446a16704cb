/*
 * Produces an AccountFetchUseCase by adapting a FetchCustomerDataUseCase through
 * AccountFragmentModule.provideAccountComposedNameUseCase. Unlike most factories beside it, it
 * depends on a use case rather than the fragment.
 */
package app.di.account;

import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase;
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountUseCaseFactory implements Factory<AccountFetchUseCase> {
  private final AccountFragmentModule module;

  private final Provider<FetchCustomerDataUseCase> useCaseProvider;

  public ProvideAccountUseCaseFactory(AccountFragmentModule module,
      Provider<FetchCustomerDataUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call pulls a FetchCustomerDataUseCase from its provider and runs the module method anew.
   * Whether that use case is shared depends on how its provider is bound.
   */
  @Override
  public AccountFetchUseCase get() {
    return provideAccountUseCase(module, useCaseProvider.get());
  }

  public static ProvideAccountUseCaseFactory create(AccountFragmentModule module,
      Provider<FetchCustomerDataUseCase> useCaseProvider) {
    return new ProvideAccountUseCaseFactory(module, useCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module hands back null.
   */
  public static AccountFetchUseCase provideAccountUseCase(AccountFragmentModule instance,
      FetchCustomerDataUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountComposedNameUseCase(useCase));
  }
}
