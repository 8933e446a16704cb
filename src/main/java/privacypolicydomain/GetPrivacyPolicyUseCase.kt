/*
 * Turns the content loader's callback-based load into a suspend call: whichever callback fires
 * resumes the caller with the HTML or with an exception.
 */
package privacypolicydomain

import com.velnerix.bbm.app.domain.cart.ContentLoader
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the privacy notice through the content loader; a cancelled caller cancels the load.
 */
class GetPrivacyPolicyUseCase @Inject constructor(
    private val contentLoader: ContentLoader
) : GetPrivacyPolicy {

    /**
     * The loader must call exactly one callback, once; a second resume of a live continuation
     * throws, while a resume after cancellation is dropped.
     */
    override suspend fun invoke(): String = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { contentLoader.cancel() }
        contentLoader.load(object : ContentLoader.Callback {
            override fun onContent(content: String) {
                continuation.resume(content)
            }

            override fun onError() {
                continuation.resumeWithException(IllegalStateException("The privacy policy could not be loaded"))
            }

            override fun onNetworkError() {
                // Network failures arrive as IOException and other failures as
                // IllegalStateException, so a caller can tell them apart.
                continuation.resumeWithException(IOException("Network error loading the privacy policy"))
            }
        })
    }
}
