/*
 * Creates FendeMexPresenter objects through Dagger's Factory interface. It keeps one
 * javax.inject.Provider for each presenter dependency and resolves none of them until get() runs.
 * The constructor and create() only capture the providers. get() takes one value from each
 * provider and hands all seven to newInstance(), which calls the presenter constructor directly.
 * newInstance() can also be called alone when the dependencies already exist.
 */
package app.di.factory6;

import javax.inject.Provider;

import dagger.internal.Factory;

import analytics.tracking.EventListener;

import app.navigation3.FragmentNavigationHandler;

import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount;
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase;

import fendemex.basket.FendeMexBasketMapper;

import scanandgobasket.BasketRepository;

import localstate.ScanAndGoLocalState;

/**
 * Each get() builds a new FendeMexPresenter from the seven providers.
 */
public final class FendeMexPresenterFactory implements Factory<FendeMexPresenter> {
  private final Provider<BasketRepository> repositoryProvider;

  /**
   * Supplies the FragmentNavigationHandler, which is the second presenter argument.
   */
  private final Provider<FragmentNavigationHandler> configProvider;

  private final Provider<ScanAndGoLocalState> sessionProvider;

  private final Provider<RemoveFromBasketUseCase> removeFromBasketProvider;

  private final Provider<ChangeProductCount> changeCountProvider;

  /**
   * Supplies the EventListener, which is the sixth presenter argument.
   */
  private final Provider<EventListener> storeProvider;

  /**
   * Supplies the FendeMexBasketMapper, which is the last presenter argument.
   */
  private final Provider<FendeMexBasketMapper> eventProvider;

  public FendeMexPresenterFactory(Provider<BasketRepository> repositoryProvider,
      Provider<FragmentNavigationHandler> configProvider,
      Provider<ScanAndGoLocalState> sessionProvider,
      Provider<RemoveFromBasketUseCase> removeFromBasketProvider,
      Provider<ChangeProductCount> changeCountProvider,
      Provider<EventListener> storeProvider, Provider<FendeMexBasketMapper> eventProvider) {
    // Only stores the providers, so no dependency is created or looked up until get() is called.
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.removeFromBasketProvider = removeFromBasketProvider;
    this.changeCountProvider = changeCountProvider;
    this.storeProvider = storeProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public FendeMexPresenter get() {
    // Asks each provider once per call, left to right in presenter-constructor order. Whether a
    // returned value is new or shared depends on that provider. An exception from any provider
    // stops the build before the presenter exists.
    return newInstance(repositoryProvider.get(), configProvider.get(), sessionProvider.get(), removeFromBasketProvider.get(), changeCountProvider.get(), storeProvider.get(), eventProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these providers.
   */
  public static FendeMexPresenterFactory create(
      Provider<BasketRepository> repositoryProvider,
      Provider<FragmentNavigationHandler> configProvider,
      Provider<ScanAndGoLocalState> sessionProvider,
      Provider<RemoveFromBasketUseCase> removeFromBasketProvider,
      Provider<ChangeProductCount> changeCountProvider,
      Provider<EventListener> storeProvider, Provider<FendeMexBasketMapper> eventProvider) {
    return new FendeMexPresenterFactory(repositoryProvider, configProvider, sessionProvider, removeFromBasketProvider, changeCountProvider, storeProvider, eventProvider);
  }

  /**
   * Builds without providers. Match arguments by type, not by name: config is the
   * FragmentNavigationHandler, store the EventListener and event the FendeMexBasketMapper. The
   * order must match the FendeMexPresenter constructor.
   */
  public static FendeMexPresenter newInstance(BasketRepository repository,
      FragmentNavigationHandler config, ScanAndGoLocalState session,
      RemoveFromBasketUseCase removeFromBasket, ChangeProductCount changeCount,
      EventListener store, FendeMexBasketMapper event) {
    return new FendeMexPresenter(repository, config, session, removeFromBasket, changeCount, store, event);
  }
}
