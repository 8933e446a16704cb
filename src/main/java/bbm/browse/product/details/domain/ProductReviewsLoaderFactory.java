/*
 * Dagger factory for ProductReviewsLoaderImpl. get() resolves the repository, two schedulers and
 * the mapper, and newInstance hands them to the loader's package-private constructor, which this
 * class can reach because it is in the same package.
 */
package bbm.browse.product.details.domain;

import com.velnerix.bbm.app.repository.ProductReviewRepository;
import com.velnerix.bbm.product.details.review.model.ProductReviewsMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import rx.Scheduler;

public final class ProductReviewsLoaderFactory implements Factory<ProductReviewsLoaderImpl> {
  
  private final Provider<ProductReviewRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, so only argument order tells them apart: the
   * first is used for subscribing and the second for delivering results.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ProductReviewsMapper> mapperProvider;

  public ProductReviewsLoaderFactory(Provider<ProductReviewRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ProductReviewsMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductReviewsLoaderImpl get() {
    // Each call builds a new loader, so loaders from separate get() calls keep separate
    // subscriptions.
    return newInstance(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), mapperProvider.get());
  }

  public static ProductReviewsLoaderFactory create(Provider<ProductReviewRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<ProductReviewsMapper> mapperProvider) {
    return new ProductReviewsLoaderFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, mapperProvider);
  }

  public static ProductReviewsLoaderImpl newInstance(ProductReviewRepository repository, Scheduler ioScheduler, Scheduler mainScheduler, ProductReviewsMapper mapper) {
    return new ProductReviewsLoaderImpl(repository, ioScheduler, mainScheduler, mapper);
  }
}
