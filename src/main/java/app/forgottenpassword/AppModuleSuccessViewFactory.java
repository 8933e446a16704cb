/*
 * Dagger factory that yields a MainToolbarSet.ToolbarCallback2 by passing the
 * ResetPasswordSuccessFragment from its provider to
 * ForgottenPasswordSuccessModule.provideToolbarCallback. Every get() call fetches the fragment
 * again and routes through the static provideSuccessView.
 */
package app.forgottenpassword;

import bbm.browse.view.MainToolbarSet;
import bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleSuccessViewFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ForgottenPasswordSuccessModule module;

  /**
   * Raw Provider whose value get() casts to ResetPasswordSuccessFragment; any other type throws
   * ClassCastException.
   */
  private final Provider provider;

  public AppModuleSuccessViewFactory(ForgottenPasswordSuccessModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideSuccessView(module, (ResetPasswordSuccessFragment) provider.get());
  }

  public static AppModuleSuccessViewFactory create(ForgottenPasswordSuccessModule module, Provider provider) {
    return new AppModuleSuccessViewFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideSuccessView(ForgottenPasswordSuccessModule instance, ResetPasswordSuccessFragment parent) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarCallback(parent));
  }
}
