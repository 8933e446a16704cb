package bbm.browse.shell

import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.browse.view.BrowseActivity
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Waits in src/test/pending until BrowseActivity compiles (see the README's "Browse shell"):
 * the real ReleaseApp launches the browse shell, which shows its five tabs and no basket badge for
 * a new guest's empty basket.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class BrowseShellLaunchTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun browseShellShowsItsFiveTabsAndTheBasketBadge() {
        val shell = Robolectric.buildActivity(BrowseActivity::class.java, BrowseActivity.createIntent(
            androidx.test.core.app.ApplicationProvider.getApplicationContext())).setup()
        StartRun.settle()

        val screen = StartRun.visibleTexts(shell.get())
        for (tab in listOf("Home", "Shop", "Basket", "Stores", "Account")) {
            assertTrue(screen.toString(), screen.contains(tab))
        }
        // An empty basket shows no count on the basket tab.
        assertEquals(screen.toString(), listOf("Home", "Shop", "Basket", "Stores", "Account"),
            screen.filter { it in setOf("Home", "Shop", "Basket", "Stores", "Account") || it.all(Char::isDigit) }.takeLast(5))
    }
}
