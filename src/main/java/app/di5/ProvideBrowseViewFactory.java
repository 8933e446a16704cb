/*
 * Supplies a MainToolbarSet by giving the ToolbarSetForwarder from its provider to
 * FragmentModule.provideMainToolbarSetter; the static method serves callers holding a forwarder
 * already. checkNotNullFromProvides turns a null module result into an exception.
 */
package app.di5;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFactory implements Factory<MainToolbarSet> {
  private final FragmentModule module;

  private final javax.inject.Provider<ToolbarSetForwarder> provider;

  public ProvideBrowseViewFactory(FragmentModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBrowseViewFactory create(FragmentModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    return new ProvideBrowseViewFactory(module, provider);
  }

  public static MainToolbarSet provideBrowseView(FragmentModule module,
      ToolbarSetForwarder provider) {
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(provider));
  }

  /**
   * Nothing is cached: every call resolves the forwarder and invokes the module again.
   */
  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, provider.get());
  }
}
