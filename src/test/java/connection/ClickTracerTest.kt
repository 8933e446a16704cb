/*
 * Installs ClickTracer on the application, then enters an item click at position 3, which is
 * reported as "View[3]" until onClickExit clears it. A further exit leaves it cleared.
 */
package connection

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClickTracerTest {

    @Test
    fun aClickRunsFromEnterToExitOnceInstalled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ClickTracer.install(app)

        ClickTracer.onItemClickEnter(View(app), 3)
        assertEquals("View[3]", ClickTracer.currentClick())

        ClickTracer.onClickExit()
        assertNull(ClickTracer.currentClick())
        // an exit with no click started is ignored
        ClickTracer.onClickExit()
        assertNull(ClickTracer.currentClick())
    }
}
