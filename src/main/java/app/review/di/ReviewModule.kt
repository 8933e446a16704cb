/*
 * Dagger module that binds the review-writing screen's interfaces to concrete classes and reads
 * the product id and name from the launching intent. Most providers just return their argument
 * typed as an interface, so each concrete class needs its own binding in the graph. The activity
 * itself serves as ReviewView, so it must be the instance in the graph.
 */
package app.review.di

import app.prefs.PrefsStore
import app.prefs.SharedPreferencesCredentialsStorage
import reviewform.ReviewFormPresenter
import reviewform.ReviewView
import review.ReviewPresenter
import bbm.review.domain.usecase.GetUserCredentials
import bbm.review.domain.usecase.PostReviewUseCase
import bbm.review.domain.usecase.ReviewSubmitter
import bbm.review.domain.usecase.ReviewTextCallback
import bbm.review.domain.usecase.ReviewUseCase
import bbm.review.domain.usecase.SaveUserCredentials
import bbm.review.view.WriteReviewActivity
import com.velnerix.bbm.app.repository.ProductReviewRepository
import com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl
import dagger.Module
import dagger.Provides

/**
 * Provides the dependencies of [WriteReviewActivity].
 */
@Module
internal class ReviewModule {

    /**
     * Binds GetUserCredentials wherever ReviewUseCase is requested.
     */
    @Provides
    fun provideCreateReviewUseCase(useCase: GetUserCredentials): ReviewUseCase = useCase

    @Provides
    fun provideSubmitReviewUseCase(useCase: PostReviewUseCase): ReviewSubmitter = useCase

    @Provides
    fun providePresenter(presenter: ReviewPresenter): ReviewFormPresenter = presenter

    @Provides
    fun provideProductId(activity: WriteReviewActivity): String {
        // Throws IllegalStateException when the launching intent lacks INTENT_PRODUCT_ID, so the
        // activity cannot be injected without that extra.
        return activity.intent.getStringExtra("INTENT_PRODUCT_ID")
            ?: throw IllegalStateException("No product id provided")
    }

    @Provides
    fun provideProductName(activity: WriteReviewActivity): String {
        // The same rule applies to INTENT_PRODUCT_NAME.
        return activity.intent.getStringExtra("INTENT_PRODUCT_NAME")
            ?: throw IllegalStateException("No product name provided")
    }

    @Provides
    fun provideValidateReviewUseCase(useCase: SaveUserCredentials): ReviewTextCallback = useCase

    @Provides
    fun provideRepository(repository: SharedPreferencesCredentialsStorage): PrefsStore = repository

    @Provides
    fun provideView(activity: WriteReviewActivity): ReviewView = activity

    @Provides
    fun provideReviewDataSource(repository: ProductReviewRepositoryImpl): ProductReviewRepository {
        return repository
    }

    private companion object
}
