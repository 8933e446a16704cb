/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing a SubmitNewPasswordFragment from the
 * provider to the module's provideMainToolbarCallback. Every get() repeats both the provider
 * lookup and the module call; create and the static method offer the same wiring.
 */
package app.di.providers;

import bbm.browse.view.MainToolbarSet;
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordPresenterProviderFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitNewPasswordFragment> provider;

  public SubmitPasswordPresenterProviderFactory(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // The fragment is fetched only here, so constructing the factory does not touch the provider.
    return provideSubmitPasswordViewModel(module, provider.get());
  }

  public static SubmitPasswordPresenterProviderFactory create(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    return new SubmitPasswordPresenterProviderFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideSubmitPasswordViewModel(ForgottenPasswordModule instance,
      SubmitNewPasswordFragment provider) {
    // checkNotNullFromProvides throws NullPointerException if provideMainToolbarCallback returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(provider));
  }
}
