/*
 * Creates a ResetPasswordPresenter for dependency injection. Three providers supply the loading
 * view, the navigation handler and the send-passcode use case to the constructor. Three more
 * supply values that ClientMembersInjector sets afterwards. Every provided object is cast from the
 * raw Provider result, so a mismatched binding fails with a ClassCastException when get() runs.
 */
package bbm.forgottenpassword.presenter;

import app.login.ClientMembersInjector;
import app.navigation3.FragmentNavigationHandler;
import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase;

import dagger.internal.Factory;

import forgottenpassword.views.ForgottenPasswordLoadingView;

import javax.inject.Provider;

import config.ConfigPersistentRepository;

public final class ForgottenPasswordPresenterFactory implements Factory {
  /**
   * Yields the ForgottenPasswordLoadingView that becomes the presenter's first constructor
   * argument.
   */
  private final Provider presenterProvider;

  private final Provider fragmentNavigationHandlerProvider;

  private final Provider sendPasscodeUseCaseProvider;

  private final Provider emailValidatorProvider;

  private final Provider passwordValidatorProvider;

  private final Provider configRepositoryProvider;

  public ForgottenPasswordPresenterFactory(Provider presenterProvider,
      Provider fragmentNavigationHandlerProvider,
      Provider sendPasscodeUseCaseProvider, Provider emailValidatorProvider,
      Provider passwordValidatorProvider, Provider configRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentNavigationHandlerProvider = fragmentNavigationHandlerProvider;
    this.sendPasscodeUseCaseProvider = sendPasscodeUseCaseProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static ForgottenPasswordPresenterFactory create(Provider presenterProvider,
      Provider fragmentNavigationHandlerProvider,
      Provider sendPasscodeUseCaseProvider, Provider emailValidatorProvider,
      Provider passwordValidatorProvider, Provider configRepositoryProvider) {
    return new ForgottenPasswordPresenterFactory(presenterProvider, fragmentNavigationHandlerProvider, sendPasscodeUseCaseProvider, emailValidatorProvider, passwordValidatorProvider, configRepositoryProvider);
  }

  /**
   * Builds the presenter from values that are already resolved; when this is called directly, the
   * three injected members stay unset.
   */
  public static ResetPasswordPresenter provideForgottenPasswordPresenter(ForgottenPasswordLoadingView forgottenPasswordLoadingView,
      FragmentNavigationHandler fragmentNavigationHandler, SendPasscodeUseCase sendPasscodeUseCase) {
    return new ResetPasswordPresenter(forgottenPasswordLoadingView, fragmentNavigationHandler, sendPasscodeUseCase);
  }

  /**
   * Resolves all six providers on every call and returns a new presenter each time.
   */
  @Override
  public ResetPasswordPresenter get() {
    ResetPasswordPresenter instance = provideForgottenPasswordPresenter((ForgottenPasswordLoadingView) presenterProvider.get(), (FragmentNavigationHandler) fragmentNavigationHandlerProvider.get(), (SendPasscodeUseCase) sendPasscodeUseCaseProvider.get());
    // Runs after construction, so the validators and the config repository are not available
    // inside the constructor. The PasswordValidator cast below is the validation-package type.
    ClientMembersInjector.injectEmailValidator(instance, (EmailValidator) emailValidatorProvider.get());
    ClientMembersInjector.injectPasswordValidator(instance, (PasswordValidator) passwordValidatorProvider.get());
    ClientMembersInjector.injectConfigRepository(instance, (ConfigPersistentRepository) configRepositoryProvider.get());
    return instance;
  }
}
