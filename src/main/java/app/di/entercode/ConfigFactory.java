/*
 * Supplies a FragmentNavigationHandler to the injector. Each get call pulls a
 * ResetPasswordCodeFragment from the provider and hands it to the module's
 * provideFragmentNavigationHandler, so the handler is whatever that module method returns for the
 * current fragment.
 */
package app.di.entercode;

import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation3.FragmentNavigationHandler;

public final class ConfigFactory implements Factory<FragmentNavigationHandler> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordCodeFragment> provider;

  public ConfigFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideConfig(module, provider.get());
  }

  public static ConfigFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ResetPasswordCodeFragment> provider) {
    return new ConfigFactory(module, provider);
  }

  public static FragmentNavigationHandler provideConfig(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordCodeFragment handler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get never receive a null handler.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFragmentNavigationHandler(handler));
  }
}
