/*
 * Supplies the MapsHelper.MapsListener by passing the StoreFinderFragment from its provider to
 * FragmentModule.provideMapsCallback; the static method does the same for a fragment already at
 * hand. A null from the module becomes an exception via checkNotNullFromProvides.
 */
package app.di5;

import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.cluster.MapsHelper;

public final class ProvideStoreFinderViewFactory implements Factory<MapsHelper.MapsListener> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideStoreFinderViewFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStoreFinderViewFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideStoreFinderViewFactory(module, provider);
  }

  public static MapsHelper.MapsListener provideStoreFinderView(FragmentModule module,
      StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideMapsCallback(provider));
  }

  /**
   * Resolves the fragment and calls the module on every call; no listener is cached.
   */
  @Override
  public MapsHelper.MapsListener get() {
    return provideStoreFinderView(module, provider.get());
  }
}
