/*
 * Dagger factory producing BarcodeScanning from an ActiveTransactionLoader. get() resolves the
 * loader through a raw provider, casts it, and passes it to
 * AppModule.provideGetActiveTransactionUseCase.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.ActiveTransactionLoader;
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScanningFactory implements Factory<BarcodeScanning> {
  private final AppModule module;

  // Untyped provider for the ActiveTransactionLoader; the cast in get() is the only type check.
  private final javax.inject.Provider providerProvider;

  public BarcodeScanningFactory(AppModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BarcodeScanning get() {
    return provideBarcodeScanning(module, (ActiveTransactionLoader) providerProvider.get());
  }

  public static BarcodeScanningFactory create(AppModule module,
      javax.inject.Provider providerProvider) {
    return new BarcodeScanningFactory(module, providerProvider);
  }

  // Callable without a factory instance; get() delegates here, and a null from the module makes
  // checkNotNullFromProvides throw NullPointerException.
  public static BarcodeScanning provideBarcodeScanning(AppModule instance,
      ActiveTransactionLoader activeTransactionLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetActiveTransactionUseCase(activeTransactionLoader));
  }
}
