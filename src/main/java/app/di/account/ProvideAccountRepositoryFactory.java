/*
 * Supplies a FragmentNavigationHandler by passing the current ClubCardFragment2 to
 * AccountFragmentModule.provideFragmentNavigationHandler.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import app.navigation3.FragmentNavigationHandler;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountRepositoryFactory implements Factory<FragmentNavigationHandler> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideAccountRepositoryFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Nothing is cached here. Every call fetches the fragment from the provider and invokes the
   * module method again, so reusing one instance needs a wrapper around this provider.
   */
  @Override
  public FragmentNavigationHandler get() {
    return provideAccountRepository(module, fragmentProvider.get());
  }

  public static ProvideAccountRepositoryFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideAccountRepositoryFactory(module, fragmentProvider);
  }

  /**
   * Static, so code that already holds a fragment can skip the Provider. If the module returns
   * null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static FragmentNavigationHandler provideAccountRepository(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(fragment));
  }
}
