/*
 * Builds PrivacyPolicyViewModel over GetPrivacyPolicyUseCase with a ContentLoader that answers
 * inside load itself. Loading starts when the view model is constructed, so the test idles the
 * main looper and then reads uiState. One loader returns HTML and the other reports a network
 * error.
 */
package bbm.privacypolicy

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.privacypolicy.presentation.PrivacyPolicyViewModel
import com.velnerix.bbm.app.domain.cart.ContentLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import privacypolicydomain.GetPrivacyPolicyUseCase

/** The privacy policy screen's state: the loaded notice is shown, a failed load flags an error. */
@RunWith(AndroidJUnit4::class)
class PrivacyPolicyViewModelTest {

    /**
     * load passes its callback straight to answer, so the result arrives within the same call;
     * cancel does nothing.
     */
    private fun loader(answer: (ContentLoader.Callback) -> Unit) = object : ContentLoader {
        override fun load(callback: ContentLoader.Callback) = answer(callback)
        override fun cancel() = Unit
    }

    @Test
    fun loadedNoticeIsShownAndAFailedLoadIsAnError() {
        val loaded = PrivacyPolicyViewModel(GetPrivacyPolicyUseCase(loader { it.onContent("<p>Notice</p>") }))
        shadowOf(Looper.getMainLooper()).idle()
        // The HTML reaches privacyPolicy unchanged, and loading is over with no error flagged.
        assertEquals("<p>Notice</p>", loaded.uiState.value.privacyPolicy)
        assertFalse(loaded.uiState.value.isLoading)
        assertFalse(loaded.uiState.value.hasError)

        val failed = PrivacyPolicyViewModel(GetPrivacyPolicyUseCase(loader { it.onNetworkError() }))
        shadowOf(Looper.getMainLooper()).idle()
        // A network error sets hasError and still ends loading.
        assertTrue(failed.uiState.value.hasError)
        assertFalse(failed.uiState.value.isLoading)
    }
}
