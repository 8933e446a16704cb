/*
 * Assembles GuestLoginPresenter objects for Dagger from eight injected providers. The constructor
 * and create() only store the providers. get() resolves each once per call and hands them to
 * newInstance(), which invokes the presenter constructor, so each get() produces a separate
 * presenter. Code that already holds the dependencies can call newInstance() directly without any
 * providers.
 */
package app.checkout;

import bbm.checkout.web.analytics.OrderAnalyticsTracker;

import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase;
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;

import config.ConfigPersistentRepository;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

import app.storage.PreferencesManager;

public final class CheckoutPresenterFactory implements Factory<GuestLoginPresenter> {
  /**
   * Providers are kept rather than their objects, deferring resolution to get(); whether two
   * presenters share a dependency depends on how each provider is scoped.
   */
  private final javax.inject.Provider<FetchTokenDetailsUseCase> tokenUseCase;

  private final javax.inject.Provider<AuthUseCase> loginUseCase;

  private final javax.inject.Provider<PreferencesManager> sessionSource;

  private final javax.inject.Provider<OrderAnalyticsTracker> analytics;

  private final javax.inject.Provider<StoreSearchUseCase> storeUseCase;

  private final javax.inject.Provider<FragmentNavigationHandler> dataSource;

  private final javax.inject.Provider<ConfigPersistentRepository> checkoutSource;

  private final javax.inject.Provider<SurveyTriggerSdk> feedbackProvider;

  /**
   * Stores the providers without calling them, so a broken dependency shows up at the first get(),
   * not when the factory is made.
   */
  public CheckoutPresenterFactory(javax.inject.Provider<FetchTokenDetailsUseCase> tokenUseCase,
      javax.inject.Provider<AuthUseCase> loginUseCase, javax.inject.Provider<PreferencesManager> sessionSource,
      javax.inject.Provider<OrderAnalyticsTracker> analytics, javax.inject.Provider<StoreSearchUseCase> storeUseCase,
      javax.inject.Provider<FragmentNavigationHandler> dataSource,
      javax.inject.Provider<ConfigPersistentRepository> checkoutSource,
      javax.inject.Provider<SurveyTriggerSdk> feedbackProvider) {
    this.tokenUseCase = tokenUseCase;
    this.loginUseCase = loginUseCase;
    this.sessionSource = sessionSource;
    this.analytics = analytics;
    this.storeUseCase = storeUseCase;
    this.dataSource = dataSource;
    this.checkoutSource = checkoutSource;
    this.feedbackProvider = feedbackProvider;
  }

  /**
   * Equivalent to the constructor, for callers that prefer a static method.
   */
  public static CheckoutPresenterFactory create(javax.inject.Provider<FetchTokenDetailsUseCase> tokenUseCase,
      javax.inject.Provider<AuthUseCase> loginUseCase, javax.inject.Provider<PreferencesManager> sessionSource,
      javax.inject.Provider<OrderAnalyticsTracker> analytics, javax.inject.Provider<StoreSearchUseCase> storeUseCase,
      javax.inject.Provider<FragmentNavigationHandler> dataSource,
      javax.inject.Provider<ConfigPersistentRepository> checkoutSource,
      javax.inject.Provider<SurveyTriggerSdk> feedbackProvider) {
    return new CheckoutPresenterFactory(tokenUseCase, loginUseCase, sessionSource, analytics, storeUseCase, dataSource, checkoutSource, feedbackProvider);
  }

  /**
   * Passes its arguments unchanged and in order to the presenter constructor; this method checks
   * none of them for null.
   */
  public static GuestLoginPresenter newInstance(FetchTokenDetailsUseCase tokenUseCase,
      AuthUseCase loginUseCase, PreferencesManager sessionSource, OrderAnalyticsTracker analytics,
      StoreSearchUseCase storeUseCase, FragmentNavigationHandler dataSource,
      ConfigPersistentRepository checkoutSource, SurveyTriggerSdk feedbackProvider) {
    return new GuestLoginPresenter(tokenUseCase, loginUseCase, sessionSource, analytics, storeUseCase, dataSource, checkoutSource, feedbackProvider);
  }

  /**
   * Providers are called left to right in argument order; if one throws, later ones are skipped
   * and no presenter results.
   */
  @Override
  public GuestLoginPresenter get() {
    return newInstance(tokenUseCase.get(), loginUseCase.get(), sessionSource.get(), analytics.get(), storeUseCase.get(), dataSource.get(), checkoutSource.get(), feedbackProvider.get());
  }
}
