/*
 * Supplies a ToolbarView by passing the SearchToolbarView from its provider to
 * BrowseModule.provideBrowseAdapter. The factory stores only the module and the provider and
 * builds nothing until get is called.
 */
package app.browse.di;

import bbm.browse.view.SearchToolbarView;
import bbm.browse.view.ToolbarView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewModelFactory implements Factory<ToolbarView> {
  private final BrowseModule module;

  private final Provider<SearchToolbarView> viewArgsProvider;

  public ProvideBrowseViewModelFactory(BrowseModule module,
      Provider<SearchToolbarView> viewArgsProvider) {
    this.module = module;
    this.viewArgsProvider = viewArgsProvider;
  }

  @Override
  public ToolbarView get() {
    return provideBrowseViewModel(module, this.viewArgsProvider.get());
  }

  public static ProvideBrowseViewModelFactory create(BrowseModule module,
      Provider<SearchToolbarView> viewArgsProvider) {
    return new ProvideBrowseViewModelFactory(module, viewArgsProvider);
  }

  /**
   * This can also be called without a factory instance. A null from provideBrowseAdapter ends in
   * an exception from checkNotNullFromProvides.
   */
  public static ToolbarView provideBrowseViewModel(BrowseModule instance,
      SearchToolbarView searchToolbarView) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseAdapter(searchToolbarView));
  }
}
