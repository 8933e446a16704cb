/*
 * Supplies a FragmentNavigationHandler by handing a SubmitNewPasswordFragment from the provider to
 * the module's provideFragmentNavigationHandler. get() runs both steps anew on every call, and the
 * static methods do the same work for callers holding the module and fragment.
 */
package app.di.providers;

import app.navigation3.FragmentNavigationHandler;
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPasswordRouterProviderFactory implements Factory<FragmentNavigationHandler> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitNewPasswordFragment> provider;

  public SubmitPasswordRouterProviderFactory(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    // The provider decides whether repeated calls see the same fragment; this factory keeps no
    // result.
    return provideSubmitPasswordRouter(module, provider.get());
  }

  public static SubmitPasswordRouterProviderFactory create(ForgottenPasswordModule module, Provider<SubmitNewPasswordFragment> provider) {
    return new SubmitPasswordRouterProviderFactory(module, provider);
  }

  public static FragmentNavigationHandler provideSubmitPasswordRouter(ForgottenPasswordModule instance,
      SubmitNewPasswordFragment provider) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(provider));
  }
}
