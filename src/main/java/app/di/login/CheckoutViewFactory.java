/*
 * Supplies the MainToolbarSet.ToolbarCallback2 that LoginFragmentModule.provideMainToolbarCallback
 * builds from a CheckoutLoginFragment. get() fetches the fragment from the stored provider on
 * every call. The static provideMainToolbarCallback skips the provider and takes the fragment as
 * an argument.
 */
package app.di.login;

import bbm.browse.view.MainToolbarSet;
import bbm.checkout.login.view.CheckoutLoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutViewFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final LoginFragmentModule module;

  private final javax.inject.Provider<CheckoutLoginFragment> providerProvider;

  public CheckoutViewFactory(LoginFragmentModule module, javax.inject.Provider<CheckoutLoginFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarCallback(providerProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static CheckoutViewFactory create(LoginFragmentModule module,
      javax.inject.Provider<CheckoutLoginFragment> provider) {
    return new CheckoutViewFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideMainToolbarCallback(LoginFragmentModule module,
      CheckoutLoginFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarCallback(fragment));
  }
}
