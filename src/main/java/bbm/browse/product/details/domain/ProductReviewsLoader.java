package bbm.browse.product.details.domain;

import com.velnerix.bbm.product.details.review.model.ProductReviewResult;

/**
 * Loads reviews for a product and reports the result through Callback. cancel stops a load that is
 * still outstanding.
 */
public interface ProductReviewsLoader {

  interface Callback {

    default void onSuccess(ProductReviewResult productReviews) {
      onReviewsLoaded(productReviews);
    }

    /** The product page keeps its review block as it was when the load fails. */
    default void onError() {
    }

    void onReviewsLoaded(ProductReviewResult productReviewResult);
  }

  void loadReviews(String productSku, String vendorSku, Callback callback);

  void cancel();

}
