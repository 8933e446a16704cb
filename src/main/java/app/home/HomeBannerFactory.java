/*
 * Produces a ContentScreen from the HomePresenterContract given by its provider.
 * HomeModule.provideLifecycleCallbacks produces the actual value.
 */
package app.home;

import app.home.contract.HomePresenterContract;

import app.presenter.contract.ContentScreen;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeBannerFactory implements Factory<ContentScreen> {
  private final HomeModule module;

  // Resolved on each get, so the presenter contract passed to the module is whatever the provider
  // currently yields.
  private final Provider<HomePresenterContract> presenterProvider;

  public HomeBannerFactory(HomeModule module,
      Provider<HomePresenterContract> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContentScreen get() {
    return provideHomeBanner(module, presenterProvider.get());
  }

  public static HomeBannerFactory create(HomeModule module,
      Provider<HomePresenterContract> presenterProvider) {
    return new HomeBannerFactory(module, presenterProvider);
  }

  public static ContentScreen provideHomeBanner(HomeModule instance,
      HomePresenterContract homePresenter) {
    // Rejects a null from provideLifecycleCallbacks with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleCallbacks(homePresenter));
  }
}
