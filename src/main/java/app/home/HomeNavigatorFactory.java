package app.home;

import homecontract.HomePresenter;
import homepresenter.DefaultHomePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeNavigatorFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<DefaultHomePresenter> presenterProvider;

  public HomeNavigatorFactory(HomeModule module,
      Provider<DefaultHomePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call fetches a presenter from the provider and runs the module method again.
    return provideHomeNavigator(module, presenterProvider.get());
  }

  public static HomeNavigatorFactory create(HomeModule module,
      Provider<DefaultHomePresenter> presenterProvider) {
    return new HomeNavigatorFactory(module, presenterProvider);
  }

  public static HomePresenter provideHomeNavigator(HomeModule instance,
      DefaultHomePresenter presenter) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomePresenter(presenter));
  }
}
