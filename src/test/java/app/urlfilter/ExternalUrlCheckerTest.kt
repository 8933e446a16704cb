/*
 * Tests which URLs ExternalUrlChecker sends to the browser. The checker is built from a URL
 * repository seeded with one help path, the persistent config repository and a default AppConfig2.
 * One test covers a configured path prefix, the basket with and without its query, a product page
 * and null. The other shows a persisted global sign-in flag changing the answer for the same
 * activation URL.
 */
package app.urlfilter

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import config.ConfigPersistentRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Which links leave the app for the browser. */
@RunWith(AndroidJUnit4::class)
class ExternalUrlCheckerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val persistent = ConfigPersistentRepositoryImpl(context)
    /**
     * The repository is seeded inside apply, before the checker takes it, so the help path is
     * known from the first call.
     */
    private val checker = ExternalUrlChecker(
        ExternalUrlRepositoryImpl(context).apply { updateUrls(listOf("https://www.shop.example/help")) },
        persistent, AppConfig2())

    @Test
    fun configuredPathsAndCheckoutBasketsOpenInTheBrowser() {
        assertTrue(checker.shouldOpenExternally("https://www.shop.example/help/returns"))
        assertTrue(checker.shouldOpenExternally("https://www.shop.example/basket?mw=1&hash=abc"))
        // This is the same basket path as above but without the query string, so it stays in the
        // app.
        assertFalse(checker.shouldOpenExternally("https://www.shop.example/basket"))
        assertFalse(checker.shouldOpenExternally("https://www.shop.example/tools/drill_1.prd"))
        assertFalse(checker.shouldOpenExternally(null))
    }

    @Test
    fun accountActivationOpensInTheBrowserUnlessGlobalSignInHandlesIt() {
        val activation = "https://www.shop.example/customer/account-activation?send_email=x"
        assertTrue(checker.shouldOpenExternally(activation))

        // The checker was given this same persistent repository, so writing the flag here is what
        // changes its next answer.
        persistent.setGlobalCiamEnabled(true)
        assertFalse(checker.shouldOpenExternally(activation))
    }
}
