/*
 * Supplies ResetPasswordView by fetching a ResetPasswordPasscodePresenter and passing it to the
 * module's bindPresenter; the value handed out is the object that method returns.
 */
package app.di.entercode;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.forgottenpassword.ResetPasswordView;
import app.forgottenpassword.di2.ResetPasswordPasscodePresenter;

public final class ModelFactory implements Factory<ResetPasswordView> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ResetPasswordPasscodePresenter> provider;

  public ModelFactory(
      ForgottenPasswordEnterCodeModule module,
      Provider<ResetPasswordPasscodePresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call fetches a presenter from the provider again; whether that instance is shared depends
   * on the provider passed in.
   */
  @Override
  public ResetPasswordView get() {
    return provideModel(module, provider.get());
  }

  public static ModelFactory create(
      ForgottenPasswordEnterCodeModule module,
      Provider<ResetPasswordPasscodePresenter> provider) {
    return new ModelFactory(module, provider);
  }

  public static ResetPasswordView provideModel(
      ForgottenPasswordEnterCodeModule instance, ResetPasswordPasscodePresenter presenter) {
    // A null from bindPresenter fails here with NullPointerException rather than reaching the
    // screen.
    return Preconditions.checkNotNullFromProvides(
        instance.bindPresenter(presenter));
  }
}
