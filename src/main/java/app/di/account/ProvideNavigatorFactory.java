/*
 * Supplies a FeatureLoginView by passing an AccountPresenter to
 * AccountFragmentModule.provideAccountPresenter.
 */
package app.di.account;

import app.account.AccountPresenter;
import app.feature.login.FeatureLoginView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<FeatureLoginView> {
  private final AccountFragmentModule module;

  private final Provider<AccountPresenter> presenterProvider;

  public ProvideNavigatorFactory(AccountFragmentModule module,
      Provider<AccountPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Requests the presenter and calls the module on every get(), and caches nothing here.
   */
  @Override
  public FeatureLoginView get() {
    return provideNavigator(module, presenterProvider.get());
  }

  public static ProvideNavigatorFactory create(AccountFragmentModule module,
      Provider<AccountPresenter> presenterProvider) {
    return new ProvideNavigatorFactory(module, presenterProvider);
  }

  /**
   * A null from provideAccountPresenter makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static FeatureLoginView provideNavigator(AccountFragmentModule instance,
      AccountPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPresenter(presenter));
  }
}
