/*
 * Posts a product review through the repository on the I/O scheduler and reports the outcome on
 * the main scheduler through the submit callback. Before posting, it reads the saved credentials.
 * After a success that carries a submission token, it passes the nickname and token to the save
 * callback, so a later review under the same nickname can send that token. Only the most recent
 * request's subscription is kept, and that is the one cancel stops.
 */
package bbm.review.domain.usecase

import com.velnerix.bbm.app.domain.model.ProductReviewSubmission
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.ProductReviewRepository
import com.velnerix.bbm.product.details.review.model.BazaarPostReviewResponse
import rx.Subscription
import rx.Scheduler
import rx.subscriptions.Subscriptions

class PostReviewUseCase(private val bazaarRepository: ProductReviewRepository,
	private val ioScheduler: Scheduler,
	private val mainScheduler: Scheduler,
	private val getUserCredentialsUseCase: ReviewUseCase,
	private val saveUserCredentialsUseCase: ReviewTextCallback) : ReviewSubmitter {

	/**
	 * Starting empty means cancel before any submission unsubscribes nothing; each submitReview
	 * overwrites this field.
	 */
	private var subscription: Subscription = Subscriptions.empty()

	override fun submitReview(reviewSubmission: ProductReviewSubmission, callback: ReviewSubmitter.ReviewSubmitCallback) {
		val credentials = getUserCredentialsUseCase.execute()
		// The saved token is only reused when the review is posted under the saved nickname
		val token = if (null != credentials && reviewSubmission.nickname == credentials.nickname)
			credentials.token
		else
			null

		subscription = bazaarRepository
			.submitReview(reviewSubmission, token)
			.subscribeOn(ioScheduler)
			.observeOn(mainScheduler)
			.subscribe({ response: BazaarPostReviewResponse -> processReviewResponse(reviewSubmission.nickname, reviewSubmission.overallRating, response, callback) }, { throwable: Throwable -> handleError(throwable, callback) })


	}

	override fun cancel() {
		subscription.unsubscribe()
	}

	private fun handleError(e: Throwable, callback: ReviewSubmitter.ReviewSubmitCallback) {
		// Only network-kind Retrofit failures report onSubmitted; other Retrofit kinds and all
		// other throwables report onCompleted.
		if (e is RetrofitException && RetrofitException.ErrorKind.NETWORK == e.kind) {
			callback.onSubmitted()
		} else {
			callback.onCompleted()
		}
	}

	private fun processReviewResponse(
		nickname: String,
		overallRating: Int,
		response: BazaarPostReviewResponse,
		callback: ReviewSubmitter.ReviewSubmitCallback) {
		if (response.hasErrors) {
			val nicknameError = response.formErrors?.fieldErrors?.userNickName
			val errorCode = nicknameError?.code
			// Only a duplicate code on the nickname field reports onFailed; any other error, or
			// absent form errors, reports onCompleted.
			if ("ERROR_FORM_DUPLICATE" == errorCode) {
				callback.onFailed()
			} else {
				callback.onCompleted()
			}

		} else {
			val token = response.submissionToken
			// A success without a token saves nothing and reports onCompleted rather than
			// onProgress.
			if (null != token) {
				saveUserCredentialsUseCase.onReviewTextChanged(nickname, token)
				callback.onProgress(overallRating)
			} else {
				callback.onCompleted()
			}
		}
	}
}
