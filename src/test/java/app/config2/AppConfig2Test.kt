package app.config2

import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfig2Test {

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun displayNamePointsAtTheBackendReplacementWithoutTrailingSlash() {
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:9123/")
        assertEquals("http://127.0.0.1:9123", AppConfig2().displayName)
    }
}
