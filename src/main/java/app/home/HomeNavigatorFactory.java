/*
 * Supplies a HomePresenterContract by fetching a concrete HomePresenter from its provider and
 * passing it to HomeModule.providePresenter.
 */
package app.home;

import app.home.contract.HomePresenterContract;
import app.home.presenter.HomePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeNavigatorFactory implements Factory<HomePresenterContract> {
  private final HomeModule module;

  // Supplies the concrete presenter; the module decides how it is exposed through
  // HomePresenterContract.
  private final Provider<HomePresenter> presenterProvider;

  public HomeNavigatorFactory(HomeModule module,
      Provider<HomePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomePresenterContract get() {
    return provideHomeNavigator(module, presenterProvider.get());
  }

  public static HomeNavigatorFactory create(HomeModule module,
      Provider<HomePresenter> presenterProvider) {
    return new HomeNavigatorFactory(module, presenterProvider);
  }

  public static HomePresenterContract provideHomeNavigator(HomeModule instance,
      HomePresenter presenter) {
    // A null from providePresenter raises a NullPointerException; any other value is returned as
    // given.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
