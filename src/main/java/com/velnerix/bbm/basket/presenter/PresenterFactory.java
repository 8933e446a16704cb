/*
 * Dagger factory for BasketPresenter, holding eleven providers: the basket view, a basket loader,
 * a promotion applier, add-to-basket and add-item use cases, an AddItemViaAtg use case, a session
 * store, a connectivity checker, a list item mapper, an IndexListener callback and a navigator.
 * Each get call resolves all eleven in field order and passes the results by position to a new
 * BasketPresenter. No presenter is cached here; any sharing comes from how each provider is
 * scoped.
 */
package com.velnerix.bbm.basket.presenter;

import javax.inject.Provider;

import bbm.browse.view.IndexListener;

import com.velnerix.bbm.app.domain.basket.AddItemUseCase;
import com.velnerix.bbm.app.domain.basket.AddItemViaAtgUseCase;
import com.velnerix.bbm.app.domain.basket.AddToBasketUseCase;
import com.velnerix.bbm.app.domain.basket.BasketLoader;
import com.velnerix.bbm.app.domain.basket.PromotionApplier;
import com.velnerix.bbm.app.net.connectivity.ConnectivityChecker;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.basket.BasketContract;
import com.velnerix.bbm.basket.mapper.BasketListItemsMapper;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<BasketPresenter> {
  /**
   * The field names do not say what each provider supplies; storeProvider, for example, supplies
   * the BasketView. When adding or moving a dependency, go by the declared types and keep the
   * fields, the constructor, createInstance and create in the same order.
   */
  private final Provider<BasketContract.BasketView> storeProvider;

  private final Provider<BasketLoader> addItemUseCaseProvider;

  private final Provider<PromotionApplier> removeItemUseCaseProvider;

  private final Provider<AddToBasketUseCase> updateQuantityUseCaseProvider;

  private final Provider<AddItemUseCase> getBasketUseCaseProvider;

  private final Provider<AddItemViaAtgUseCase> clearBasketUseCaseProvider;

  /**
   * BasketListItemsMapper also takes a SessionStore (see ProviderFactory), so the presenter and
   * its mapper share one session only if this provider is scoped that way.
   */
  private final Provider<SessionStore> schedulersProvider;

  private final Provider<ConnectivityChecker> apiProvider;

  private final Provider<BasketListItemsMapper> navigatorProvider;

  private final Provider<IndexListener.Callback> trackerProvider;

  private final Provider<Navigator> repositoryProvider;

  /**
   * Only stores the providers, so creating the factory builds none of the eleven dependencies.
   */
  public PresenterFactory(
      Provider<BasketContract.BasketView> storeProvider,
      Provider<BasketLoader> addItemUseCaseProvider,
      Provider<PromotionApplier> removeItemUseCaseProvider,
      Provider<AddToBasketUseCase> updateQuantityUseCaseProvider,
      Provider<AddItemUseCase> getBasketUseCaseProvider,
      Provider<AddItemViaAtgUseCase> clearBasketUseCaseProvider,
      Provider<SessionStore> schedulersProvider,
      Provider<ConnectivityChecker> apiProvider,
      Provider<BasketListItemsMapper> navigatorProvider,
      Provider<IndexListener.Callback> trackerProvider,
      Provider<Navigator> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.addItemUseCaseProvider = addItemUseCaseProvider;
    this.removeItemUseCaseProvider = removeItemUseCaseProvider;
    this.updateQuantityUseCaseProvider = updateQuantityUseCaseProvider;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.clearBasketUseCaseProvider = clearBasketUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BasketPresenter get() {
    return createInstance();
  }

  /**
   * The arguments are linked to constructor parameters only by position, so this sequence must
   * match the BasketPresenter signature exactly. If any provider throws, no presenter is built and
   * the values resolved before it are dropped.
   */
  public BasketPresenter createInstance() {
    return new BasketPresenter(
        storeProvider.get(),
        addItemUseCaseProvider.get(),
        removeItemUseCaseProvider.get(),
        updateQuantityUseCaseProvider.get(),
        getBasketUseCaseProvider.get(),
        clearBasketUseCaseProvider.get(),
        schedulersProvider.get(),
        apiProvider.get(),
        navigatorProvider.get(),
        trackerProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same eleven providers in the same order.
   */
  public static PresenterFactory create(
      Provider<BasketContract.BasketView> storeProvider,
      Provider<BasketLoader> addItemUseCaseProvider,
      Provider<PromotionApplier> removeItemUseCaseProvider,
      Provider<AddToBasketUseCase> updateQuantityUseCaseProvider,
      Provider<AddItemUseCase> getBasketUseCaseProvider,
      Provider<AddItemViaAtgUseCase> clearBasketUseCaseProvider,
      Provider<SessionStore> schedulersProvider,
      Provider<ConnectivityChecker> apiProvider,
      Provider<BasketListItemsMapper> navigatorProvider,
      Provider<IndexListener.Callback> trackerProvider,
      Provider<Navigator> repositoryProvider) {
    return new PresenterFactory(
        storeProvider,
        addItemUseCaseProvider,
        removeItemUseCaseProvider,
        updateQuantityUseCaseProvider,
        getBasketUseCaseProvider,
        clearBasketUseCaseProvider,
        schedulersProvider,
        apiProvider,
        navigatorProvider,
        trackerProvider,
        repositoryProvider);
  }
}
