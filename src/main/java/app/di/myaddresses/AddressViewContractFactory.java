/*
 * Resolves a MyAddressesFragment from its provider on every get and passes it, with the stored
 * MyAddressesModule, to the static provideAddressViewContract, which asks the module for the
 * toolbar callback.
 */
package app.di.myaddresses;

import bbm.browse.view.MainToolbarSet;
import bbm.myaddresses.view.MyAddressesFragment;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MainToolbarSet.ToolbarCallback2 that provideToolbarCallback derives from the
 * MyAddressesFragment.
 */
public final class AddressViewContractFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  /**
   * The module's provideToolbarCallback does the actual derivation, and the same module instance
   * serves every get call.
   */
  private final MyAddressesModule module;

  private final Provider<MyAddressesFragment> provider;

  public AddressViewContractFactory(MyAddressesModule module,
      Provider<MyAddressesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideAddressViewContract(module, provider.get());
  }

  public static AddressViewContractFactory create(MyAddressesModule module,
      Provider<MyAddressesFragment> provider) {
    return new AddressViewContractFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideAddressViewContract(MyAddressesModule instance,
      MyAddressesFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarCallback(fragment));
  }
}
