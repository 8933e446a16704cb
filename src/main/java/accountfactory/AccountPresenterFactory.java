/*
 * Builds a ChangePasswordPresenter for dependency injection from ten providers. Seven of them feed
 * the presenter's constructor through createPresenter. The other three supply an email validator,
 * a password validator and a config repository, which ClientMembersInjector sets on the finished
 * instance. The providers are untyped, so get() casts each provided object to the type the
 * constructor or injector expects, and a provider bound to the wrong type fails there with a
 * ClassCastException. create and the constructor only store the providers; nothing is resolved
 * until get() runs.
 */
package accountfactory;

import analytics.tracking.EventListener;

import app.login.ClientMembersInjector;
import app.navigation3.FragmentNavigationHandler;
import app.review.screen.ReviewScreenActions;
import app.validation2.EmailValidator;

import com.velnerix.bbm.app.domain.usecase.account.PasswordUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase;
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.ConfigPersistentRepository;

public final class AccountPresenterFactory implements Factory {
  private final Provider accountProvider;

  private final Provider changePasswordUseCaseProvider;

  private final Provider updateGciPasswordUseCaseProvider;

  private final Provider fragmentNavigationHandlerProvider;

  /**
   * Supplies the domain PasswordValidator passed to the constructor. A different PasswordValidator
   * type, from the validation package, comes from passwordValidatorProvider below, so the two
   * bindings must not be swapped.
   */
  private final Provider validatePasswordUseCaseProvider;

  private final Provider featureFlagsRepositoryProvider;

  private final Provider dispatchAnalyticsEventUseCaseProvider;

  private final Provider emailValidatorProvider;

  private final Provider passwordValidatorProvider;

  private final Provider configRepositoryProvider;

  /**
   * Only records the providers. The parameter order must match the positional call in create,
   * since most parameters share the raw Provider type and a swap would compile silently.
   */
  public AccountPresenterFactory(Provider accountProvider,
      Provider changePasswordUseCaseProvider,
      Provider updateGciPasswordUseCaseProvider,
      Provider fragmentNavigationHandlerProvider,
      Provider validatePasswordUseCaseProvider,
      Provider featureFlagsRepositoryProvider,
      Provider dispatchAnalyticsEventUseCaseProvider,
      Provider emailValidatorProvider,
      Provider passwordValidatorProvider,
      Provider configRepositoryProvider) {
    this.accountProvider = accountProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.updateGciPasswordUseCaseProvider = updateGciPasswordUseCaseProvider;
    this.fragmentNavigationHandlerProvider = fragmentNavigationHandlerProvider;
    this.validatePasswordUseCaseProvider = validatePasswordUseCaseProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.dispatchAnalyticsEventUseCaseProvider = dispatchAnalyticsEventUseCaseProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static AccountPresenterFactory create(Provider accountProvider,
      Provider changePasswordUseCaseProvider,
      Provider updateGciPasswordUseCaseProvider,
      Provider fragmentNavigationHandlerProvider,
      Provider validatePasswordUseCaseProvider,
      Provider featureFlagsRepositoryProvider,
      Provider dispatchAnalyticsEventUseCaseProvider,
      Provider emailValidatorProvider,
      Provider passwordValidatorProvider,
      Provider configRepositoryProvider) {
    return new AccountPresenterFactory(accountProvider, changePasswordUseCaseProvider, updateGciPasswordUseCaseProvider, fragmentNavigationHandlerProvider, validatePasswordUseCaseProvider, featureFlagsRepositoryProvider, dispatchAnalyticsEventUseCaseProvider, emailValidatorProvider, passwordValidatorProvider, configRepositoryProvider);
  }

  /**
   * Constructor-only path that takes already resolved dependencies, so it can be called without
   * any providers. The result lacks the three member-injected fields until they are set
   * separately.
   */
  public static ChangePasswordPresenter createPresenter(ReviewScreenActions account,
      ChangePasswordUseCase changePasswordUseCase, PasswordUpdateUseCase updateGciPasswordUseCase,
      FragmentNavigationHandler fragmentNavigationHandler,
      PasswordValidator validatePasswordUseCase, FeatureFlagRepository featureFlagsRepository,
      EventListener dispatchAnalyticsEventUseCase) {
    return new ChangePasswordPresenter(account, changePasswordUseCase, updateGciPasswordUseCase, fragmentNavigationHandler, validatePasswordUseCase, featureFlagsRepository, dispatchAnalyticsEventUseCase);
  }

  /**
   * Each call resolves all ten providers again and returns a newly constructed presenter; whether
   * the resolved dependencies are shared across calls depends on how the providers were bound.
   */
  @Override
  public ChangePasswordPresenter get() {
    // Java evaluates these arguments left to right, so the seven constructor providers are queried
    // in parameter order before the constructor runs.
    ChangePasswordPresenter instance = createPresenter((ReviewScreenActions) accountProvider.get(), (ChangePasswordUseCase) changePasswordUseCaseProvider.get(), (PasswordUpdateUseCase) updateGciPasswordUseCaseProvider.get(), (FragmentNavigationHandler) fragmentNavigationHandlerProvider.get(), (PasswordValidator) validatePasswordUseCaseProvider.get(), (FeatureFlagRepository) featureFlagsRepositoryProvider.get(), (EventListener) dispatchAnalyticsEventUseCaseProvider.get());
    // Member injection happens only after the constructor returns, so the email validator, the
    // validation-package password validator and the config repository are not yet set while the
    // constructor runs.
    ClientMembersInjector.injectEmailValidator(instance, (EmailValidator) emailValidatorProvider.get());
    ClientMembersInjector.injectPasswordValidator(instance, (app.validation2.PasswordValidator) passwordValidatorProvider.get());
    ClientMembersInjector.injectConfigRepository(instance, (ConfigPersistentRepository) configRepositoryProvider.get());
    return instance;
  }
}
