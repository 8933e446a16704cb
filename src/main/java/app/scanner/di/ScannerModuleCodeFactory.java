package app.scanner.di;

import app.fendemex.presenter.FendeMexPresenter;
import app.fendemex.view.ProductRestrictionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that obtains a ProductRestrictionView from FragmentModule.provideScanPresenter.
 * Its input is a FendeMexPresenter, not the scanner fragment.
 */
public final class ScannerModuleCodeFactory implements Factory<ProductRestrictionView> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public ScannerModuleCodeFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ScannerModuleCodeFactory create(final FragmentModule module,
                                                final javax.inject.Provider provider) {
    return new ScannerModuleCodeFactory(module, provider);
  }
  
  public static ProductRestrictionView provideCodeRepository(final FragmentModule module,
                                                             final FendeMexPresenter scan) {
    // If the module returns null, this throws NullPointerException here.
    return (ProductRestrictionView) Preconditions.checkNotNullFromProvides(module.provideScanPresenter(scan));
  }
  
  @Override
  public ProductRestrictionView get() {
    // The provider must yield a FendeMexPresenter, or the cast throws ClassCastException.
    return ScannerModuleCodeFactory.provideCodeRepository(this.module, (FendeMexPresenter) this.provider.get());
  }
}
