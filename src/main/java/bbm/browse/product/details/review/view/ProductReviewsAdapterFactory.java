/*
 * Dagger factory that wraps the ReviewsAdapter from its provider in a new
 * ProductReviewsAdapterImpl on every get. The adapter is requested only when createAdapter runs.
 */
package bbm.browse.product.details.review.view;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReviewsAdapterFactory implements Factory<ProductReviewsAdapterImpl> {
  private final Provider<ReviewsAdapter> adapterProvider;

  @Override
  public ProductReviewsAdapterImpl get() {
    return createAdapter();
  }

  public ProductReviewsAdapterFactory(Provider<ReviewsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public ProductReviewsAdapterImpl createAdapter() {
    return new ProductReviewsAdapterImpl(adapterProvider.get());
  }

  public static ProductReviewsAdapterFactory create(Provider<ReviewsAdapter> adapterProvider) {
    return new ProductReviewsAdapterFactory(adapterProvider);
  }
}
