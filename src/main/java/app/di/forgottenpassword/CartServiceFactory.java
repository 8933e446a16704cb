/*
 * Dagger factory that produces a FragmentNavigationHandler for a CreateNewPasswordFragment through
 * ForgottenPasswordModule.provideFragmentNavigationHandler. Each get() call resolves the fragment
 * from its provider and then calls the static provideCartService with the module.
 */
package app.di.forgottenpassword;

import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment;

import javax.inject.Provider;

import app.navigation3.FragmentNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartServiceFactory implements Factory<FragmentNavigationHandler> {
  private final ForgottenPasswordModule module;

  private final Provider<CreateNewPasswordFragment> provider;

  public CartServiceFactory(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CartServiceFactory create(
      ForgottenPasswordModule module, Provider<CreateNewPasswordFragment> provider) {
    return new CartServiceFactory(module, provider);
  }

  public static FragmentNavigationHandler provideCartService(
      ForgottenPasswordModule module, CreateNewPasswordFragment fragment) {
    // If the module returns null, this call throws an exception instead of letting null reach the
    // injected code.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(fragment));
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideCartService(module, provider.get());
  }
}
