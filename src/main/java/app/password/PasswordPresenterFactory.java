/*
 * Assembles ForgottenPasswordPresenterImpl objects for Dagger from four providers: an
 * EmailEntryView, a ForgotPasswordUseCase, an EmailValidator and a FragmentNavigationHandler. The
 * constructor and create() only store them. get() resolves all four and passes them to
 * newInstance(), which calls the presenter constructor, so each get() yields a new presenter.
 */
package app.password;

import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase;

import dagger.internal.Factory;

import emailentry.EmailEntryView;

import app.validation2.EmailValidator;

import app.navigation3.FragmentNavigationHandler;

public final class PasswordPresenterFactory implements Factory<ForgottenPasswordPresenterImpl> {
  private final javax.inject.Provider<EmailEntryView> passwordSource;

  private final javax.inject.Provider<ForgotPasswordUseCase> changeUseCase;

  private final javax.inject.Provider<EmailValidator> validatorSource;

  private final javax.inject.Provider<FragmentNavigationHandler> dataSource;

  /**
   * Calls no provider, so a failing dependency appears at the first get(), not here.
   */
  public PasswordPresenterFactory(javax.inject.Provider<EmailEntryView> passwordSource,
      javax.inject.Provider<ForgotPasswordUseCase> changeUseCase,
      javax.inject.Provider<EmailValidator> validatorSource,
      javax.inject.Provider<FragmentNavigationHandler> dataSource) {
    this.passwordSource = passwordSource;
    this.changeUseCase = changeUseCase;
    this.validatorSource = validatorSource;
    this.dataSource = dataSource;
  }

  public static PasswordPresenterFactory create(javax.inject.Provider<EmailEntryView> passwordSource,
      javax.inject.Provider<ForgotPasswordUseCase> changeUseCase,
      javax.inject.Provider<EmailValidator> validatorSource,
      javax.inject.Provider<FragmentNavigationHandler> dataSource) {
    return new PasswordPresenterFactory(passwordSource, changeUseCase, validatorSource, dataSource);
  }

  /**
   * Usable directly with objects already in hand; forwards them in order and checks none for null.
   */
  public static ForgottenPasswordPresenterImpl newInstance(EmailEntryView passwordSource,
      ForgotPasswordUseCase changeUseCase, EmailValidator validatorSource,
      FragmentNavigationHandler dataSource) {
    return new ForgottenPasswordPresenterImpl(passwordSource, changeUseCase, validatorSource, dataSource);
  }

  /**
   * Arguments are evaluated left to right, so a throwing provider stops the rest and no presenter
   * is made.
   */
  @Override
  public ForgottenPasswordPresenterImpl get() {
    return newInstance(passwordSource.get(), changeUseCase.get(), validatorSource.get(), dataSource.get());
  }
}
