/*
 * Supplies a MainToolbarSet by handing the ToolbarSetForwarder from its provider to
 * NavigationModule.provideMainToolbarSetter. Each get() repeats the provider call and the module
 * call, so nothing is reused between calls.
 */
package app.navigation.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowsePresenterFactory implements Factory<MainToolbarSet> {
  private final NavigationModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public BrowsePresenterFactory(NavigationModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowsePresenter(module, provider.get());
  }

  public static BrowsePresenterFactory create(NavigationModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new BrowsePresenterFactory(module, provider);
  }

  /**
   * Callable without a factory instance. A null from provideMainToolbarSetter throws a
   * NullPointerException through Preconditions rather than being returned.
   */
  public static MainToolbarSet provideBrowsePresenter(NavigationModule instance,
      ToolbarSetForwarder model) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(model));
  }
}
