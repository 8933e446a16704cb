/*
 * Supplies a StoreFinderTracker by resolving the StoreFinderFragment and an OpeningHoursFormatter
 * and handing both to FragmentModule.provideStoreDetailsPresenter. The static method accepts both
 * already resolved, and a null from the module throws.
 */
package app.di5;

import bbm.storefinder.view.StoreFinderFragment;

import com.velnerix.bbm.app.utils.OpeningHoursFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storelist.StoreFinderTracker;

public final class ProvideStoreMapPresenterFactory implements Factory<StoreFinderTracker> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  /**
   * Resolved at get() time like the fragment, so each tracker gets whatever formatter the provider
   * yields then.
   */
  private final javax.inject.Provider<OpeningHoursFormatter> utilsProvider;

  public ProvideStoreMapPresenterFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider,
      javax.inject.Provider<OpeningHoursFormatter> utilsProvider) {
    this.module = module;
    this.provider = provider;
    this.utilsProvider = utilsProvider;
  }

  public static ProvideStoreMapPresenterFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider,
      javax.inject.Provider<OpeningHoursFormatter> utilsProvider) {
    return new ProvideStoreMapPresenterFactory(module, provider, utilsProvider);
  }

  public static StoreFinderTracker provideStoreMapPresenter(FragmentModule module,
      StoreFinderFragment provider, OpeningHoursFormatter utilsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreDetailsPresenter(provider, utilsProvider));
  }

  /**
   * The fragment is fetched before the formatter; if fetching the fragment throws, the formatter
   * provider is never called.
   */
  @Override
  public StoreFinderTracker get() {
    return provideStoreMapPresenter(module, provider.get(), utilsProvider.get());
  }
}
