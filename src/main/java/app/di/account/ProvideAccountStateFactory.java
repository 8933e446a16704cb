/*
 * Supplies a FeatureAccountView by handing the ClubCardFragment2 from its provider to
 * AccountFragmentModule.provideAccountView.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import app.feature.login.FeatureAccountView;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountStateFactory implements Factory<FeatureAccountView> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideAccountStateFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is resolved at each get() rather than at construction, and a fresh module call
   * produces the result every time.
   */
  @Override
  public FeatureAccountView get() {
    return provideAccountState(module, fragmentProvider.get());
  }

  public static ProvideAccountStateFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideAccountStateFactory(module, fragmentProvider);
  }

  /**
   * A null from provideAccountView is rejected with a NullPointerException instead of entering the
   * graph.
   */
  public static FeatureAccountView provideAccountState(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountView(fragment));
  }
}
