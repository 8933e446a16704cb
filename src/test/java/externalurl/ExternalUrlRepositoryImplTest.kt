/*
 * Writes and clears URL lists through one ExternalUrlRepositoryImpl and reads them back through
 * another over the same application context. The list persists with its order kept, and clearUrls
 * leaves an empty list rather than null.
 */
package externalurl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExternalUrlRepositoryImplTest {

    private fun newRepository() = ExternalUrlRepositoryImpl(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun urlsSurviveANewRepositoryInOrder() {
        newRepository().updateUrls(listOf("https://b.example/x", "https://a.example/y"))

        assertEquals(listOf("https://b.example/x", "https://a.example/y"), newRepository().getExternalUrls())
    }

    @Test
    fun clearedUrlsAreGone() {
        newRepository().updateUrls(listOf("https://a.example/y"))
        newRepository().clearUrls()

        assertEquals(emptyList<String>(), newRepository().getExternalUrls())
    }
}
