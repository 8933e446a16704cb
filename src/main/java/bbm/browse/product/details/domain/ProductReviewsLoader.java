package bbm.browse.product.details.domain;

import com.velnerix.bbm.product.details.review.model.ProductReviewResult;

/**
 * Loads reviews for a product and reports the result through Callback. cancel stops a load that is
 * still outstanding.
 */
public interface ProductReviewsLoader {

  interface Callback {

    void onSuccess(ProductReviewResult productReviews);

    void onError();
  }

  void loadReviews(String productSku, String vendorSku, Callback callback);

  void cancel();

}
