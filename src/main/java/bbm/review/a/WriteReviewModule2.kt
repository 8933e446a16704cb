/*
 * Tells Dagger which implementations to use on the write-review screen. The activity is the form
 * view. The presenter, credentials store, credential get and save use cases, review service and
 * post use case are each bound from a concrete class to its interface. The product name and id are
 * read from the extras of the launching intent.
 */
package bbm.review.a

import bbm.review.ReviewFormContract
import bbm.review.credentials.CredentialsStore
import bbm.review.credentials.SharedPreferencesCredentialsStore
import bbm.review.factory.GetUserReviewCredentialsUseCase
import bbm.review.factory.GetUserReviewCredentialsUseCaseImpl
import bbm.review.factory.PostReviewUseCase
import bbm.review.factory.PostReviewUseCaseImpl
import bbm.review.factory.SaveUserReviewCredentialsUseCase
import bbm.review.factory.SaveUserReviewCredentialsUseCaseImpl
import bbm.review.presenter.ReviewFormPresenter
import bbm.review.view.WriteReviewActivity
import com.velnerix.bbm.app.repository.ProductReviewService
import com.velnerix.bbm.app.repository.ProductReviewServiceImpl
import dagger.Module
import dagger.Provides

@Module
class WriteReviewModule2 {

    @Provides
    fun provideView(activity: WriteReviewActivity): ReviewFormContract.ReviewFormView {
        return activity
    }

    @Provides
    fun provideProductName(activity: WriteReviewActivity): String? {
        // Returns null when the launching intent lacks this extra, which the String? type allows.
        return activity.intent.getStringExtra("INTENT_PRODUCT_NAME")
    }

    @Provides
    fun provideProductId(activity: WriteReviewActivity): String? {
        // As with the product name, this is null when the INTENT_PRODUCT_ID extra is absent.
        return activity.intent.getStringExtra("INTENT_PRODUCT_ID")
    }

    @Provides
    fun providePresenter(presenter: ReviewFormPresenter):
            ReviewFormContract.ReviewFormPresenterContract {
        return presenter
    }

    /**
     * Credentials are read and written through the SharedPreferences-backed store.
     */
    @Provides
    fun provideCredentialsStore(repository: SharedPreferencesCredentialsStore):
            CredentialsStore {
        return repository
    }

    @Provides
    fun provideGetUserReviewCredentialsUseCase(
            useCase: GetUserReviewCredentialsUseCaseImpl): GetUserReviewCredentialsUseCase {
        return useCase
    }

    @Provides
    fun provideSaveUserReviewCredentialsUseCase(
            useCase: SaveUserReviewCredentialsUseCaseImpl): SaveUserReviewCredentialsUseCase {
        return useCase
    }

    @Provides
    fun provideProductReviewService(repository: ProductReviewServiceImpl): ProductReviewService {
        return repository
    }

    /**
     * Posting reviews goes through PostReviewUseCaseImpl.
     */
    @Provides
    fun providePostReviewUseCase(useCase: PostReviewUseCaseImpl): PostReviewUseCase {
        return useCase
    }
}
