/*
 * Supplies an OrderDetailsAdapter for dependency injection from five providers: a
 * ProductListAdapter.Listener, account settings, the feature flag repository, an image loader and
 * a date formatter. All five go straight into the constructor, and unlike the presenter factories
 * no member injection follows. create and the constructor only keep the providers; get() resolves
 * them and casts each one to its expected type.
 */
package productlist;

import app.config2.AccountSettings;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.utils.DateFormatter2;

import dagger.internal.Factory;

import com.velnerix.bbm.app.net.image.ImageLoader;

import javax.inject.Provider;

public final class ProductListAdapterFactory implements Factory {
  private final Provider listenerProvider;

  private final Provider accountSettingsProvider;

  private final Provider featureFlagRepositoryProvider;

  private final Provider imageLoaderProvider;

  private final Provider localizedDateFormatterProvider;

  public ProductListAdapterFactory(Provider listenerProvider,
      Provider accountSettingsProvider,
      Provider featureFlagRepositoryProvider, Provider imageLoaderProvider,
      Provider localizedDateFormatterProvider) {
    this.listenerProvider = listenerProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.localizedDateFormatterProvider = localizedDateFormatterProvider;
  }

  public static ProductListAdapterFactory create(Provider listenerProvider,
      Provider accountSettingsProvider,
      Provider featureFlagRepositoryProvider, Provider imageLoaderProvider,
      Provider localizedDateFormatterProvider) {
    return new ProductListAdapterFactory(listenerProvider, accountSettingsProvider, featureFlagRepositoryProvider, imageLoaderProvider, localizedDateFormatterProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies; it performs the same
   * construction that get() performs.
   */
  public static OrderDetailsAdapter createAdapter(ProductListAdapter.Listener listener,
      AccountSettings accountSettings, FeatureFlagRepository featureFlagRepository,
      ImageLoader imageLoader, DateFormatter2 dateFormatter) {
    return new OrderDetailsAdapter(listener, accountSettings, featureFlagRepository, imageLoader, dateFormatter);
  }

  /**
   * A new adapter is built on every call, so callers that need one shared adapter must keep the
   * returned instance.
   */
  @Override
  public OrderDetailsAdapter get() {
    return createAdapter((ProductListAdapter.Listener) listenerProvider.get(), (AccountSettings) accountSettingsProvider.get(), (FeatureFlagRepository) featureFlagRepositoryProvider.get(), (ImageLoader) imageLoaderProvider.get(), (DateFormatter2) localizedDateFormatterProvider.get());
  }
}
