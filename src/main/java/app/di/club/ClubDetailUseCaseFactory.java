/*
 * Supplies a ClubCustomerUpdateUseCase by resolving a CustomerDataUseCase from its Provider on
 * each get() and passing it to the module's provideCreateGciClubCardUseCase, whose name differs
 * from the type it produces; nothing is stored between calls.
 */
package app.di.club;

import com.velnerix.bbm.app.domain.usecase.club.ClubCustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.club.CustomerDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubDetailUseCaseFactory implements Factory<ClubCustomerUpdateUseCase> {
  private final JoinClubCardModule module;

  private final Provider<CustomerDataUseCase> provider;

  public ClubDetailUseCaseFactory(
      JoinClubCardModule module, Provider<CustomerDataUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClubCustomerUpdateUseCase get() {
    return provideClubDetailUseCase(module, provider.get());
  }

  public static ClubDetailUseCaseFactory create(
      JoinClubCardModule module, Provider<CustomerDataUseCase> provider) {
    return new ClubDetailUseCaseFactory(module, provider);
  }

  public static ClubCustomerUpdateUseCase provideClubDetailUseCase(
      JoinClubCardModule module, CustomerDataUseCase customerDataUseCase) {
    // The module's result goes through checkNotNullFromProvides, which throws NullPointerException
    // on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(
      module.provideCreateGciClubCardUseCase(customerDataUseCase));
  }
}
