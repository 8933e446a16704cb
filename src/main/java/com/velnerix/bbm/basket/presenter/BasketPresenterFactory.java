/*
 * Builds a BasketPresenter from eighteen dependencies. A Factory instance stores one provider per
 * dependency, and on get it draws a value from each and hands them to the static createInstance,
 * which calls the presenter's constructor. The static create wraps providers into a new factory.
 * The argument order is the same in the constructor, get, create and createInstance, and it must
 * stay matched with BasketPresenter's own constructor when a dependency is added, removed or
 * moved.
 */
package com.velnerix.bbm.basket.presenter;

import bbm.browse.view.ProgressView;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.basket.BasketRemovalCallback;
import com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback;
import com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.PromotionSelectionUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase;
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase;
import com.velnerix.bbm.basket.analytics.BasketAnalytics;
import com.velnerix.bbm.basket.mapper.BasketMapper;

import dagger.internal.Factory;

import app.config2.AccountSettings;

import basketui.BasketView;

import app.state.CheckoutStateResolver;
import app.state.DeliveryMessageProvider;

import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;

import app.connectivity.NetworkStatus;

import app.storage.PreferencesManager;

import app.navigation3.FragmentNavigationHandler;

public final class BasketPresenterFactory implements Factory<BasketPresenter> {
  /**
   * Providers are stored rather than resolved values, so building the factory does no work and
   * each get resolves every dependency again.
   */
  private final Provider<BasketView> viewProvider;

  private final Provider<SingleBasketUseCase> singleBasketUseCaseProvider;

  private final Provider<PromotionSelectionUseCase> promotionSelectionUseCaseProvider;

  private final Provider<BasketSelectionCallback> basketSelectionCallbackProvider;

  private final Provider<BasketStatusUseCase> basketStatusUseCaseProvider;

  private final Provider<BasketRemovalCallback> basketRemovalCallbackProvider;

  private final Provider<MultiSkuUseCase> multiSkuUseCaseProvider;

  /**
   * BasketAnalyticsFactory and BasketMapperFactory produce the types behind this provider and
   * basketMapperProvider, and dagger's Factory is itself a Provider, so those factories can be
   * passed straight in.
   */
  private final Provider<BasketAnalytics> basketAnalyticsProvider;

  private final Provider<ActionDispatcher> actionDispatcherProvider;

  /**
   * EventListener, PreferencesManager and AccountSettings are also inputs of BasketAnalytics, and
   * the latter two are inputs of BasketMapper, so the presenter reaches them both directly and
   * through those helpers.
   */
  private final Provider<EventListener> eventListenerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  private final Provider<ProgressView.ProgressCallback> progressCallbackProvider;

  private final Provider<FragmentNavigationHandler> fragmentNavigationHandlerProvider;

  /**
   * BasketListPresenterFactory also takes CheckoutStateResolver, so the basket presenter and the
   * list adapter can share one resolver when the binding hands out a single instance.
   */
  private final Provider<CheckoutStateResolver> checkoutStateResolverProvider;

  /**
   * The field is a provider of the DeliveryMessageProvider type, so its get yields that
   * DeliveryMessageProvider object itself.
   */
  private final Provider<DeliveryMessageProvider> deliveryMessageSourceProvider;

  /**
   * AccountSettings comes last here and last in every parameter list below, so a new dependency
   * must go in the same position in all four lists.
   */
  private final Provider<AccountSettings> accountSettingsProvider;

