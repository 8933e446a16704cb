/*
 * Drives review writing in two ways: through ReviewPresenter.onSubmit with a fake view, and
 * through PostReviewUseCase.submitReview directly. The use case talks to the backend replacement
 * over a Retrofit ReviewApi and runs on Schedulers.immediate(), so each submission finishes before
 * the call returns and the tests can check backend.state() at once. The fake view records every
 * call into calls as text, which the assertions match by string. One in-memory credentials store
 * feeds both GetUserCredentials and SaveUserCredentials, so a nickname saved by one submission is
 * what the next presenter loads.
 */
package product

import app.config2.AccountSettings
import app.prefs.PrefsStore
import app.review.ReviewQuestion
import app.review.UserReviewCredentials
import app.storage.PreferencesManager
import app.validation2.EmailValidator
import bbm.review.domain.usecase.GetUserCredentials
import bbm.review.domain.usecase.PostReviewUseCase
import bbm.review.domain.usecase.ReviewSubmitter
import bbm.review.domain.usecase.SaveUserCredentials
import com.google.gson.Gson
import com.velnerix.bbm.app.domain.model.ProductReviewSubmission
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.ReviewApi
import com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl
import com.velnerix.bbm.app.repository.SessionStore
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import review.ReviewPresenter
import reviewform.ReviewView
import rx.schedulers.Schedulers
import stubs.backend.BackendServer

/** Writing a review (Robolectric, since RxJava 1 reads android.os.Build when it sees Android): the form's rules in ReviewPresenter, then the submission through the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {

    private lateinit var backend: BackendServer
    private lateinit var postReview: PostReviewUseCase
    /**
     * Shared by every presenter made in a test; cleared by hand when a test needs only the later
     * presenter's calls.
     */
    private val calls = mutableListOf<String>()
    private val saved = mutableMapOf<String, String>()

    /**
     * getSettings stays null until putValue has run; putValue always writes both keys, so getValue
     * on the token does not fail afterwards.
     */
    private val credentials = object : PrefsStore {
        override fun getSettings(): UserReviewCredentials? =
            saved["nickname"]?.let { UserReviewCredentials(it, saved.getValue("token")) }

        override fun putValue(nickname: String, token: String) {
            saved["nickname"] = nickname
            saved["token"] = token
        }
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // Gson converts the bodies and the RxJava 1 call adapter lets ReviewApi return rx types.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build())
            .baseUrl(BackendUrl.resolve("https://api.reviews.example/data/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ReviewApi::class.java)
        // The repository gets fakes whose only answers are the installation id and the two
        // AccountSettings values; every other method returns null or zero.
        val repository = ProductReviewRepositoryImpl(
            api,
            fake(PreferencesManager::class.java, mapOf("getAppInstallationUniqueId" to "device-1")),
            fake(AccountSettings::class.java, mapOf("getCardType" to "en", "getTitle" to "GB"))
        )
        // Both schedulers are immediate, so subscription and observation happen on the test thread
        // and there is nothing to wait for.
        postReview = PostReviewUseCase(repository, Schedulers.immediate(), Schedulers.immediate(),
            GetUserCredentials(credentials), SaveUserCredentials(credentials))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun presenter(): ReviewPresenter {
        val view = fake(ReviewView::class.java, calls = calls)
        // Reports only a null or empty e-mail; any other text passes.
        val validator = EmailValidator { if (it.isNullOrEmpty()) EmailValidator.EmailError.EMAIL_EMPTY else null }
        return ReviewPresenter(view, "Drill", "5011", GetUserCredentials(credentials), postReview,
            fake(SessionStore::class.java), validator).apply {
            // appConfig is set after construction to a fake with no answers.
            appConfig = fake(AccountSettings::class.java)
        }
    }

    /**
     * Long enough to pass the text-length check; the nine-character "Too short" below fails it.
     */
    private val text = "A solid drill that handled every wall in the house without any trouble."

    @Test
    fun reviewWithoutRatingIsRejectedWithItsMessage() {
        // The first argument is null, so the overall rating is missing; no showProgress call and
        // an empty review list show nothing was sent.
        presenter().onSubmit(null, "Great", text, 5, 4, 4, "handy", "a@b.example", null, null)

        assertTrue(calls.contains("showOverallRatingError"))
        assertTrue(calls.contains("scrollToQuestion(" + ReviewQuestion.OVERALL_RATING + ")"))
        assertFalse(calls.any { it.startsWith("showProgress") })
        assertTrue(backend.state().reviews("5011").isEmpty())
    }

    @Test
    fun shortTextAndShortNicknameEachShowTheirMessage() {
        presenter().onSubmit(5, "Great", "Too short", 5, 4, 4, "ab", "a@b.example", null, null)

        // The fake records the argument, so the check expects 41 exactly as passed to the view.
        assertTrue(calls.contains("showReviewTextTooShortError(41)"))
        assertTrue(calls.contains("showNicknameTooShortError"))
    }

    @Test
    fun submittedReviewIsStoredAndTheReviewerRemembered() {
        presenter().onSubmit(5, "Great", text, 5, 4, 4, "handy", "a@b.example", null, null)

        assertTrue(calls.contains("showProgress(false)"))
        assertTrue(calls.contains("showReviewSuccess"))
        assertEquals(1, backend.state().reviews("5011").size)
        // Success saved the nickname through SaveUserCredentials into the shared map.
        assertEquals("handy", saved["nickname"])

        // The next form starts with the remembered nickname.
        calls.clear()
        presenter().loadInitialData()
        // The list argument is recorded through its toString, hence the brackets.
        assertTrue(calls.contains("showInitialData(Drill,handy,[handy])"))
    }

    @Test
    fun nicknameOfAnotherReviewerIsRefused() {
        // Seeds a review by "handy" under another e-mail address, so reusing that nickname with a
        // different address is refused: the last callback is onFailed and the count stays at one.
        backend.state().submitReview("5011", "handy", "x@y.example", "Ok", text, "4", null)
        // Holds the name of the last callback invoked; a later callback overwrites an earlier one.
        var outcome = ""
        postReview.submitReview(
            ProductReviewSubmission("5011", "a@b.example", "handy", "Great", text, 5, 5, 4, 4, null, null),
            object : ReviewSubmitter.ReviewSubmitCallback {
                override fun onCompleted() { outcome = "completed" }
                override fun onFailed() { outcome = "failed" }
                override fun onProgress(progress: Int) { outcome = "progress" }
                override fun onSubmitted() { outcome = "submitted" }
            })

        assertEquals("failed", outcome)
        assertEquals(1, backend.state().reviews("5011").size)
    }
}
