/*
 * Dagger factory giving an AlertDialog.Builder built by FragmentModule.provideAlertDialogBuilder
 * from the ClubCardFragment2 its provider returns.
 */
package app.di4;

import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
  private final FragmentModule module;

  private final javax.inject.Provider dialogProvider;

  public DialogFactory(FragmentModule module,
      javax.inject.Provider viewProvider2) {
    this.module = module;
    this.dialogProvider = viewProvider2;
  }

  @Override
  public androidx.appcompat.app.AlertDialog.Builder get() {
    // dialogProvider must yield a ClubCardFragment2 or this cast throws ClassCastException; every
    // call invokes the module method again.
    return provideDialog(module, (ClubCardFragment2) dialogProvider.get());
  }

  public static DialogFactory create(FragmentModule module,
      javax.inject.Provider dialog) {
    return new DialogFactory(module, dialog);
  }

  public static androidx.appcompat.app.AlertDialog.Builder provideDialog(FragmentModule instance, ClubCardFragment2 view) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDialogBuilder(view));
  }
}
