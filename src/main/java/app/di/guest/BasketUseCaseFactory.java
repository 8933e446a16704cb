/*
 * Resolves three dependencies from their Providers on each get() and passes them to
 * GuestCheckoutModule.provideCreateGuestCustomerUseCase. The Provider field names do not match the
 * types they supply, so the types, not the names, tell which argument each one feeds.
 */
package app.di.guest;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.basket.CreateGuestUserUseCaseImpl;
import com.velnerix.bbm.app.domain.usecase.basket.GuestUserUseCaseImpl;
import com.velnerix.bbm.app.domain.usecase.basket.PelvaZaUseCase;

import config.ConfigPersistentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the PelvaZaUseCase through the module's provideCreateGuestCustomerUseCase from
 * three injected dependencies; nothing is cached between calls.
 */
public final class BasketUseCaseFactory implements Factory<PelvaZaUseCase> {
  private final GuestCheckoutModule module;

  /**
   * Supplies the CreateGuestUserUseCaseImpl, the module call's first argument.
   */
  private final Provider<CreateGuestUserUseCaseImpl> requestProvider;

  /**
   * Supplies the GuestUserUseCaseImpl, the second argument.
   */
  private final Provider<GuestUserUseCaseImpl> sessionProvider;

  /**
   * Supplies the ConfigPersistentRepository, the third argument.
   */
  private final Provider<ConfigPersistentRepository> clockProvider;

  public BasketUseCaseFactory(
      GuestCheckoutModule module,
      Provider<CreateGuestUserUseCaseImpl> requestProvider,
      Provider<GuestUserUseCaseImpl> sessionProvider,
      Provider<ConfigPersistentRepository> clockProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PelvaZaUseCase get() {
    // Java evaluates arguments left to right, so the Providers are resolved in field order:
    // request, session, then clock; a Provider that throws stops the later ones from being called.
    return provideBasketUseCase(
        module, requestProvider.get(), sessionProvider.get(), clockProvider.get());
  }

  public static BasketUseCaseFactory create(
      GuestCheckoutModule module,
      Provider<CreateGuestUserUseCaseImpl> requestProvider,
      Provider<GuestUserUseCaseImpl> sessionProvider,
      Provider<ConfigPersistentRepository> clockProvider) {
    return new BasketUseCaseFactory(module, requestProvider, sessionProvider, clockProvider);
  }

  public static PelvaZaUseCase provideBasketUseCase(
      GuestCheckoutModule module,
      CreateGuestUserUseCaseImpl createGuestUserUseCase,
      GuestUserUseCaseImpl guestUserUseCase,
      ConfigPersistentRepository configPersistentRepository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.provideCreateGuestCustomerUseCase(
            createGuestUserUseCase, guestUserUseCase, configPersistentRepository));
  }
}
