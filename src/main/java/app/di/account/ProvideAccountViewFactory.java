/*
 * Supplies an AppCompat AlertDialog.Builder for the ClubCardFragment2 screen by calling
 * AccountFragmentModule.provideDialogBuilder with the fragment.
 */
package app.di.account;

import app.account.view.ClubCardFragment2;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountViewFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
  private final AccountFragmentModule module;

  private final Provider<ClubCardFragment2> fragmentProvider;

  public ProvideAccountViewFactory(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * A builder is requested from the module on every get(), so two injections share one builder
   * only if the module method returns the same object.
   */
  @Override
  public androidx.appcompat.app.AlertDialog.Builder get() {
    return provideAccountView(module, fragmentProvider.get());
  }

  public static ProvideAccountViewFactory create(AccountFragmentModule module,
      Provider<ClubCardFragment2> fragmentProvider) {
    return new ProvideAccountViewFactory(module, fragmentProvider);
  }

  /**
   * A null builder from the module becomes a NullPointerException here.
   */
  public static androidx.appcompat.app.AlertDialog.Builder provideAccountView(AccountFragmentModule instance,
      ClubCardFragment2 fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogBuilder(fragment));
  }
}
