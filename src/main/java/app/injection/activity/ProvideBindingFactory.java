/*
 * Dagger factory that exposes a ViewPresenter as a BaseActivityInjector. Each get() fetches the
 * presenter from the provider and passes it to the module's providePresenter.
 */
package app.injection.activity;

import app.presenter.ViewPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBindingFactory implements Factory<BaseActivityInjector> {
  private final VideoPresenterModule module;

  private final Provider provider;

  public ProvideBindingFactory(VideoPresenterModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBindingFactory create(VideoPresenterModule module, Provider provider) {
    return new ProvideBindingFactory(module, provider);
  }

  public static BaseActivityInjector provideBinding(VideoPresenterModule module, ViewPresenter presenter) {
    // A null from providePresenter throws here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }

  @Override
  public BaseActivityInjector get() {
    // The cast relies on the provider yielding a ViewPresenter.
    return provideBinding(this.module, (ViewPresenter)this.provider.get());
  }
}
