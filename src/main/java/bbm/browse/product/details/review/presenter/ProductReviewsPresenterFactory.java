/*
 * Dagger factory that builds a ReviewPresenterImpl from one review-actions view and one
 * AppConfig2, each taken from its provider. get delegates to createPresenter, so every call
 * constructs a new presenter instead of returning a cached one.
 */
package bbm.browse.product.details.review.presenter;

import bbm.browse.product.details.review.ProductReviewContract;
import app.config2.AppConfig2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReviewsPresenterFactory implements Factory<ReviewPresenterImpl> {
  private final Provider<ProductReviewContract.ReviewActions> viewProvider;
  private final Provider<AppConfig2> repositoryProvider;

  @Override
  public ReviewPresenterImpl get() {
    return createPresenter();
  }

  public ProductReviewsPresenterFactory(Provider<ProductReviewContract.ReviewActions> viewProvider, Provider<AppConfig2> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers are queried here, at creation time, not in the constructor, so the factory can
   * exist before its dependencies are ready.
   */
  public ReviewPresenterImpl createPresenter() {
    return new ReviewPresenterImpl(viewProvider.get(), repositoryProvider.get());
  }

  public static ProductReviewsPresenterFactory create(Provider<ProductReviewContract.ReviewActions> viewProvider, Provider<AppConfig2> repositoryProvider) {
    return new ProductReviewsPresenterFactory(viewProvider, repositoryProvider);
  }
}
