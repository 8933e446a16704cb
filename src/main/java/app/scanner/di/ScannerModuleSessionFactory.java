/*
 * Dagger factory supplying AppConfig2 from FragmentModule.provideBarcodeFormats; it needs only the
 * module, no provider, and get() calls the module anew each time.
 */
package app.scanner.di;

import app.preview.AppConfig2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerModuleSessionFactory implements Factory<AppConfig2> {
  private final FragmentModule module;
  
  public ScannerModuleSessionFactory(final FragmentModule module) {
    this.module = module;
  }
  
  public static ScannerModuleSessionFactory create(final FragmentModule module) {
    return new ScannerModuleSessionFactory(module);
  }
  
  public static AppConfig2 provideSession(final FragmentModule module) {
    // A null from the module throws NullPointerException via checkNotNullFromProvides.
    return (AppConfig2) Preconditions.checkNotNullFromProvides(module.provideBarcodeFormats());
  }
  
  @Override
  public AppConfig2 get() {
    return ScannerModuleSessionFactory.provideSession(this.module);
  }
}
