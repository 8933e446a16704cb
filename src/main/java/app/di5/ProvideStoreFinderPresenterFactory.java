/*
 * Supplies an OpeningHoursFormatter by resolving three inputs, the StoreFinderFragment,
 * AccountSettings and a Locale, and passing them in that order to
 * FragmentModule.provideOpeningTimesFormatter. The static method takes the three already resolved,
 * and a null module result throws instead of being returned.
 */
package app.di5;

import bbm.storefinder.view.StoreFinderFragment;

import com.velnerix.bbm.app.utils.OpeningHoursFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.config2.AccountSettings;

public final class ProvideStoreFinderPresenterFactory implements Factory<OpeningHoursFormatter> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  /**
   * Resolved only inside get(), like the other providers, so the settings and Locale used are
   * whatever the providers yield when get() runs, not when the factory was built.
   */
  private final javax.inject.Provider<AccountSettings> localeProvider;

  private final javax.inject.Provider<Locale> dataProvider;

  public ProvideStoreFinderPresenterFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider,
      javax.inject.Provider<AccountSettings> localeProvider, javax.inject.Provider<Locale> dataProvider) {
    this.module = module;
    this.provider = provider;
    this.localeProvider = localeProvider;
    this.dataProvider = dataProvider;
  }

  public static ProvideStoreFinderPresenterFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider,
      javax.inject.Provider<AccountSettings> localeProvider, javax.inject.Provider<Locale> dataProvider) {
    return new ProvideStoreFinderPresenterFactory(module, provider, localeProvider, dataProvider);
  }

  public static OpeningHoursFormatter provideStoreFinderPresenter(FragmentModule module,
      StoreFinderFragment provider, AccountSettings localeProvider, Locale dataProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideOpeningTimesFormatter(provider, localeProvider, dataProvider));
  }

  /**
   * Providers are called left to right; if one throws, the rest are skipped and the module is
   * never called.
   */
  @Override
  public OpeningHoursFormatter get() {
    return provideStoreFinderPresenter(module, provider.get(), localeProvider.get(), dataProvider.get());
  }
}