  /**
   * Only copies references and calls no provider, so failures in resolving a dependency appear at
   * get rather than at construction.
   */
  public BasketPresenterFactory(Provider<BasketView> viewProvider,
      Provider<SingleBasketUseCase> singleBasketUseCaseProvider,
      Provider<PromotionSelectionUseCase> promotionSelectionUseCaseProvider,
      Provider<BasketSelectionCallback> basketSelectionCallbackProvider,
      Provider<BasketStatusUseCase> basketStatusUseCaseProvider,
      Provider<BasketRemovalCallback> basketRemovalCallbackProvider,
      Provider<MultiSkuUseCase> multiSkuUseCaseProvider,
      Provider<BasketAnalytics> basketAnalyticsProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<EventListener> eventListenerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<ProgressView.ProgressCallback> progressCallbackProvider,
      Provider<FragmentNavigationHandler> fragmentNavigationHandlerProvider,
      Provider<CheckoutStateResolver> checkoutStateResolverProvider,
      Provider<DeliveryMessageProvider> deliveryMessageSourceProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    this.viewProvider = viewProvider;
    this.singleBasketUseCaseProvider = singleBasketUseCaseProvider;
    this.promotionSelectionUseCaseProvider = promotionSelectionUseCaseProvider;
    this.basketSelectionCallbackProvider = basketSelectionCallbackProvider;
    this.basketStatusUseCaseProvider = basketStatusUseCaseProvider;
    this.basketRemovalCallbackProvider = basketRemovalCallbackProvider;
    this.multiSkuUseCaseProvider = multiSkuUseCaseProvider;
    this.basketAnalyticsProvider = basketAnalyticsProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.progressCallbackProvider = progressCallbackProvider;
    this.fragmentNavigationHandlerProvider = fragmentNavigationHandlerProvider;
    this.checkoutStateResolverProvider = checkoutStateResolverProvider;
    this.deliveryMessageSourceProvider = deliveryMessageSourceProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public BasketPresenter get() {
    // Each call draws one value from all eighteen providers, left to right in declaration order as
    // Java evaluates arguments, and returns a new presenter. If any provider throws, the later
    // providers are not queried and no presenter is built.
    return createInstance(viewProvider.get(), singleBasketUseCaseProvider.get(), promotionSelectionUseCaseProvider.get(), basketSelectionCallbackProvider.get(), basketStatusUseCaseProvider.get(), basketRemovalCallbackProvider.get(), multiSkuUseCaseProvider.get(), basketAnalyticsProvider.get(), actionDispatcherProvider.get(), eventListenerProvider.get(), preferencesManagerProvider.get(), networkStatusProvider.get(), basketMapperProvider.get(), progressCallbackProvider.get(), fragmentNavigationHandlerProvider.get(), checkoutStateResolverProvider.get(), deliveryMessageSourceProvider.get(), accountSettingsProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order; it only
   * wraps them and resolves nothing.
   */
  public static BasketPresenterFactory create(Provider<BasketView> viewProvider,
      Provider<SingleBasketUseCase> singleBasketUseCaseProvider,
      Provider<PromotionSelectionUseCase> promotionSelectionUseCaseProvider,
      Provider<BasketSelectionCallback> basketSelectionCallbackProvider,
      Provider<BasketStatusUseCase> basketStatusUseCaseProvider,
      Provider<BasketRemovalCallback> basketRemovalCallbackProvider,
      Provider<MultiSkuUseCase> multiSkuUseCaseProvider,
      Provider<BasketAnalytics> basketAnalyticsProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<EventListener> eventListenerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<ProgressView.ProgressCallback> progressCallbackProvider,
      Provider<FragmentNavigationHandler> fragmentNavigationHandlerProvider,
      Provider<CheckoutStateResolver> checkoutStateResolverProvider,
      Provider<DeliveryMessageProvider> deliveryMessageSourceProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    // Delegates to the constructor, so both entry points give a factory with identical state.
    return new BasketPresenterFactory(viewProvider, singleBasketUseCaseProvider, promotionSelectionUseCaseProvider, basketSelectionCallbackProvider, basketStatusUseCaseProvider, basketRemovalCallbackProvider, multiSkuUseCaseProvider, basketAnalyticsProvider, actionDispatcherProvider, eventListenerProvider, preferencesManagerProvider, networkStatusProvider, basketMapperProvider, progressCallbackProvider, fragmentNavigationHandlerProvider, checkoutStateResolverProvider, deliveryMessageSourceProvider, accountSettingsProvider);
  }

  /**
   * Takes resolved values rather than providers and forwards all eighteen to BasketPresenter's
   * constructor in the same order, with no checks, so a null argument reaches the constructor as
   * is.
   */
  public static BasketPresenter createInstance(BasketView view, SingleBasketUseCase singleBasketUseCase,
      PromotionSelectionUseCase promotionSelectionUseCase,
      BasketSelectionCallback basketSelectionCallback, BasketStatusUseCase basketStatusUseCase,
      BasketRemovalCallback basketRemovalCallback, MultiSkuUseCase multiSkuUseCase, BasketAnalytics basketAnalytics, ActionDispatcher actionDispatcher, EventListener eventListener,
      PreferencesManager preferencesManager, NetworkStatus networkStatus, BasketMapper basketMapper,
      ProgressView.ProgressCallback progressCallback,
      FragmentNavigationHandler fragmentNavigationHandler,
      CheckoutStateResolver checkoutStateResolver,
      DeliveryMessageProvider deliveryMessageSource, AccountSettings accountSettings) {
    // The presenter receives the view instance itself, so whatever supplies BasketView decides
    // which screen the presenter talks to.
    return new BasketPresenter(view, singleBasketUseCase, promotionSelectionUseCase, basketSelectionCallback, basketStatusUseCase, basketRemovalCallback, multiSkuUseCase, basketAnalytics, actionDispatcher, eventListener, preferencesManager, networkStatus, basketMapper, progressCallback, fragmentNavigationHandler, checkoutStateResolver, deliveryMessageSource, accountSettings);
  }
}
