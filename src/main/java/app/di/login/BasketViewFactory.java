/*
 * Turns a ToolbarSetForwarder into the MainToolbarSet that
 * LoginFragmentModule.provideMainToolbarSetter returns. get() pulls the forwarder from the
 * provider at call time, while the static provideMainToolbarSetter takes one directly.
 */
package app.di.login;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketViewFactory implements Factory<MainToolbarSet> {
  private final LoginFragmentModule module;

  private final javax.inject.Provider<ToolbarSetForwarder> providerProvider;

  public BasketViewFactory(LoginFragmentModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet get() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarSetter(providerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static BasketViewFactory create(LoginFragmentModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    return new BasketViewFactory(module, provider);
  }

  public static MainToolbarSet provideMainToolbarSetter(LoginFragmentModule module,
      ToolbarSetForwarder forwarder) {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarSetter(forwarder));
  }
}
