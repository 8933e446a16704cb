/*
 * Supplies the StoreFinderView by passing the StoreFinderFragment from its provider to
 * FragmentModule.provideFragmentView; the static method serves a fragment already at hand. A null
 * from the module surfaces as an exception.
 */
package app.di5;

import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storefinder.StoreFinderView;

public final class ProvideMapControllerFactory implements Factory<StoreFinderView> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideMapControllerFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideMapControllerFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideMapControllerFactory(module, provider);
  }

  public static StoreFinderView provideMapController(FragmentModule module,
      StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentView(provider));
  }

  /**
   * Each call fetches the fragment and asks the module again, so nothing is cached here.
   */
  @Override
  public StoreFinderView get() {
    return provideMapController(module, provider.get());
  }
}
