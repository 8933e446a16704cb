/*
 * Dagger factory that builds a LoginPresenter from fifteen injected providers. The constructor and
 * create() only store the providers, and nothing is resolved until get() runs. get() pulls twelve
 * values to construct the presenter through newInstance. It then passes three more values (an
 * email validator, a password validator and a config repository) to ClientMembersInjector, which
 * sets them on the finished instance. Each call to get() asks every provider again, so whether
 * dependencies are shared between presenters depends only on how those providers are scoped.
 */
package app.login2;

import app.login.ClientMembersInjector;

import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2;
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import analytics.tracking.EventListener;

import app.navigation3.FragmentNavigationHandler;

import app.config2.AccountSettings;

import app.storage.PreferencesManager;

import contract.LoginView;
import login.LoginPresenter;

import app.analytics.authorization.AnalyticsAuthorizationUseCase;

import app.analytics.account.AnalyticsUnactivatedAccount;

import config.ConfigPersistentRepository;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<LoginPresenter> {
  /**
   * Supplies the LoginView, which is the first argument passed to newInstance in get().
   */
  private final javax.inject.Provider<LoginView> sessionProvider;

  private final javax.inject.Provider<LoginUseCase2> loginProvider;

  private final javax.inject.Provider<CustomerMobileUseCase> customerProvider;

  private final javax.inject.Provider<SendPasscodeUseCase> forgottenPasswordProvider;

  private final javax.inject.Provider<UpdateUserData> userProvider;

  private final javax.inject.Provider<AnalyticsAuthorizationUseCase> analyticsProvider;

  /**
   * Supplies the AnalyticsUnactivatedAccount value, which is the seventh presenter constructor
   * argument.
   */
  private final javax.inject.Provider<AnalyticsUnactivatedAccount> featureFlagProvider;

  /**
   * Supplies the PreferencesManager value, which is the eighth presenter constructor argument.
   */
  private final javax.inject.Provider<PreferencesManager> pricingProvider;

  private final javax.inject.Provider<FragmentNavigationHandler> orderProvider;

  private final javax.inject.Provider<FeatureFlagRepository> productProvider;

  private final javax.inject.Provider<EventListener> cartProvider;

  private final javax.inject.Provider<AccountSettings> checkoutProvider;

  /**
   * This provider and the two below are not used for construction; their values are set on the
   * presenter after it exists.
   */
  private final javax.inject.Provider<EmailValidator> eventBusProvider;

  private final javax.inject.Provider<PasswordValidator> resultHandlerProvider;

  private final javax.inject.Provider<ConfigPersistentRepository> errorHandlerProvider;

  /**
   * Stores each provider without calling it. The parameter order matches create() and the order in
   * which get() resolves the providers.
   */
  public PresenterFactory(javax.inject.Provider<LoginView> sessionProvider,
      javax.inject.Provider<LoginUseCase2> loginProvider, javax.inject.Provider<CustomerMobileUseCase> customerProvider,
      javax.inject.Provider<SendPasscodeUseCase> forgottenPasswordProvider,
      javax.inject.Provider<UpdateUserData> userProvider, javax.inject.Provider<AnalyticsAuthorizationUseCase> analyticsProvider,
      javax.inject.Provider<AnalyticsUnactivatedAccount> featureFlagProvider, javax.inject.Provider<PreferencesManager> pricingProvider,
      javax.inject.Provider<FragmentNavigationHandler> orderProvider,
      javax.inject.Provider<FeatureFlagRepository> productProvider, javax.inject.Provider<EventListener> cartProvider,
      javax.inject.Provider<AccountSettings> checkoutProvider, javax.inject.Provider<EmailValidator> eventBusProvider,
      javax.inject.Provider<PasswordValidator> resultHandlerProvider,
      javax.inject.Provider<ConfigPersistentRepository> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.loginProvider = loginProvider;
    this.customerProvider = customerProvider;
    this.forgottenPasswordProvider = forgottenPasswordProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.pricingProvider = pricingProvider;
    this.orderProvider = orderProvider;
    this.productProvider = productProvider;
    this.cartProvider = cartProvider;
    this.checkoutProvider = checkoutProvider;
    this.eventBusProvider = eventBusProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry point that only wraps the constructor. Each parameter has a distinct Provider
   * type, so passing two providers in swapped positions would not compile.
   */
  public static PresenterFactory create(javax.inject.Provider<LoginView> sessionProvider,
      javax.inject.Provider<LoginUseCase2> loginProvider, javax.inject.Provider<CustomerMobileUseCase> customerProvider,
      javax.inject.Provider<SendPasscodeUseCase> forgottenPasswordProvider,
      javax.inject.Provider<UpdateUserData> userProvider, javax.inject.Provider<AnalyticsAuthorizationUseCase> analyticsProvider,
      javax.inject.Provider<AnalyticsUnactivatedAccount> featureFlagProvider, javax.inject.Provider<PreferencesManager> pricingProvider,
      javax.inject.Provider<FragmentNavigationHandler> orderProvider,
      javax.inject.Provider<FeatureFlagRepository> productProvider, javax.inject.Provider<EventListener> cartProvider,
      javax.inject.Provider<AccountSettings> checkoutProvider, javax.inject.Provider<EmailValidator> eventBusProvider,
      javax.inject.Provider<PasswordValidator> resultHandlerProvider,
      javax.inject.Provider<ConfigPersistentRepository> errorHandlerProvider) {
    return new PresenterFactory(sessionProvider, loginProvider, customerProvider, forgottenPasswordProvider, userProvider, analyticsProvider, featureFlagProvider, pricingProvider, orderProvider, productProvider, cartProvider, checkoutProvider, eventBusProvider, resultHandlerProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved. It covers only the twelve
   * constructor dependencies. A presenter made through this method alone therefore lacks the email
   * validator, password validator and config repository that get() sets afterwards.
   */
  public static LoginPresenter newInstance(LoginView session,
      LoginUseCase2 loginUseCase, CustomerMobileUseCase customerMobileUseCase,
      SendPasscodeUseCase sendPasscodeUseCase, UpdateUserData userUseCase, AnalyticsAuthorizationUseCase analyticsTracker,
      AnalyticsUnactivatedAccount featureFlagStore, PreferencesManager preferencesManager,
      FragmentNavigationHandler fragmentNavigationHandler, FeatureFlagRepository featureFlagRepository,
      EventListener eventListener, AccountSettings accountSettings) {
    return new LoginPresenter(session, loginUseCase, customerMobileUseCase, sendPasscodeUseCase, userUseCase, analyticsTracker, featureFlagStore, preferencesManager, fragmentNavigationHandler, featureFlagRepository, eventListener, accountSettings);
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If any
    // provider throws, construction stops before any member injection happens.
    LoginPresenter instance = newInstance(sessionProvider.get(), loginProvider.get(), customerProvider.get(), forgottenPasswordProvider.get(), userProvider.get(), analyticsProvider.get(), featureFlagProvider.get(), pricingProvider.get(), orderProvider.get(), productProvider.get(), cartProvider.get(), checkoutProvider.get());
    // Injection must follow construction because ClientMembersInjector works on the finished
    // instance. These three values are not passed to the presenter's constructor.
    ClientMembersInjector.injectEmailValidator(instance, eventBusProvider.get());
    ClientMembersInjector.injectPasswordValidator(instance, resultHandlerProvider.get());
    ClientMembersInjector.injectConfigRepository(instance, errorHandlerProvider.get());
    // Returns a new presenter on each call; this factory caches nothing.
    return instance;
  }
}
