/*
 * Sends a basket request through TenantTokenLogoutInterceptor to a local BackendServer and watches
 * the token store and a ChangeNotifier subscriber. A token the backend has moved to another tenant
 * gets a 401 that clears the stored tokens and fires one notification with false. A token the
 * backend does not know also gets a 401, but it leaves the store and the notifier untouched.
 */
package com.velnerix.bbm.app.net.interceptor

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.view.ChangeNotifier
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Calendar

/** A call refused because the token's tenant is not served logs the user out. */
@RunWith(AndroidJUnit4::class)
class TenantTokenLogoutInterceptorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: BackendServer
    /**
     * The store uses its own named preferences file and a clock that reads the real system time
     * and calendar.
     */
    private val store = UserPreferencesStore(context.getSharedPreferences("tenant_test", Context.MODE_PRIVATE),
        object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        })
    private val notifier = ChangeNotifier(context)
    /**
     * Each notification's showButton value is appended, so both the number and the value of forced
     * logouts can be checked.
     */
    private val forcedLogouts = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        notifier.subscribe(object : ChangeNotifier.Subscriber {
            override fun onChanged(showButton: Boolean) { forcedLogouts.add(showButton) }
        })
    }

    @After
    fun tearDown() = backend.stop()

    private fun callBasket(): Int {
        // RedirectInterceptor is added ahead of the logout interceptor, so it handles the outgoing
        // request first.
        val client = OkHttpClient.Builder()
            .addInterceptor(BackendUrl.RedirectInterceptor())
            .addInterceptor(TenantTokenLogoutInterceptor(store, notifier))
            .build()
        val request = Request.Builder().url(BackendUrl.resolve("https://api.retailer.example/v1/baskets/me"))
            .header("Authorization", "Bearer " + store.getAuthToken()).build()
        // The response is closed by use before the looper is idled, so any logout notification
        // posted to the main thread is delivered before the code is returned.
        return client.newCall(request).execute().use { it.code }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aTokenOfAnotherTenantLogsTheUserOut() {
        store.storeRegisteredTokens("access-1", "refresh-1", 3600)
        backend.state().moveTokenToOtherTenant("access-1")

        assertEquals(401, callBasket())

        assertFalse(store.isLoggedIn())
        assertEquals("", store.getAuthToken())
        // Exactly one notification, carrying false, for the single refused call.
        assertEquals(listOf(false), forcedLogouts)
    }

    @Test
    fun anExpiredTokenIsNotALogout() {
        store.storeRegisteredTokens("unknown-token", "refresh-1", 3600)

        assertEquals(401, callBasket())

        // The unknown token stays in the store after its 401.
        assertEquals("unknown-token", store.getAuthToken())
        assertEquals(emptyList<Boolean>(), forcedLogouts)
    }
}
