/*
 * Dagger factory that yields a FragmentNavigationHandler from
 * ForgottenPasswordSuccessModule.provideNavigationHandler, given the ResetPasswordSuccessFragment
 * its provider supplies. Each get() reads the provider once and delegates to the static
 * provideFeedPresenter; create() only wraps the two arguments.
 */
package app.forgottenpassword;

import bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation3.FragmentNavigationHandler;

public final class AppModuleFeedPresenterFactory implements Factory<FragmentNavigationHandler> {
  private final ForgottenPasswordSuccessModule module;

  private final Provider provider;

  public AppModuleFeedPresenterFactory(ForgottenPasswordSuccessModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    // The raw provider's value is cast, so it must be a ResetPasswordSuccessFragment or a
    // ClassCastException follows.
    return provideFeedPresenter(module, (ResetPasswordSuccessFragment) provider.get());
  }

  public static AppModuleFeedPresenterFactory create(ForgottenPasswordSuccessModule module, Provider provider) {
    return new AppModuleFeedPresenterFactory(module, provider);
  }

  public static FragmentNavigationHandler provideFeedPresenter(ForgottenPasswordSuccessModule instance, ResetPasswordSuccessFragment parent) {
    // checkNotNullFromProvides turns a null handler from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(parent));
  }
}
