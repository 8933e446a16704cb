/*
 * Dagger factory supplying a DetectionResultHandler by giving the scanner fragment from its
 * provider to FragmentModule.provideBarcodeScanPresenter, with a null check on the result; each
 * get() call repeats the lookup.
 */
package app.scanner.di;

import app.detection.DetectionResultHandler;

import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerModuleHandlerFactory implements Factory<DetectionResultHandler> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleHandlerFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleHandlerFactory create(final FragmentModule module,
                                                   final javax.inject.Provider provider) {
    return new ScannerModuleHandlerFactory(module, provider);
  }
  
  public static DetectionResultHandler provideScanHandler(final FragmentModule module,
                                                          final FendeMexBarcodeScannerFragment scan) {
    // The module result is cast to DetectionResultHandler after checkNotNullFromProvides, which
    // throws NullPointerException on null.
    return (DetectionResultHandler) Preconditions.checkNotNullFromProvides(module.provideBarcodeScanPresenter(scan));
  }
  
  @Override
  public DetectionResultHandler get() {
    // The provider must return a FendeMexBarcodeScannerFragment; any other type throws
    // ClassCastException here.
    return ScannerModuleHandlerFactory.provideScanHandler(this.module, (FendeMexBarcodeScannerFragment) this.provider.get());
  }
}
