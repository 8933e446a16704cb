/*
 * Dagger factory supplying MainToolbarSet from FragmentModule.provideMainToolbarSetter, fed a
 * ToolbarSetForwarder taken from its provider on each get() call.
 */
package app.scanner.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseModuleViewFactory implements Factory<MainToolbarSet> {
  private final FragmentModule module;
  
  private final javax.inject.Provider provider;
  
  public BrowseModuleViewFactory(final FragmentModule module, final javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static BrowseModuleViewFactory create(final FragmentModule module, final javax.inject.Provider provider) {
    return new BrowseModuleViewFactory(module, provider);
  }
  
  public static MainToolbarSet provideBrowseView(final FragmentModule module,
                                                 final ToolbarSetForwarder fragment) {
    // A null result from the module raises NullPointerException via checkNotNullFromProvides
    // instead of being returned.
    return (MainToolbarSet) Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(fragment));
  }
  
  @Override
  public MainToolbarSet get() {
    // Unlike the scanner-fragment factories, this provider must yield a ToolbarSetForwarder; any
    // other type fails the cast.
    return BrowseModuleViewFactory.provideBrowseView(this.module, (ToolbarSetForwarder) this.provider.get());
  }
}
