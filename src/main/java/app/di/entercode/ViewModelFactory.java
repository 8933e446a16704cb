/*
 * Supplies MainToolbarSet.ToolbarCallback2 by handing the ResetPasswordCodeFragment from the
 * provider to the module's provideMainToolbarCallback, with the same non-null check as the other
 * entry-code factories.
 */
package app.di.entercode;

import bbm.browse.view.MainToolbarSet;
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordCodeFragment> provider;

  public ViewModelFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // Nothing is cached here; every call goes back to the provider and then to the module method.
    return provideViewModel(module, provider.get());
  }

  public static ViewModelFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    return new ViewModelFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideViewModel(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordCodeFragment callback) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainToolbarCallback(callback));
  }
}
