/*
 * Creates a FragmentNavigationHandler for the address lookup fragment. It fetches the fragment
 * from its provider and passes it to AppModule.provideScanner.
 */
package addresslookup.di;

import app.addresslookup.view.AddressLookupFragment;
import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class ScannerFactory implements Factory<FragmentNavigationHandler> {
  private final AppModule module;

  private final Provider<AddressLookupFragment> fragmentProvider;

  public ScannerFactory(AppModule module, Provider<AddressLookupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    // Resolves the fragment on every call, then delegates to the static provideScanner so both
    // paths share one null check.
    return provideScanner(module, fragmentProvider.get());
  }

  public static ScannerFactory create(AppModule module,
      Provider<AddressLookupFragment> fragmentProvider) {
    return new ScannerFactory(module, fragmentProvider);
  }

  public static FragmentNavigationHandler provideScanner(AppModule instance,
      AddressLookupFragment fragment) {
    // A null handler from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScanner(fragment));
  }
}
