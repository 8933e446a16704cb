/*
 * Dagger factory supplying the FragmentNavigationHandler that
 * FragmentModule.provideNavigationHandler builds from the scanner fragment; get() draws the
 * fragment from its provider each time and delegates to the static provideScanResult.
 */
package app.scanner.di;

import app.navigation3.FragmentNavigationHandler;

import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerModuleResultFactory implements Factory<FragmentNavigationHandler> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleResultFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleResultFactory create(final FragmentModule module,
                                                  final javax.inject.Provider provider) {
    return new ScannerModuleResultFactory(module, provider);
  }
  
  public static FragmentNavigationHandler provideScanResult(final FragmentModule module,
                                                            final FendeMexBarcodeScannerFragment fragment) {
    // Null from the module is rejected by checkNotNullFromProvides with NullPointerException
    // rather than returned.
    return (FragmentNavigationHandler) Preconditions.checkNotNullFromProvides(module.provideNavigationHandler(fragment));
  }
  
  @Override
  public FragmentNavigationHandler get() {
    // The cast needs the provider to yield a FendeMexBarcodeScannerFragment, else
    // ClassCastException.
    return ScannerModuleResultFactory.provideScanResult(this.module, (FendeMexBarcodeScannerFragment) this.provider.get());
  }
}
