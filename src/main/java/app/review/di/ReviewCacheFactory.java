/*
 * Exposes a ProductReviewRepositoryImpl as the ProductReviewRepository type by passing it through
 * ReviewModule.provideReviewDataSource. Every get() takes a new value from the provider and calls
 * the module again, with nothing kept between calls.
 */
package app.review.di;

import com.velnerix.bbm.app.repository.ProductReviewRepository;
import com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewCacheFactory implements Factory<ProductReviewRepository> {
  private final ReviewModule module;

  private final Provider<ProductReviewRepositoryImpl> provider;

  public ReviewCacheFactory(ReviewModule module,
      Provider<ProductReviewRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProductReviewRepository get() {
    return provideReviewCache(module, provider.get());
  }

  public static ReviewCacheFactory create(ReviewModule module,
      Provider<ProductReviewRepositoryImpl> provider) {
    return new ReviewCacheFactory(module, provider);
  }

  /**
   * Usable without a factory instance, given the module and the implementation. A null from
   * provideReviewDataSource throws a NullPointerException through Preconditions.
   */
  public static ProductReviewRepository provideReviewCache(ReviewModule instance,
      ProductReviewRepositoryImpl productReviewRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewDataSource(productReviewRepositoryImpl));
  }
}
