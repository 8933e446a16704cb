/*
 * Implements ProductReviewRepository over ReviewApi, building query and form values from the
 * submission, AccountSettings and PreferencesManager. Both calls return the Observable from
 * ReviewApi unchanged, with no mapping or error handling here. localeContentParam joins the card
 * type and title from AccountSettings, and both calls use it.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.ProductReviewSubmission;
import com.velnerix.bbm.app.net.api.ReviewApi;

import rx.Observable;

import app.config2.AccountSettings;
import app.storage.PreferencesManager;

public class ProductReviewRepositoryImpl implements ProductReviewRepository {

    private final ReviewApi api;
    private final AccountSettings accountSettings;
    private final PreferencesManager preferencesManager;

    public ProductReviewRepositoryImpl(ReviewApi api, PreferencesManager preferencesManager, AccountSettings accountSettings) {

        this.api = api;
        this.preferencesManager = preferencesManager;
        this.accountSettings = accountSettings;
    }

    @Override
    public Observable<com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse> fetchReviews(String productId) {

        // The filter takes the form ProductId:<id>; for product id 123 it is ProductId:123.
        String filterParams = "ProductId:" + productId;
        // Only corporate accounts get a content locale filter, and null is passed otherwise. For
        // example, card type A and title B give ContentLocale:A_B.
        String contentLocaleParams = accountSettings.isCorporate() ? "ContentLocale:" + localeContentParam() : null;
        return api.getReviews(filterParams, contentLocaleParams, "YOUR_REVIEW_API_PASSKEY", accountSettings.getAvatarUrl());
    }

    @Override
    public Observable<com.velnerix.bbm.product.details.review.model.BazaarPostReviewResponse> submitReview(ProductReviewSubmission submission, String token) {

        String submitParam = "submit";

        // Arguments are positional, so their order must match ReviewApi.postReview exactly. Each
        // rating is turned into a string with String.valueOf, and the installation id from
        // PreferencesManager is sent along with the token.
        return api.postReview(
                "5.4",
                submission.getProductId(),
                submitParam,
                String.valueOf(submission.getOverallRating()),
                submission.getReviewText(),
                submission.getReviewTitle(),
                submission.getNickname(),
                submission.getUserEmail(),
                "YOUR_REVIEW_API_PASSKEY",
                preferencesManager.getAppInstallationUniqueId(),
                String.valueOf(submission.getQualityRating()),
                String.valueOf(submission.getValueRating()),
                String.valueOf(submission.getEasOfUseRating()),
                token,
                localeContentParam(),
                submission.getLengthOfUse(), submission.getParticipate());
    }

    private String localeContentParam() {
        // Builds <cardType>_<title>; card type X and title Y give X_Y. Unlike fetchReviews,
        // submitReview sends this value whatever isCorporate() returns.
        return accountSettings.getCardType() + "_" + accountSettings.getTitle();
    }
}
