/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing the StoreFinderFragment from its provider
 * to FragmentModule.provideToolbarCallback; the static method does the same for a fragment already
 * at hand. A null from the module is raised as an exception, so callers never receive null.
 */
package app.di5;

import bbm.browse.view.MainToolbarSet;
import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewHolderFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideBrowseViewHolderFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBrowseViewHolderFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideBrowseViewHolderFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideBrowseViewHolder(FragmentModule module,
      StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideToolbarCallback(provider));
  }

  /**
   * Resolves the fragment and calls the module afresh on every call, keeping nothing between
   * calls.
   */
  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseViewHolder(module, provider.get());
  }
}
