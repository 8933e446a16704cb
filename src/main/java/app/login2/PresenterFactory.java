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

import loginview.LoginView;

import analytics.AnalyticsTracker;

import featureflags.FeatureFlagStore;

import persistence.ConfigPersistentRepository;

import dagger.internal.Factory;

/**
 * Builds a LoginPresenter from fifteen providers. Twelve feed the constructor, and three are set
 * by member injection after construction.
 */
public final class PresenterFactory implements Factory<LoginPresenter> {
  private final br.a_2<LoginView> sessionProvider;

  private final br.a_2<LoginUseCase2> loginProvider;

  private final br.a_2<CustomerMobileUseCase> customerProvider;

  private final br.a_2<SendPasscodeUseCase> forgottenPasswordProvider;

  private final br.a_2<UpdateUserData> userProvider;

  private final br.a_2<AnalyticsTracker> analyticsProvider;

  private final br.a_2<FeatureFlagStore> featureFlagProvider;

  private final br.a_2<PreferencesManager> pricingProvider;

  private final br.a_2<FragmentNavigationHandler> orderProvider;

  private final br.a_2<FeatureFlagRepository> productProvider;

  private final br.a_2<EventListener> cartProvider;

  private final br.a_2<AccountSettings> checkoutProvider;

  private final br.a_2<EmailValidator> eventBusProvider;

  private final br.a_2<PasswordValidator> resultHandlerProvider;

  private final br.a_2<ConfigPersistentRepository> errorHandlerProvider;

  /**
   * Providers are only stored here. None is queried until get(), so each presenter draws its
   * values at that point.
   */
  public PresenterFactory(br.a_2<LoginView> sessionProvider,
      br.a_2<LoginUseCase2> loginProvider, br.a_2<CustomerMobileUseCase> customerProvider,
      br.a_2<SendPasscodeUseCase> forgottenPasswordProvider,
      br.a_2<UpdateUserData> userProvider, br.a_2<AnalyticsTracker> analyticsProvider,
      br.a_2<FeatureFlagStore> featureFlagProvider, br.a_2<PreferencesManager> pricingProvider,
      br.a_2<FragmentNavigationHandler> orderProvider,
      br.a_2<FeatureFlagRepository> productProvider, br.a_2<EventListener> cartProvider,
      br.a_2<AccountSettings> checkoutProvider, br.a_2<EmailValidator> eventBusProvider,
      br.a_2<PasswordValidator> resultHandlerProvider,
      br.a_2<ConfigPersistentRepository> errorHandlerProvider) {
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
   * Argument order must match the constructor's parameter list exactly.
   */
  public static PresenterFactory create(br.a_2<LoginView> sessionProvider,
      br.a_2<LoginUseCase2> loginProvider, br.a_2<CustomerMobileUseCase> customerProvider,
      br.a_2<SendPasscodeUseCase> forgottenPasswordProvider,
      br.a_2<UpdateUserData> userProvider, br.a_2<AnalyticsTracker> analyticsProvider,
      br.a_2<FeatureFlagStore> featureFlagProvider, br.a_2<PreferencesManager> pricingProvider,
      br.a_2<FragmentNavigationHandler> orderProvider,
      br.a_2<FeatureFlagRepository> productProvider, br.a_2<EventListener> cartProvider,
      br.a_2<AccountSettings> checkoutProvider, br.a_2<EmailValidator> eventBusProvider,
      br.a_2<PasswordValidator> resultHandlerProvider,
      br.a_2<ConfigPersistentRepository> errorHandlerProvider) {
    return new PresenterFactory(sessionProvider, loginProvider, customerProvider, forgottenPasswordProvider, userProvider, analyticsProvider, featureFlagProvider, pricingProvider, orderProvider, productProvider, cartProvider, checkoutProvider, eventBusProvider, resultHandlerProvider, errorHandlerProvider);
  }

  /**
   * Takes only the twelve constructor dependencies. A presenter built here has none of the three
   * member-injected values set.
   */
  public static LoginPresenter newInstance(LoginView session,
      LoginUseCase2 loginUseCase, CustomerMobileUseCase customerMobileUseCase,
      SendPasscodeUseCase sendPasscodeUseCase, UpdateUserData userUseCase, AnalyticsTracker analyticsTracker,
      FeatureFlagStore featureFlagStore, PreferencesManager preferencesManager,
      FragmentNavigationHandler fragmentNavigationHandler, FeatureFlagRepository featureFlagRepository,
      EventListener eventListener, AccountSettings accountSettings) {
    return new LoginPresenter(session, loginUseCase, customerMobileUseCase, sendPasscodeUseCase, userUseCase, analyticsTracker, featureFlagStore, preferencesManager, fragmentNavigationHandler, featureFlagRepository, eventListener, accountSettings);
  }

  /**
   * Returns a new presenter on every call; this factory does no caching.
   */
  @Override
  public LoginPresenter get() {
    // Arguments follow newInstance's parameter order. Each provider is queried exactly once per
    // get() call.
    LoginPresenter instance = newInstance(sessionProvider.get(), loginProvider.get(), customerProvider.get(), forgottenPasswordProvider.get(), userProvider.get(), analyticsProvider.get(), featureFlagProvider.get(), pricingProvider.get(), orderProvider.get(), productProvider.get(), cartProvider.get(), checkoutProvider.get());
    // Member injection runs only after construction, so the presenter's constructor cannot rely on
    // these three values.
    ClientMembersInjector.injectSecondDependency(instance, eventBusProvider.get());
    ClientMembersInjector.injectThirdDependency(instance, resultHandlerProvider.get());
    // Injection order is second, third, first. All three are set before the presenter is returned.
    ClientMembersInjector.injectFirstDependency(instance, errorHandlerProvider.get());
    return instance;
  }
}
