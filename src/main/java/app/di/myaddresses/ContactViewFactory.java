/*
 * Supplies a FragmentNavigationHandler that MyAddressesModule.provideNavigationHandler builds from
 * a MyAddressesFragment. Each get fetches the fragment from the provider and delegates to the
 * static provideContactView with the stored module.
 */
package app.di.myaddresses;

import bbm.myaddresses.view.MyAddressesFragment;
import javax.inject.Provider;
import app.navigation3.FragmentNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactViewFactory implements Factory<FragmentNavigationHandler> {
  private final MyAddressesModule module;

  private final Provider<MyAddressesFragment> provider;

  /**
   * Only stores its arguments, so neither the module nor the provider is touched until get runs.
   */
  public ContactViewFactory(MyAddressesModule module, Provider<MyAddressesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideContactView(module, provider.get());
  }

  public static ContactViewFactory create(MyAddressesModule module,
      Provider<MyAddressesFragment> provider) {
    return new ContactViewFactory(module, provider);
  }

  public static FragmentNavigationHandler provideContactView(MyAddressesModule instance,
      MyAddressesFragment fragment) {
    // A null handler fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(fragment));
  }
}
