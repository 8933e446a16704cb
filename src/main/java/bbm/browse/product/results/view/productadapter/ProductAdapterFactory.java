/*
 * Builds a ProductResultsAdapter from seven dependencies: a click listener, an image loader, a
 * ClickListenerProvider, a ProductInfoAdapter, an EnergyLabelNavigator, a selection listener and
 * the account settings. The constructor, create and newInstance take them in that order. The
 * fields are declared alphabetically instead, so a new dependency must go into the same position
 * in the constructor, create, newInstance and the get call. get pulls one value from every
 * provider and passes them to newInstance, which hands them unchanged and in the same order to the
 * adapter's constructor, so each get returns a new adapter.
 */
package bbm.browse.product.results.view.productadapter;

import app.click.ClickListenerProvider;
import app.config2.AccountSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

import energylabel.EnergyLabelNavigator;

import com.velnerix.bbm.app.net.image.ImageLoader;

import product.info.ProductInfoAdapter;

public final class ProductAdapterFactory implements Factory<ProductResultsAdapter> {
  private final Provider<AccountSettings> accountSettingsProvider;

  /**
   * bucketsProvider supplies the ClickListenerProvider that reaches the adapter as its third
   * argument.
   */
  private final Provider<ClickListenerProvider> bucketsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * networkHelperProvider supplies the ProductInfoAdapter, which is the adapter's fourth argument.
   */
  private final Provider<ProductInfoAdapter> networkHelperProvider;

  private final Provider<ProductAdapter.ProductClickListener> productClickListenerProvider;

  /**
   * productTypeProvider supplies the EnergyLabelNavigator, which is the adapter's fifth argument.
   */
  private final Provider<EnergyLabelNavigator> productTypeProvider;

  private final Provider<ProductAdapter.ProductSelectionListener> selectionListenerProvider;

  public ProductAdapterFactory(Provider<ProductAdapter.ProductClickListener> productClickListenerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ClickListenerProvider> bucketsProvider,
      Provider<ProductInfoAdapter> networkHelperProvider,
      Provider<EnergyLabelNavigator> productTypeProvider,
      Provider<ProductAdapter.ProductSelectionListener> selectionListenerProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    this.productClickListenerProvider = productClickListenerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.bucketsProvider = bucketsProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.productTypeProvider = productTypeProvider;
    this.selectionListenerProvider = selectionListenerProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  public static ProductAdapterFactory create(
      Provider<ProductAdapter.ProductClickListener> productClickListenerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ClickListenerProvider> bucketsProvider,
      Provider<ProductInfoAdapter> networkHelperProvider,
      Provider<EnergyLabelNavigator> productTypeProvider,
      Provider<ProductAdapter.ProductSelectionListener> selectionListenerProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    return new ProductAdapterFactory(productClickListenerProvider, imageLoaderProvider, bucketsProvider, networkHelperProvider, productTypeProvider, selectionListenerProvider, accountSettingsProvider);
  }

  public static ProductResultsAdapter newInstance(ProductAdapter.ProductClickListener productClickListener,
      ImageLoader imageLoader, ClickListenerProvider bucketsList,
      ProductInfoAdapter networkHelper, EnergyLabelNavigator productType,
      ProductAdapter.ProductSelectionListener selectionListener, AccountSettings accountSettings) {
    return new ProductResultsAdapter(productClickListener, imageLoader, bucketsList, networkHelper, productType, selectionListener, accountSettings);
  }

  @Override
  public ProductResultsAdapter get() {
    return newInstance(productClickListenerProvider.get(), imageLoaderProvider.get(), bucketsProvider.get(), networkHelperProvider.get(), productTypeProvider.get(), selectionListenerProvider.get(), accountSettingsProvider.get());
  }
}
