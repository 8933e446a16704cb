/*
 * Loads the reviews for one product at a time. Each load cancels the previous one, fetches reviews
 * through the repository, maps the response and reports success or failure to the callback.
 * loadReviews and cancel share the single subscription field.
 */
package bbm.browse.product.details.domain;

import com.velnerix.bbm.app.repository.ProductReviewRepository;
import com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;
import com.velnerix.bbm.product.details.review.model.ProductReviewsMapper;

import rx.Scheduler;
import rx.Subscription;

public class ProductReviewsLoaderImpl implements ProductReviewsLoader {

  private final ProductReviewRepository repository;
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;
  private final ProductReviewsMapper mapper;

  private Subscription subscription;

  ProductReviewsLoaderImpl(ProductReviewRepository productReviewRepository,
      Scheduler ioScheduler, Scheduler mainScheduler, ProductReviewsMapper mapper) {
    repository = productReviewRepository;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.mapper = mapper;
  }

  @Override
  public void loadReviews(String productSku, String vendorSku, ProductReviewsLoader.Callback callback) {
    // Unsubscribing first stops an earlier, slower request from reaching its callback after a
    // newer request has started.
    cancel();

    subscription =
        repository.fetchReviews(vendorSku)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map(r -> mapReviews(productSku, vendorSku, r))
            .subscribe(callback::onSuccess, throwable -> notifyError(callback, throwable));
  }

  @Override
  public void cancel() {
    // Returns early when nothing is pending, so cancelling twice, or before any load, does
    // nothing.
    if (subscription == null) return;
    subscription.unsubscribe();
    subscription = null;
  }

  /**
   * Parameters are matched by position: the first receives productSku and the second receives
   * vendorSku from loadReviews.
   */
  private ProductReviewResult mapReviews(String vendorSku, String channelGrouping,
      BazaarReviewsResponse response) {
    return mapper.map(vendorSku, channelGrouping, response);
  }

  private static void notifyError(ProductReviewsLoader.Callback callback, Throwable throwable) {
    // The throwable is dropped; the callback gets only onError, whose default does nothing.
    callback.onError();
  }
}
