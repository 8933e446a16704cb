/*
 * Contract for submitting a product review, reporting outcome and int progress through
 * ReviewSubmitCallback. It also extends Cancelable2.
 */
package bbm.review.domain.usecase;

import app.async.cancel.Cancelable2;

import com.velnerix.bbm.app.domain.model.ProductReviewSubmission;

public
interface ReviewSubmitter
	extends Cancelable2
{
	void submitReview(ProductReviewSubmission submission, ReviewSubmitter.ReviewSubmitCallback callback);

	public
	interface ReviewSubmitCallback
	{
		void onCompleted();

		void onFailed();

		void onProgress(int progress);

		void onSubmitted();
	}
}
