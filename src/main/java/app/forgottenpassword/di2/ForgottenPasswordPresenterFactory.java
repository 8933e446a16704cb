/*
 * Dagger factory for ResetPasswordPasscodePresenter that combines constructor injection with
 * member injection. It holds nine providers; get() draws six of them for the constructor through
 * newInstance, then passes the new presenter to ClientMembersInjector for the email validator,
 * password validator and config repository. Each get() call pulls a fresh value from every
 * provider and returns a new presenter, so nothing is shared between calls.
 */
package app.forgottenpassword.di2;

import analytics.tracking.EventListener;

import app.login.ClientMembersInjector;
import app.navigation3.FragmentNavigationHandler;
import app.ui.forgottenpassword.ForgottenPasswordView;
import app.validation2.EmailValidator;
import app.validation2.PasscodeValidator;
import app.validation2.PasswordValidator;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase;

import config.ConfigPersistentRepository;

import dagger.internal.Factory;

public final class ForgottenPasswordPresenterFactory implements Factory<ResetPasswordPasscodePresenter> {
  private final javax.inject.Provider configRepositoryProvider;
  
  private final javax.inject.Provider emailValidatorProvider;
  
  private final javax.inject.Provider eventListenerProvider;
  
  private final javax.inject.Provider navigationHandlerProvider;
  
  private final javax.inject.Provider passcodeValidatorProvider;
  
  private final javax.inject.Provider passwordValidatorProvider;
  
  private final javax.inject.Provider sendPasscodeUseCaseProvider;
  
  /**
   * Supplies the ForgottenPasswordView passed as the presenter's first constructor argument.
   */
  private final javax.inject.Provider serviceProvider;
  
  private final javax.inject.Provider validatePasscodeUseCaseProvider;
  
  /**
   * Arguments bind by position, not name: provider is the view, provider1 to provider5 feed the
   * remaining constructor arguments in newInstance order, and provider6 to provider8 supply the
   * three member-injected values. Swapping two arguments of different types compiles but makes the
   * matching cast in get() throw ClassCastException.
   */
  public ForgottenPasswordPresenterFactory(final javax.inject.Provider provider, final javax.inject.Provider provider1, final javax.inject.Provider provider2,
                                           final javax.inject.Provider provider3, final javax.inject.Provider provider4,
                                           final javax.inject.Provider provider5, final javax.inject.Provider provider6,
                                           final javax.inject.Provider provider7, final javax.inject.Provider provider8) {
    this.serviceProvider = provider;
    this.validatePasscodeUseCaseProvider = provider1;
    this.sendPasscodeUseCaseProvider = provider2;
    this.eventListenerProvider = provider3;
    this.passcodeValidatorProvider = provider4;
    this.navigationHandlerProvider = provider5;
    this.emailValidatorProvider = provider6;
    this.passwordValidatorProvider = provider7;
    this.configRepositoryProvider = provider8;
  }
  
  public static ForgottenPasswordPresenterFactory create(final javax.inject.Provider provider, final javax.inject.Provider provider1,
                                                         final javax.inject.Provider provider2, final javax.inject.Provider provider3,
                                                         final javax.inject.Provider provider4, final javax.inject.Provider provider5,
                                                         final javax.inject.Provider provider6, final javax.inject.Provider provider7,
                                                         final javax.inject.Provider provider8) {
    // Forwards arguments in the same positional order as the constructor.
    return new ForgottenPasswordPresenterFactory(provider, provider1, provider2, provider3, provider4, provider5,
            provider6, provider7, provider8);
  }
  
  /**
   * Builds only through the constructor; a presenter made here directly lacks the three
   * member-injected values that get() adds afterwards.
   */
  public static ResetPasswordPasscodePresenter newInstance(final ForgottenPasswordView service,
                                                           final ValidatePasscodeUseCase validatePasscodeUseCase,
                                                           final SendPasscodeUseCase sendPasscodeUseCase,
                                                           final EventListener eventListener,
                                                           final PasscodeValidator passcodeValidator,
                                                           final FragmentNavigationHandler navigationHandler) {
    return new ResetPasswordPasscodePresenter(service, validatePasscodeUseCase, sendPasscodeUseCase, eventListener,
            passcodeValidator, navigationHandler);
  }

  @Override
  public ResetPasswordPasscodePresenter get() {
    // The raw providers return Object, so each value is cast to the constructor parameter type it
    // feeds.
    ResetPasswordPasscodePresenter presenter = newInstance((ForgottenPasswordView) this.serviceProvider.get(),
            (ValidatePasscodeUseCase) this.validatePasscodeUseCaseProvider.get(),
            (SendPasscodeUseCase) this.sendPasscodeUseCaseProvider.get(),
            (EventListener) this.eventListenerProvider.get(), (PasscodeValidator) this.passcodeValidatorProvider.get(),
            (FragmentNavigationHandler) this.navigationHandlerProvider.get());
    // Member injection runs only after construction, so the constructor cannot use these three
    // values; it happens before the presenter is returned, so callers of get() always receive it
    // fully injected.
    ClientMembersInjector.injectEmailValidator(presenter, (EmailValidator) this.emailValidatorProvider.get());
    ClientMembersInjector.injectPasswordValidator(presenter, (PasswordValidator) this.passwordValidatorProvider.get());
    ClientMembersInjector.injectConfigRepository(presenter,
            (ConfigPersistentRepository) this.configRepositoryProvider.get());
    return presenter;
  }
}
