/*
 * Supplies an AlertDialog.Builder by handing the StoreFinderFragment from its provider to
 * FragmentModule.provideAlertDialogBuilder; the static method does the same for a fragment already
 * in hand. A null from the module is not passed on but raised as an exception by
 * checkNotNullFromProvides.
 */
package app.di5;

import androidx.appcompat.app.AlertDialog;

import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActionBarFactory implements Factory<AlertDialog.Builder> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideActionBarFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideActionBarFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideActionBarFactory(module, provider);
  }

  public static AlertDialog.Builder provideActionBar(FragmentModule module, StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertDialogBuilder(provider));
  }

  /**
   * Resolves the fragment and calls the module on every call, so nothing is cached here.
   */
  @Override
  public AlertDialog.Builder get() {
    return provideActionBar(module, provider.get());
  }
}
