/*
 * Dagger factory supplying a ScanGoListView by handing the scanner fragment to
 * FragmentModule.provideScanView; get() fetches the fragment anew each call and delegates to the
 * static provideCamera.
 */
package app.scanner.di;

import app.fendemex.view.ScanGoListView;

import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerModuleCameraFactory implements Factory<ScanGoListView> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleCameraFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleCameraFactory create(final FragmentModule module,
                                                  final javax.inject.Provider provider) {
    return new ScannerModuleCameraFactory(module, provider);
  }
  
  public static ScanGoListView provideCamera(final FragmentModule module,
                                             final FendeMexBarcodeScannerFragment scan) {
    // The module's result is null-checked and cast to ScanGoListView; a null makes
    // checkNotNullFromProvides throw NullPointerException.
    return (ScanGoListView) Preconditions.checkNotNullFromProvides(module.provideScanView(scan));
  }
  
  @Override
  public ScanGoListView get() {
    // Requires the provider to return a FendeMexBarcodeScannerFragment; another type throws
    // ClassCastException.
    return ScannerModuleCameraFactory.provideCamera(this.module, (FendeMexBarcodeScannerFragment) this.provider.get());
  }
}
