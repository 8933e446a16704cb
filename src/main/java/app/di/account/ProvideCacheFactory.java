/*
 * Supplies a FormListener by passing a ContactNumberPresenter to
 * AddMobileNumberModule.provideAddMobileNumberPresenter.
 */
package app.di.account;

import app.account.presenter.ContactNumberPresenter;
import app.onboarding.view.FormListener;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory implements Factory<FormListener> {
  private final AddMobileNumberModule module;

  private final Provider<ContactNumberPresenter> presenterProvider;

  public ProvideCacheFactory(AddMobileNumberModule module,
      Provider<ContactNumberPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The presenter is obtained from its provider per call, and the module method runs again each
   * time.
   */
  @Override
  public FormListener get() {
    return provideCache(module, presenterProvider.get());
  }

  public static ProvideCacheFactory create(AddMobileNumberModule module,
      Provider<ContactNumberPresenter> presenterProvider) {
    return new ProvideCacheFactory(module, presenterProvider);
  }

  /**
   * A null FormListener from the module becomes a NullPointerException.
   */
  public static FormListener provideCache(AddMobileNumberModule instance,
      ContactNumberPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddMobileNumberPresenter(presenter));
  }
}
