/*
 * Supplies a SubmitPasswordViewContract by passing a SubmitNewPasswordFragment from the provider
 * to the module's provideSubmitPasswordView. Each get() asks the provider for the fragment and the
 * module for the result again; the static methods expose the same steps to other callers.
 */
package app.di.providers;

import submitpasswordcontract.SubmitPasswordViewContract;
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordNavigatorProviderFactory implements Factory<SubmitPasswordViewContract> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitNewPasswordFragment> provider;

  public SubmitPasswordNavigatorProviderFactory(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubmitPasswordViewContract get() {
    // The fragment is taken from the provider at call time, so it must be available whenever get()
    // runs.
    return provideSubmitPasswordNavigator(module, provider.get());
  }

  public static SubmitPasswordNavigatorProviderFactory create(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    return new SubmitPasswordNavigatorProviderFactory(module, provider);
  }

  public static SubmitPasswordViewContract provideSubmitPasswordNavigator(ForgottenPasswordModule instance,
      SubmitNewPasswordFragment provider) {
    // A null from provideSubmitPasswordView is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitPasswordView(provider));
  }
}
