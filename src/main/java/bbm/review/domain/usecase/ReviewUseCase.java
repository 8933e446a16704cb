/*
 * Single-method use case that returns UserReviewCredentials without arguments.
 */
package bbm.review.domain.usecase;

import app.review.UserReviewCredentials;

public
interface ReviewUseCase
{
	UserReviewCredentials execute();
}
