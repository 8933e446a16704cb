/*
 * Supplies an AppCompat AlertDialog.Builder that MyAddressesModule.provideAlertDialogBuilder
 * creates from a MyAddressesFragment. get reads the fragment provider on every call and delegates
 * to the static provideToolbarPresenter, so whether calls share a builder depends on the module.
 */
package app.di.myaddresses;

import bbm.myaddresses.view.MyAddressesFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarPresenterFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
  private final MyAddressesModule module;

  private final Provider<MyAddressesFragment> provider;

  public ToolbarPresenterFactory(MyAddressesModule module, Provider<MyAddressesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public androidx.appcompat.app.AlertDialog.Builder get() {
    return provideToolbarPresenter(module, provider.get());
  }

  public static ToolbarPresenterFactory create(MyAddressesModule module,
      Provider<MyAddressesFragment> provider) {
    return new ToolbarPresenterFactory(module, provider);
  }

  public static androidx.appcompat.app.AlertDialog.Builder provideToolbarPresenter(MyAddressesModule instance,
      MyAddressesFragment fragment) {
    // A null builder from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDialogBuilder(fragment));
  }
}
