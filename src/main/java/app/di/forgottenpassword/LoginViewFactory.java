/*
 * Dagger factory that produces a MainToolbarSet from a ToolbarSetForwarder through
 * ForgottenPasswordModule.provideMainToolbarSetter. get() resolves the forwarder from its provider
 * on each call and passes it to the static provideView.
 */
package app.di.forgottenpassword;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<MainToolbarSet> {
  private final ForgottenPasswordModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public LoginViewFactory(ForgottenPasswordModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LoginViewFactory create(
      ForgottenPasswordModule module, Provider<ToolbarSetForwarder> provider) {
    return new LoginViewFactory(module, provider);
  }

  public static MainToolbarSet provideView(
      ForgottenPasswordModule module, ToolbarSetForwarder forwarder) {
    // This call throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(forwarder));
  }

  @Override
  public MainToolbarSet get() {
    return provideView(module, provider.get());
  }
}
