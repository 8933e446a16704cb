/*
 * Dagger factory supplying a MainToolbarSet.ToolbarCallback2 by passing the scanner fragment from
 * its provider to FragmentModule.provideMainToolbarCallback. The static provideBrowseListener does
 * the work, so both get() and direct callers share it.
 */
package app.scanner.di;

import bbm.browse.view.MainToolbarSet;
import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseModuleListenerFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public BrowseModuleListenerFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static BrowseModuleListenerFactory create(final FragmentModule module,
                                                   final javax.inject.Provider provider) {
    return new BrowseModuleListenerFactory(module, provider);
  }
  
  public static MainToolbarSet.ToolbarCallback2 provideBrowseListener(final FragmentModule module,
                                                                      final FendeMexBarcodeScannerFragment scan) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return (MainToolbarSet.ToolbarCallback2) Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(scan));
  }
  
  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // The provider must yield a FendeMexBarcodeScannerFragment, or the cast throws
    // ClassCastException.
    return BrowseModuleListenerFactory.provideBrowseListener(this.module, (FendeMexBarcodeScannerFragment) this.provider.get());
  }
}
