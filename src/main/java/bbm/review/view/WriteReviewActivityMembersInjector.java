/*
 * Static setters that store a ReviewPresenter in presenter and AccountSettings in accountSettings
 * on a WriteReviewActivity. Each writes one field, so order is free.
 */
package bbm.review.view;

import app.config2.AccountSettings;

import dagger.MembersInjector;

import review.ReviewPresenter;

public abstract class WriteReviewActivityMembersInjector
	implements MembersInjector<WriteReviewActivity>
{
	public static void injectPresenter(WriteReviewActivity activity, ReviewPresenter reviewPresenter)
	{
		activity.presenter = reviewPresenter;
	}

	public static void injectTracker(WriteReviewActivity activity, AccountSettings accountSettings)
	{
		activity.accountSettings = accountSettings;
	}
}
