/*
 * Dagger factory supplying a ScanGoView by passing the scanner fragment from its provider to
 * FragmentModule.provideScanFragmentListener; the static provideScannerView does the call and null
 * check, and get() feeds it.
 */
package app.scanner.di;

import app.fendemex.view.ScanGoView;

import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerModuleViewFactory implements Factory<ScanGoView> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleViewFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleViewFactory create(final FragmentModule module,
                                                final javax.inject.Provider provider) {
    return new ScannerModuleViewFactory(module, provider);
  }
  
  public static ScanGoView provideScannerView(final FragmentModule module,
                                              final FendeMexBarcodeScannerFragment scan) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // cast only sees non-null values.
    return (ScanGoView) Preconditions.checkNotNullFromProvides(module.provideScanFragmentListener(scan));
  }
  
  @Override
  public ScanGoView get() {
    // A provider value that is not a FendeMexBarcodeScannerFragment throws ClassCastException.
    return ScannerModuleViewFactory.provideScannerView(this.module, (FendeMexBarcodeScannerFragment) this.provider.get());
  }
}
