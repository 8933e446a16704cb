/*
 * Builds BasketListAdapter2 from nine dependencies, including the BasketListListener that receives
 * row events. A Factory instance keeps one provider per dependency, get resolves all of them and
 * passes them to the static createInstance, and create wraps providers into a new factory.
 */
package com.velnerix.bbm.basket.view.list;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.utils.IntentResolver;
import com.velnerix.bbm.app.utils.PriceFormatter;

import dagger.internal.Factory;

import app.config2.AccountSettings;

import app.state.CheckoutStateResolver;

import com.velnerix.bbm.app.net.image.ImageLoader;

import app.storage.PreferencesManager;

import app.navigation2.IntentFactory;

public final class BasketListPresenterFactory implements Factory<BasketListAdapter2> {
  /**
   * Supplies the BasketListListener, the interface nested in BasketListAdapter through which rows
   * report taps, quantity edits and removals.
   */
  private final Provider<BasketListAdapter.BasketListListener> listenerProvider;

  /**
   * Providers are held unresolved: nothing is fetched until get, and every get fetches again from
   * each provider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AccountSettings> accountSettingsProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  /**
   * CheckoutStateResolver and AccountSettings are also inputs of BasketPresenterFactory, so the
   * list and the presenter can read the same state when the bindings hand out shared instances.
   */
  private final Provider<CheckoutStateResolver> checkoutStateResolverProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public BasketListPresenterFactory(Provider<BasketListAdapter.BasketListListener> listenerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AccountSettings> accountSettingsProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<CheckoutStateResolver> checkoutStateResolverProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // Only stores references in parameter order; provider failures appear in get, not here.
    this.listenerProvider = listenerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.checkoutStateResolverProvider = checkoutStateResolverProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public BasketListAdapter2 get() {
    // Java evaluates arguments left to right, so the listener is resolved first and intentFactory
    // last. An exception from any provider stops the rest, and no adapter is built.
    return createInstance(listenerProvider.get(), imageLoaderProvider.get(), accountSettingsProvider.get(), priceFormatterProvider.get(), intentResolverProvider.get(), preferencesManagerProvider.get(), featureFlagRepositoryProvider.get(), checkoutStateResolverProvider.get(), intentFactoryProvider.get());
  }

  public static BasketListPresenterFactory create(Provider<BasketListAdapter.BasketListListener> listenerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AccountSettings> accountSettingsProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<CheckoutStateResolver> checkoutStateResolverProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // Static entry point, equal to calling the constructor with the same nine providers.
    return new BasketListPresenterFactory(listenerProvider, imageLoaderProvider, accountSettingsProvider, priceFormatterProvider, intentResolverProvider, preferencesManagerProvider, featureFlagRepositoryProvider, checkoutStateResolverProvider, intentFactoryProvider);
  }

  public static BasketListAdapter2 createInstance(BasketListAdapter.BasketListListener listener,
      ImageLoader imageLoader, AccountSettings accountSettings, PriceFormatter priceFormatter,
      IntentResolver intentResolver, PreferencesManager preferencesManager,
      FeatureFlagRepository featureFlagRepository, CheckoutStateResolver checkoutStateResolver,
      IntentFactory intentFactory) {
    // Forwards the nine values unchanged and in order to BasketListAdapter2's constructor, so any
    // new dependency must also be added to the constructor, get and create.
    return new BasketListAdapter2(listener, imageLoader, accountSettings, priceFormatter, intentResolver, preferencesManager, featureFlagRepository, checkoutStateResolver, intentFactory);
  }
}
