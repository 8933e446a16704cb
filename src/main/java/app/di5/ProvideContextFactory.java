/*
 * Supplies a Context by passing the StoreFinderFragment from its provider to
 * FragmentModule.provideContext, with a static variant for an already resolved fragment. Should
 * the module return null, checkNotNullFromProvides throws instead.
 */
package app.di5;

import android.content.Context;

import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideContextFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideContextFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideContextFactory(module, provider);
  }

  public static Context provideContext(FragmentModule module, StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideContext(provider));
  }

  /**
   * Fetches the fragment on each call, so the returned Context follows whatever fragment the
   * provider yields at that moment.
   */
  @Override
  public Context get() {
    return provideContext(module, provider.get());
  }
}
