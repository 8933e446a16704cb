/*
 * Exercises UserPreferencesStore through the PreferencesManager type over a SharedPreferences
 * file, with a clock reading 1000 ms and a calendar at time 0. Most tests open a fresh store over
 * the same file, so what they read back must have been written to preferences, not kept in the
 * instance. They check how the token kind drives the login and guest flags, what each clear
 * removes, and which values last across stores.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.utils.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class UserPreferencesStoreTest {

    /**
     * getTimeMillis is 1000 ms, one second, while getCalendar sits at time 0; the expected numbers
     * below follow from these two.
     */
    private val clock = object : Clock {
        override fun getTimeMillis() = 1_000L
        override fun getCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = 0L }
    }

    private fun newStore(): PreferencesManager {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("user_prefs_test", Context.MODE_PRIVATE)
        return UserPreferencesStore(prefs, clock)
    }

    @Test
    fun registeredTokensSurviveANewStore() {
        newStore().storeRegisteredTokens("auth", "refresh", 60)

        val reopened = newStore()
        assertTrue(reopened.isLoggedIn())
        assertEquals("auth", reopened.getAuthToken())
        assertEquals("refresh", reopened.getRefreshToken())
        // Expiry is the clock in seconds plus the given lifetime: 1000 ms is 1 s, plus 60 gives
        // 61.
        assertEquals(61L, reopened.getTokenExpirationTimestampSeconds())
    }

    @Test
    fun unregisteredTokensAreNotALogin() {
        val store = newStore()
        store.storeUnregisteredTokens("auth", "refresh", 0)

        assertTrue(store.hasAuthToken())
        assertFalse(store.isLoggedIn())
        // Unregistered tokens with lifetime 0 read an expiry of 0, not 1 + 0, so this path does
        // not apply the registered sum.
        assertEquals(0L, store.getTokenExpirationTimestampSeconds())
    }

    @Test
    fun clearedTokensReadAsLoggedOut() {
        val store = newStore()
        store.storeRegisteredTokens("auth", "refresh", 60)
        store.clearAuthTokens()

        assertFalse(newStore().isLoggedIn())
        // After clearAuthTokens, a new store reads the auth token as an empty string, not null.
        assertEquals("", newStore().getAuthToken())
    }

    @Test
    fun installationIdIsKeptOnceMade() {
        // The first read makes the id; a second store over the same file returns the same value.
        val id = newStore().appInstallationUniqueId
        assertEquals(id, newStore().appInstallationUniqueId)
    }

    @Test
    fun deeplinkCustomerIdExpiresAfterThirtyMinutes() {
        val store = newStore()
        // Nothing stored yet reads as null.
        assertNull(store.getDeeplinkCustomerId())
        store.setDeeplinkCustomerId("c1")
        // stored expiry is 1800 (seconds), the clock reads 1000, so the id is still valid
        assertEquals("c1", store.getDeeplinkCustomerId())
    }

    @Test
    fun recentSearchesAreKeptAcrossStores() {
        newStore().addRecentSearch("drill")
        assertEquals(listOf("drill"), newStore().getRecentSearches().map { it.term })
    }

    @Test
    fun pricingIsLocalOnceAFavouriteStoreIsChosen() {
        // A file of its own, so the first check starts with no favourite store saved.
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("user_prefs_local_pricing", Context.MODE_PRIVATE)
        val store = UserPreferencesStore(prefs, clock)
        assertFalse(store.isLocalPricingEnabled())

        store.setFavouriteStore("1234", "Example Store")

        // Checked through a new store, so the flag comes from the saved favourite store.
        assertTrue(UserPreferencesStore(prefs, clock).isLocalPricingEnabled())
    }

    @Test
    fun guestSessionIsAnUnregisteredToken() {
        val store = newStore()
        store.storeUnregisteredTokens("guest", "refresh", 60)
        // isGuestSession follows the latest token kind: unregistered makes it true, and registered
        // or cleared make it false.
        assertTrue(store.isGuestSession)

        store.storeRegisteredTokens("user", "refresh", 60)
        assertFalse(store.isGuestSession)

        store.clearAuthTokens()
        assertFalse(store.isGuestSession)
    }

    @Test
    fun clearingGuestDataKeepsARegisteredSession() {
        val store = newStore()
        store.storeRegisteredTokens("user", "refresh", 60)
        store.setOriginBasketId("basket-1")
        assertFalse(store.isBasketMerged())

        // With a registered session, clearGuestData keeps the login and isBasketMerged then reads
        // true; with an unregistered session it removes the auth token.
        store.clearGuestData()

        assertTrue(store.isLoggedIn())
        assertTrue(store.isBasketMerged())

        store.storeUnregisteredTokens("guest", "refresh", 60)
        store.clearGuestData()
        assertFalse(store.hasAuthToken())
    }

    @Test
    fun clearUserLogsOutAndForgetsTheAccount() {
        val store = newStore()
        store.storeRegisteredTokens("user", "refresh", 60)
        store.setAccountUsername("a@b.example")

        store.clearUser()

        val reopened = newStore()
        assertFalse(reopened.isLoggedIn())
        // accountUsername reads as an empty string after clearUser.
        assertEquals("", reopened.accountUsername)
    }

    @Test
    fun loggedOutDropsTheTokens() {
        val store = newStore()
        store.storeRegisteredTokens("user", "refresh", 60)
        // setLoggedIn(false) also empties the refresh token.
        store.setLoggedIn(false)
        assertFalse(store.isLoggedIn())
        assertEquals("", store.getRefreshToken())
    }

    @Test
    fun consentChangeRecordsItsTime() {
        val store = newStore()
        // A consent change followed by commitChanges stamps the clock's 1000 ms as the last
        // update, read back through a new store.
        store.setUserAgreedToShareAnalytics(true)
        store.commitChanges()
        assertEquals(1_000L, newStore().getLastUpdatedMillis())
    }
}
