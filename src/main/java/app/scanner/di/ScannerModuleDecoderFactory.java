/*
 * Holds a FragmentModule and one provider; get() reads the provider once per call and routes the
 * value through the static provideDecoder, which direct callers can also use without a provider.
 */
package app.scanner.di;

import app.fendemex.presenter.FendeMexSearchPresenter;
import app.fendemex.view.BasketView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that obtains a BasketView from FragmentModule.provideBarcodeScanPresenterImpl.
 * Its input is a FendeMexSearchPresenter.
 */
public final class ScannerModuleDecoderFactory implements Factory<BasketView> {
  /**
   * Set once in the constructor and never replaced, so every BasketView comes from this same
   * module instance.
   */
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleDecoderFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleDecoderFactory create(final FragmentModule module,
                                                   final javax.inject.Provider provider) {
    return new ScannerModuleDecoderFactory(module, provider);
  }
  
  public static BasketView provideDecoder(final FragmentModule module,
                                          final FendeMexSearchPresenter scan) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
    // never receive null.
    return (BasketView) Preconditions.checkNotNullFromProvides(module.provideBarcodeScanPresenterImpl(scan));
  }
  
  @Override
  public BasketView get() {
    // The provider must yield a FendeMexSearchPresenter, or the cast throws ClassCastException.
    return ScannerModuleDecoderFactory.provideDecoder(this.module, (FendeMexSearchPresenter) this.provider.get());
  }
}
