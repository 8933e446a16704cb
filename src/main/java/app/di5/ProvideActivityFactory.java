/*
 * Supplies an Activity by passing the StoreFinderFragment from its provider to
 * FragmentModule.provideActivity, with the static method covering callers that already hold the
 * fragment. A null result from the module throws instead of being returned.
 */
package app.di5;

import android.app.Activity;

import bbm.storefinder.view.StoreFinderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvideActivityFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideActivityFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvideActivityFactory(module, provider);
  }

  public static Activity provideActivity(FragmentModule module, StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity(provider));
  }

  /**
   * Each call fetches the fragment again and asks the module anew; no value is cached.
   */
  @Override
  public Activity get() {
    return provideActivity(module, provider.get());
  }
}
