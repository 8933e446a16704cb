/*
 * Dagger Factory that builds a RegistrationPresenter in two steps: it constructs it from twenty
 * dependencies, then sets three more through ClientMembersInjector. It keeps twenty-three
 * providers, one per dependency, and resolves none of them until get(). The providers for the
 * constructor are listed in the same order as the constructor's parameters, followed by the three
 * used for injection. Adding a dependency therefore means updating the fields, both parameter
 * lists and the matching get() call together. Nothing here checks the providers or the resolved
 * values for null.
 */
package app.injection.presenter;

import app.login.ClientMembersInjector;

import com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase;
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2;
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest;
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.utils.CheckDigitValidator;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresenterFactory implements Factory<RegistrationPresenter> {
  /**
   * Supplies the marketing2.NavigationView passed as the presenter's first constructor argument.
   */
  private final Provider<marketing2.NavigationView> contextProvider;

  /**
   * Supplies the PelvaZaRequest, the second constructor argument.
   */
  private final Provider<PelvaZaRequest> marketingUseCaseProvider;

  /**
   * Supplies the third constructor argument; the gci registration below is the fourth, and the
   * channel registration is the eleventh.
   */
  private final Provider<com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration> atgUseCaseProvider;

  private final Provider<com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration> gciUseCaseProvider;

  /**
   * LoginUseCase2 and CustomerEmailUseCase are the fifth and sixth constructor arguments.
   */
  private final Provider<LoginUseCase2> loginUseCaseProvider;

  private final Provider<CustomerEmailUseCase> customerUseCaseProvider;

  /**
   * Supplies the ShareAnalyticsReporter, the seventh constructor argument.
   */
  private final Provider<app.tracking.ShareAnalyticsReporter> sessionProvider;

  /**
   * Supplies the domain PasswordValidator, the eighth constructor argument. A different
   * PasswordValidator type, from app.validation2, is injected afterwards from navigationProvider.
   */
  private final Provider<com.velnerix.bbm.app.domain.usecase.password.PasswordValidator> passwordUseCaseProvider;

  /**
   * Supplies the CompanyNameValidator, the ninth constructor argument.
   */
  private final Provider<app.validation2.CompanyNameValidator> dataSourceProvider;

  /**
   * Supplies the CheckDigitValidator, the tenth constructor argument.
   */
  private final Provider<CheckDigitValidator> utilsProvider;

  private final Provider<com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration> channelUseCaseProvider;

  /**
   * Supplies the BasketQuantityUseCase, the twelfth constructor argument.
   */
  private final Provider<BasketQuantityUseCase> basketUseCaseProvider;

  /**
   * Supplies the email verification marketing use case, the thirteenth constructor argument.
   */
  private final Provider<com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase> emailVerificationUseCaseProvider;

  /**
   * Supplies the ExternalUrlChecker, the fourteenth constructor argument.
   */
  private final Provider<app.urlfilter.ExternalUrlChecker> repositoryProvider;

  /**
   * Supplies the AccountSettings, the fifteenth constructor argument.
   */
  private final Provider<app.config2.AccountSettings> accountServiceProvider;

  /**
   * Supplies the FragmentNavigationHandler, the sixteenth constructor argument; the imported
   * FragmentNavigationHandler used in newInstance is this same type.
   */
  private final Provider<app.navigation3.FragmentNavigationHandler> eventBusProvider;

  /**
   * Supplies the UpdateUserData, the seventeenth constructor argument.
   */
  private final Provider<UpdateUserData> userUseCaseProvider;

  /**
   * Supplies the PreferencesManager, the eighteenth constructor argument.
   */
  private final Provider<app.storage.PreferencesManager> paymentProvider;

  /**
   * Supplies the FeatureFlagRepository, the nineteenth constructor argument.
   */
  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Supplies the analytics EventListener, the twentieth and last constructor argument; the
   * providers after it are not passed to the constructor.
   */
  private final Provider<analytics.tracking.EventListener> okHttpProvider;

  /**
   * Supplies the app.validation2.EmailValidator that get() sets through injectEmailValidator after
   * construction.
   */
  private final Provider<app.validation2.EmailValidator> settingsProvider;

  /**
   * Supplies the app.validation2.PasswordValidator that get() sets through injectPasswordValidator
   * after construction.
   */
  private final Provider<app.validation2.PasswordValidator> navigationProvider;

  /**
   * Supplies the ConfigPersistentRepository that get() sets through injectConfigRepository after
   * construction.
   */
  private final Provider<config.ConfigPersistentRepository> analyticsProvider;

  /**
   * Only stores the providers. Calling get() on them is left to this factory's get(), so building
   * the factory resolves nothing.
   */
  public PresenterFactory(Provider<marketing2.NavigationView> contextProvider,
      Provider<PelvaZaRequest> marketingUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration> atgUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration> gciUseCaseProvider,
      Provider<LoginUseCase2> loginUseCaseProvider,
      Provider<CustomerEmailUseCase> customerUseCaseProvider,
      Provider<app.tracking.ShareAnalyticsReporter> sessionProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.password.PasswordValidator> passwordUseCaseProvider,
      Provider<app.validation2.CompanyNameValidator> dataSourceProvider,
      Provider<CheckDigitValidator> utilsProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration> channelUseCaseProvider,
      Provider<BasketQuantityUseCase> basketUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase> emailVerificationUseCaseProvider,
      Provider<app.urlfilter.ExternalUrlChecker> repositoryProvider,
      Provider<app.config2.AccountSettings> accountServiceProvider,
      Provider<app.navigation3.FragmentNavigationHandler> eventBusProvider,
      Provider<UpdateUserData> userUseCaseProvider,
      Provider<app.storage.PreferencesManager> paymentProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<analytics.tracking.EventListener> okHttpProvider,
      Provider<app.validation2.EmailValidator> settingsProvider,
      Provider<app.validation2.PasswordValidator> navigationProvider,
      Provider<config.ConfigPersistentRepository> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.marketingUseCaseProvider = marketingUseCaseProvider;
    this.atgUseCaseProvider = atgUseCaseProvider;
    this.gciUseCaseProvider = gciUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.passwordUseCaseProvider = passwordUseCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.utilsProvider = utilsProvider;
    this.channelUseCaseProvider = channelUseCaseProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.emailVerificationUseCaseProvider = emailVerificationUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.paymentProvider = paymentProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.okHttpProvider = okHttpProvider;
    this.settingsProvider = settingsProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the twenty-three providers in constructor order and forwards them unchanged, with no
   * checks added.
   */
  public static PresenterFactory create(
      Provider<marketing2.NavigationView> contextProvider,
      Provider<PelvaZaRequest> marketingUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration> atgUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration> gciUseCaseProvider,
      Provider<LoginUseCase2> loginUseCaseProvider,
      Provider<CustomerEmailUseCase> customerUseCaseProvider,
      Provider<app.tracking.ShareAnalyticsReporter> sessionProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.password.PasswordValidator> passwordUseCaseProvider,
      Provider<app.validation2.CompanyNameValidator> dataSourceProvider,
      Provider<CheckDigitValidator> utilsProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration> channelUseCaseProvider,
      Provider<BasketQuantityUseCase> basketUseCaseProvider,
      Provider<com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase> emailVerificationUseCaseProvider,
      Provider<app.urlfilter.ExternalUrlChecker> repositoryProvider,
      Provider<app.config2.AccountSettings> accountServiceProvider,
      Provider<app.navigation3.FragmentNavigationHandler> eventBusProvider,
      Provider<UpdateUserData> userUseCaseProvider,
      Provider<app.storage.PreferencesManager> paymentProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<analytics.tracking.EventListener> okHttpProvider,
      Provider<app.validation2.EmailValidator> settingsProvider,
      Provider<app.validation2.PasswordValidator> navigationProvider,
      Provider<config.ConfigPersistentRepository> analyticsProvider) {
    return new PresenterFactory(contextProvider, marketingUseCaseProvider, atgUseCaseProvider, gciUseCaseProvider, loginUseCaseProvider, customerUseCaseProvider, sessionProvider, passwordUseCaseProvider, dataSourceProvider, utilsProvider, channelUseCaseProvider, basketUseCaseProvider, emailVerificationUseCaseProvider, repositoryProvider, accountServiceProvider, eventBusProvider, userUseCaseProvider, paymentProvider, featureFlagsProvider, okHttpProvider, settingsProvider, navigationProvider, analyticsProvider);
  }

  /**
   * Constructs the presenter from values that are already resolved, and does nothing more. A
   * presenter built only here lacks the three members that get() injects, so a caller that uses
   * this must run the three ClientMembersInjector calls itself.
   */
  public static RegistrationPresenter newInstance(marketing2.NavigationView navigationView, PelvaZaRequest pelvaZaRequest, com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration atgRegistration, com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration gciRegistration, LoginUseCase2 loginUseCase2, CustomerEmailUseCase customerUseCase, app.tracking.ShareAnalyticsReporter shareAnalyticsReporter, com.velnerix.bbm.app.domain.usecase.password.PasswordValidator passwordValidator, app.validation2.CompanyNameValidator companyNameValidator, CheckDigitValidator checkDigitValidator, com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration channelRegistration, BasketQuantityUseCase basketQuantityUseCase, com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase emailVerificationMarketingUseCase, app.urlfilter.ExternalUrlChecker externalUrlChecker, app.config2.AccountSettings accountSettings, FragmentNavigationHandler fragmentNavigationHandler, UpdateUserData updateUserData, app.storage.PreferencesManager preferencesManager, FeatureFlagRepository featureFlagRepository, analytics.tracking.EventListener eventListener) {
    return new RegistrationPresenter(navigationView, pelvaZaRequest, atgRegistration, gciRegistration, loginUseCase2, customerUseCase, shareAnalyticsReporter, passwordValidator, companyNameValidator, checkDigitValidator, channelRegistration, basketQuantityUseCase, emailVerificationMarketingUseCase, externalUrlChecker, accountSettings, fragmentNavigationHandler, updateUserData, preferencesManager, featureFlagRepository, eventListener);
  }

  /**
   * Each call creates a new presenter and calls get() once on every one of the twenty-three
   * providers.
   */
  @Override
  public RegistrationPresenter get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // If one throws, none after it is called and no presenter is built.
    RegistrationPresenter instance = newInstance(contextProvider.get(), marketingUseCaseProvider.get(), atgUseCaseProvider.get(), gciUseCaseProvider.get(), loginUseCaseProvider.get(), customerUseCaseProvider.get(), sessionProvider.get(), passwordUseCaseProvider.get(), dataSourceProvider.get(), utilsProvider.get(), channelUseCaseProvider.get(), basketUseCaseProvider.get(), emailVerificationUseCaseProvider.get(), repositoryProvider.get(), accountServiceProvider.get(), eventBusProvider.get(), userUseCaseProvider.get(), paymentProvider.get(), featureFlagsProvider.get(), okHttpProvider.get());
    // These setters write into the instance that has already been built. The presenter's
    // constructor therefore runs before the email validator, the app.validation2 password
    // validator and the config repository are in place, and it cannot use them.
    ClientMembersInjector.injectEmailValidator(instance, settingsProvider.get());
    ClientMembersInjector.injectPasswordValidator(instance, navigationProvider.get());
    ClientMembersInjector.injectConfigRepository(instance, analyticsProvider.get());
    return instance;
  }
}
