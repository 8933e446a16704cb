/*
 * Dagger factory for FragmentNavigationHandler. get() takes the ChangePasswordFragment from the
 * provider and hands it to ChangePasswordModule.provideFragmentNavigationHandler. The result is
 * not cached, so each call runs the module again.
 */
package app.changepassword.di;

import app.navigation3.FragmentNavigationHandler;
import bbm.changepassword.view.ChangePasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactUseCaseFactory implements Factory<FragmentNavigationHandler> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider changePasswordFragmentProvider;

  public ContactUseCaseFactory(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    this.module = module;
    this.changePasswordFragmentProvider = changePasswordFragmentProvider;
  }

  public static ContactUseCaseFactory create(ChangePasswordModule module,
      javax.inject.Provider changePasswordFragmentProvider) {
    return new ContactUseCaseFactory(module, changePasswordFragmentProvider);
  }

  /**
   * Static so generated code can skip the factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static FragmentNavigationHandler provideContactUseCase(ChangePasswordModule module,
      ChangePasswordFragment changePasswordFragment) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(changePasswordFragment));
  }

  @Override
  public FragmentNavigationHandler get() {
    // The raw provider's value must be cast, so a wrongly typed binding throws ClassCastException
    // here.
    return provideContactUseCase(module, (ChangePasswordFragment) changePasswordFragmentProvider.get());
  }
}
