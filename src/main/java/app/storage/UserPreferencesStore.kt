/*
 * Persists session tokens, account details, basket ids and other user flags in SharedPreferences
 * behind the SessionStore interface. Every write goes through the single Editor created at
 * construction and ends with apply(), apart from commitChanges, which calls commit(); reads go
 * straight to the SharedPreferences. Token state spans four keys (auth token, refresh token,
 * registered flag and expiry in epoch seconds), which saveTokens and the clear methods write
 * together, and isLoggedIn and isGuestSession are derived from two of them. Times come from the
 * injected Clock, except the analytics screen timestamp, which uses System.currentTimeMillis.
 */
package app.storage

import android.content.SharedPreferences
import com.velnerix.bbm.app.l.SessionStore
import com.velnerix.bbm.app.net.model.recent.RecentSearch
import com.velnerix.bbm.app.net.model.recent.RecentSearches
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.JsonUtils
import org.apache.commons.lang3.StringUtils
import java.util.Calendar
import java.util.UUID

class UserPreferencesStore(
        private val sharedPreferences: SharedPreferences,
        private val dateTimeProvider: Clock
) : SessionStore {

    /**
     * One Editor is reused by every write method; each method stages its puts and removes on it
     * and ends with apply(), so the group is written as one batch.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Converts a relative lifetime to an absolute expiry in epoch seconds. For example, at a clock
     * time of 1,700,000,000,500 ms and a lifetime of 3600, integer division gives 1,700,000,000
     * and the result is 1,700,003,600.
     */
    private fun toExpirationTimestamp(expiresInSeconds: Long): Long {
        return dateTimeProvider.timeMillis / 1000 + expiresInSeconds
    }

    /**
     * Writes both tokens, the registered flag and the expiry in one batch, so readers see the four
     * keys change together.
     */
    private fun saveTokens(authToken: String?, refreshToken: String?, isRegistered: Boolean, expiresInSeconds: Long) {
        editor.putString(AUTH_TOKEN, authToken)
        editor.putString(REFRESH_TOKEN, refreshToken)
        editor.putBoolean(IS_REGISTERED, isRegistered)
        // A zero or negative lifetime stores 0 rather than a past or present time, the same value
        // that clearAuthTokens, clearUser and clearSession write.
        val expirationTimestamp = if (expiresInSeconds > 0 ) toExpirationTimestamp(expiresInSeconds) else 0L
        editor.putLong(TOKEN_EXPIRATION_TIMESTAMP_SECONDS, expirationTimestamp)
        editor.apply()
    }

    /**
     * Needs both a non-empty auth token and the registered flag; a token stored through
     * storeUnregisteredTokens counts as a guest session instead.
     */
    override fun isLoggedIn() = hasAuthToken() && isRegistered()

    override fun getAuthToken(): String {
        // putString with a null value removes the key, so a null token passed to saveTokens reads
        // back as the empty default, and the !! does not see null.
        return sharedPreferences.getString(AUTH_TOKEN, "")!!
    }

    override fun getUserQueueAccessTime(): Long {
        return sharedPreferences.getLong(USER_QUEUE_ACCESS_TIME, 0)
    }

    /**
     * Marks the tokens as belonging to a registered user, so isLoggedIn becomes true whenever the
     * token is non-empty.
     */
    override fun storeRegisteredTokens(authToken: String?, refreshToken: String?, expiresInSeconds: Long) {
        saveTokens(authToken, refreshToken, true, expiresInSeconds)
    }

    /**
     * When nothing is stored, the current time is returned, so an unset value reads as "now"
     * rather than 0; clearCache brings back this case.
     */
    override fun getAnalyticsScreenTimestamp() = sharedPreferences.getLong(ANALYTICS_SCREEN_TIMESTAMP, System.currentTimeMillis())

    /**
     * 0 means there is no known expiry: nothing was stored, the tokens were cleared, or saveTokens
     * received a non-positive lifetime.
     */
    override fun getTokenExpirationTimestampSeconds(): Long = sharedPreferences.getLong(TOKEN_EXPIRATION_TIMESTAMP_SECONDS, 0)

    override fun clearAccountUsername() {
        editor.remove(ACCOUNT_USERNAME)
        editor.apply()
    }

    /**
     * Same write as storeRegisteredTokens but with the registered flag false, which makes
     * isGuestSession true while the auth token is non-empty.
     */
    override fun storeUnregisteredTokens(authToken: String?, refreshToken: String?, expiresInSeconds: Long) {
        saveTokens(authToken, refreshToken, false, expiresInSeconds)
    }

    override fun getResetPasswordEmail(): String = sharedPreferences.getString(RESET_PASSWORD_EMAIL, "")!!

    override fun hasDisplayedBasketFulfilmentPostcodeDialog(): Boolean =
            sharedPreferences.getBoolean(HAS_DISPLAYED_BASKET_FULFILMENT_POSTCODE_DIALOG, false)

    override fun isUserAgreedToShareAnalytics() = sharedPreferences.getBoolean(USER_AGREED_TO_SHARE_ANALYTICS, false)

    override fun setDisplayedBasketFulfilmentPostcodeDialog(displayed: Boolean) {
        editor.putBoolean(HAS_DISPLAYED_BASKET_FULFILMENT_POSTCODE_DIALOG, displayed)
        editor.apply()
    }

    override fun getPingFed(): String = sharedPreferences.getString(PING_FED, "")!!

    override fun setPostcode(postcode: String) {
        editor.putString(POSTCODE, postcode)
        editor.apply()
    }

    override fun setOnBoardingFlowShown() {
        editor.putBoolean(ON_BOARDING_FLOW_SHOWN, true)
        editor.apply()
    }

    /**
     * Stores an empty string instead of removing the key; getPostcode and hasPostcode treat this
     * the same as a postcode that was never set.
     */
    override fun clearPostcode() {
        editor.putString(POSTCODE, "")
        editor.apply()
    }

    /**
     * Because getPostcode defaults to an empty string, this is false both after clearPostcode and
     * before any postcode is saved.
     */
    override fun hasPostcode(): Boolean = StringUtils.isNotEmpty(getPostcode())

    override val accountUsername: String
        get() = sharedPreferences.getString(ACCOUNT_USERNAME, "")!!

    override fun getOriginBasketId(): String = sharedPreferences.getString(ORIGIN_BASKET_ID, "")!!

    override fun hasAuthToken(): Boolean = getAuthToken().isNotEmpty()

    override fun hasFavouriteStoreId(): Boolean = getFavouriteStoreId().isNotEmpty()

    /**
     * Local pricing counts as on exactly when a non-empty favourite store id is stored;
     * isLocalPricingDismissed plays no part here.
     */
    override fun isLocalPricingEnabled(): Boolean = hasFavouriteStoreId()

    override fun getOriginProfileId(): String = sharedPreferences.getString(ORIGIN_PROFILE_ID, "")!!

    override fun getFavouriteStoreName(): String = sharedPreferences.getString(FAVOURITE_STORE_NAME, "")!!

    override fun setOriginProfileId(id: String?) {
        editor.putString(ORIGIN_PROFILE_ID, id)
        editor.apply()
    }

    override fun isOnBoardingFlowShown(): Boolean {
        return sharedPreferences.getBoolean(ON_BOARDING_FLOW_SHOWN, false)
    }

    /**
     * Defaults to true when the key is absent.
     */
    override fun isNextPageEnabled(): Boolean = sharedPreferences.getBoolean(NEXT_PAGE_ENABLED, true)

    override fun getFlowId(): String = sharedPreferences.getString(FLOW_ID, "")!!

    override fun getPostcode(): String = sharedPreferences.getString(POSTCODE, "")!!

    override fun setUserQueueAccessTime(timestamp: Long) {
        editor.putLong(USER_QUEUE_ACCESS_TIME, timestamp)
        editor.apply()
    }

    /**
     * Resets all four token keys (empty tokens, registered false, expiry 0), so isLoggedIn and
     * isGuestSession both become false; all other account data is kept.
     */
    override fun clearAuthTokens() {
        editor.putString(AUTH_TOKEN, "")
        editor.putString(REFRESH_TOKEN, "")
        editor.putBoolean(IS_REGISTERED, false)
        editor.putLong(TOKEN_EXPIRATION_TIMESTAMP_SECONDS, 0)
        editor.apply()
    }

    override fun setAnalyticsScreenTimestamp() {
        editor.putLong(ANALYTICS_SCREEN_TIMESTAMP, System.currentTimeMillis())
        editor.apply()
    }

    /**
     * Returns -1 when no resolution is stored, which is also the case after clearBasket removes
     * the key.
     */
    override fun getMergeBasketsResolution() : Int {
        return sharedPreferences.getInt(MERGE_BASKETS_RESOLUTION, -1)
    }

    /**
     * Stores the id with an expiry 30 minutes after the Clock's calendar time, in epoch seconds; a
     * calendar at 1,700,000,000 s gives an expiry of 1,700,001,800.
     */
    override fun setDeeplinkCustomerId(id: String) {
        editor.putString(DEEPLINK_CUSTOMER_ID, id)
        val calendar = dateTimeProvider.calendar
        calendar.add(Calendar.MINUTE, 30)
        val time = calendar.timeInMillis / 1000
        editor.putLong(DEEPLINK_CUSTOMER_ID_EXPIRATION, time)
        editor.apply()
    }

    override fun setLoggedInAfterAccountActivation(isLoggedIn: Boolean) {
        editor.putBoolean(IS_LOGGED_IN_AFTER_ACCOUNT_ACTIVATION, isLoggedIn)
        editor.apply()
    }

    override fun setFendeMexAuthToken(token: String) {
        editor.putString(SCAN_AND_GO_AUTH_TOKEN, token)
        editor.apply()
    }

    /**
     * The id is returned only while the current epoch second is strictly below the stored expiry.
     * With expiry 1,700,001,800, second 1,700,001,799 returns the id and 1,700,001,800 returns
     * null. With no expiry stored, the Long.MIN_VALUE default makes the comparison fail, so the
     * result is null.
     */
    override fun getDeeplinkCustomerId(): String? {
        val time = sharedPreferences.getLong(DEEPLINK_CUSTOMER_ID_EXPIRATION, Long.MIN_VALUE)
        val currentTime = dateTimeProvider.timeMillis / 1000
        return if (currentTime < time) sharedPreferences.getString(DEEPLINK_CUSTOMER_ID, null) else null
    }

    override fun setFendeMexFirstEntrance(firstEntrance: Boolean) {
        editor.putBoolean(SCAN_AND_GO_FIRST_ENTRANCE, firstEntrance)
        editor.apply()
    }

    /**
     * The id and name are staged together and flushed by a single apply, so they are written as
     * one batch.
     */
    override fun setFavouriteStore(storeId: String, storeName: String) {
        editor.putString(FAVOURITE_STORE_ID, storeId).putString(FAVOURITE_STORE_NAME, storeName).apply()
    }

    override fun setAccountUsername(name: String) {
        editor.putString(ACCOUNT_USERNAME, name).apply()
    }

    override fun setResetPasswordEmail(email: String) {
        editor.putString(RESET_PASSWORD_EMAIL, email).apply()
    }

    override fun getRefreshToken(): String = sharedPreferences.getString(REFRESH_TOKEN, "")!!

    /**
     * Writing an empty string, rather than removing the key, makes isBasketMerged report true.
     */
    override fun clearOriginBasketId() {
        editor.putString(ORIGIN_BASKET_ID, "")
        editor.apply()
    }

    override fun clearOriginProfileId() {
        editor.putString(ORIGIN_PROFILE_ID, "")
        editor.apply()
    }

    /**
     * A null id removes the key, so getOriginBasketId then returns an empty string and
     * isBasketMerged becomes true.
     */
    override fun setOriginBasketId(id: String?) {
        editor.putString(ORIGIN_BASKET_ID, id)
        editor.apply()
    }

    /**
     * Creates a random UUID on first read and stores it, so later reads return the same value;
     * none of the clear methods in this class remove this key.
     */
    override val appInstallationUniqueId: String
        get() {
            var appInstallationUniqueId = sharedPreferences.getString(APP_INSTALLATION_UNIQUE_ID, null)

            // Absence is signalled by null rather than an empty string, which is why getString is
            // given null as its default here.
            if (appInstallationUniqueId == null) {
                appInstallationUniqueId = UUID.randomUUID().toString()

                editor.putString(APP_INSTALLATION_UNIQUE_ID, appInstallationUniqueId)
                editor.apply()
            }

            return appInstallationUniqueId
        }

    override fun isRegistered(): Boolean {
        return sharedPreferences.getBoolean(IS_REGISTERED, false)
    }

    override fun getFendeMexAuthToken(): String = sharedPreferences.getString(SCAN_AND_GO_AUTH_TOKEN, "")!!

    override fun setFlowId(flowId: String) {
        editor.putString(FLOW_ID, flowId)
        editor.apply()
    }

    override fun setPingFed(pf: String) {
        editor.putString(PING_FED, pf)
        editor.apply()
    }

    override fun setMergeBasketsResolution(resolution: Int) {
        editor.putInt(MERGE_BASKETS_RESOLUTION, resolution)
        editor.apply()
    }

    override fun getRecentSearches(): MutableList<RecentSearch> {
        // A missing key passes null to JsonUtils; a null result gives a new empty list, otherwise
        // the list of a freshly parsed object is returned, so editing it does not change what is
        // stored.
        val recentSearches = JsonUtils.fromJson2(sharedPreferences.getString(RECENT_SEARCHES, null), RecentSearches::class.java) as RecentSearches?
        return if (recentSearches == null) ArrayList() else recentSearches.searches!!
    }

    /**
     * Read-modify-write: it parses the stored JSON, or starts from an empty RecentSearches when
     * none is stored, passes the term to RecentSearches.addRecentSearch, then serialises the whole
     * object back under the same key.
     */
    override fun addRecentSearch(term: String) {
        var recentSearches = JsonUtils.fromJson2(sharedPreferences.getString(RECENT_SEARCHES, null), RecentSearches::class.java) as RecentSearches?
        if (recentSearches == null) {
            recentSearches = RecentSearches()
        }
        recentSearches.addRecentSearch(term)
        editor.putString(RECENT_SEARCHES, JsonUtils.toJson2(recentSearches))
        editor.apply()
    }

    override fun getFavouriteStoreId(): String {
        return sharedPreferences.getString(FAVOURITE_STORE_ID, "")!!
    }

    /**
     * Saves the time of the choice in epoch milliseconds alongside it; getLastUpdatedMillis reads
     * that time back and returns 0 if consent was never set.
     */
    override fun setUserAgreedToShareAnalytics(agree: Boolean) {
        editor.putBoolean(USER_AGREED_TO_SHARE_ANALYTICS, agree)
        editor.putLong(CONSENT_UPDATED_MILLIS, dateTimeProvider.timeMillis)
        editor.apply()
    }

    /**
     * Defaults to true, so a first entrance is assumed until setFendeMexFirstEntrance(false) is
     * called.
     */
    override fun isFendeMexFirstEntrance(): Boolean = sharedPreferences.getBoolean(SCAN_AND_GO_FIRST_ENTRANCE, true)

    /**
     * True only for a non-empty token whose registered flag is false, as stored by
     * storeUnregisteredTokens; with no token, neither this nor isLoggedIn holds.
     */
    override val isGuestSession: Boolean
        get() = hasAuthToken() && !isRegistered()

    /**
     * Any empty origin basket id counts as merged, including one that was never set.
     */
    override fun isBasketMerged(): Boolean = getOriginBasketId().isEmpty()

    /**
     * Resets the tokens as clearAuthTokens does, and also removes the username, the deep-link id
     * and its expiry, the activation flag and the club card flag, all in one apply. Basket ids,
     * postcode and other preferences are kept.
     */
    override fun clearUser() {
        editor.putString(AUTH_TOKEN, "")
        editor.putString(REFRESH_TOKEN, "")
        editor.putBoolean(IS_REGISTERED, false)
        editor.putLong(TOKEN_EXPIRATION_TIMESTAMP_SECONDS, 0)
        editor.remove(ACCOUNT_USERNAME)
        editor.remove(DEEPLINK_CUSTOMER_ID)
        editor.remove(DEEPLINK_CUSTOMER_ID_EXPIRATION)
        editor.remove(IS_LOGGED_IN_AFTER_ACCOUNT_ACTIVATION)
        editor.remove(CLUB_CARD_LINKED)
        editor.apply()
    }

    /**
     * Resets the tokens and removes the scan token and queue access time; unlike clearUser, it
     * keeps the username and the deep-link data.
     */
    override fun clearSession() {
        editor.putString(AUTH_TOKEN, "")
        editor.putString(REFRESH_TOKEN, "")
        editor.putBoolean(IS_REGISTERED, false)
        editor.putLong(TOKEN_EXPIRATION_TIMESTAMP_SECONDS, 0)
        editor.remove(SCAN_AND_GO_AUTH_TOKEN)
        editor.remove(USER_QUEUE_ACCESS_TIME)
        editor.apply()
    }

    /**
     * After this, getRecentSearches returns an empty list and getAnalyticsScreenTimestamp falls
     * back to the current time.
     */
    override fun clearCache() {
        editor.remove(RECENT_SEARCHES)
        editor.remove(ANALYTICS_SCREEN_TIMESTAMP)
        editor.apply()
    }

    /**
     * Empties both origin ids, which makes isBasketMerged true, and removes the merge resolution
     * so it reads back as -1.
     */
    override fun clearBasket() {
        editor.putString(ORIGIN_BASKET_ID, "")
        editor.putString(ORIGIN_PROFILE_ID, "")
        editor.remove(MERGE_BASKETS_RESOLUTION)
        editor.apply()
    }

    /**
     * After this, getPingFed returns an empty string and
     * hasDisplayedBasketFulfilmentPostcodeDialog returns false.
     */
    override fun clearCheckoutSession() {
        editor.remove(PING_FED)
        editor.remove(HAS_DISPLAYED_BASKET_FULFILMENT_POSTCODE_DIALOG)
        editor.remove(FULFILMENT_ENABLED)
        editor.apply()
    }

    override fun clearGuestData() {
        // A registered session is left alone; only guest tokens go.
        if (isGuestSession) {
            clearAuthTokens()
        }
        // The basket is cleared whether or not the session was a guest one.
        clearBasket()
    }

    /**
     * commit() writes the editor's pending edits synchronously, unlike the apply() used everywhere
     * else; its boolean success result is discarded.
     */
    override fun commitChanges() {
        editor.commit()
    }

    /**
     * true only sets the registered flag and leaves the tokens untouched, so isLoggedIn still
     * needs a stored auth token; false clears all token state, not just the flag.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        if (loggedIn) {
            editor.putBoolean(IS_REGISTERED, true)
            editor.apply()
        } else {
            clearAuthTokens()
        }
    }

    override fun setFulfilmentEnabled(enabled: Boolean) {
        editor.putBoolean(FULFILMENT_ENABLED, enabled)
        editor.apply()
    }

    override fun isLocalPricingDismissed(): Boolean = sharedPreferences.getBoolean(LOCAL_PRICING_DISMISSED, false)

    override fun isClubCardLinked(): Boolean = sharedPreferences.getBoolean(CLUB_CARD_LINKED, false)

    override fun setClubCardLinked(linked: Boolean) {
        editor.putBoolean(CLUB_CARD_LINKED, linked)
        editor.apply()
    }

    /**
     * Defaults to true when the key is absent.
     */
    override fun isPromoEligible(): Boolean = sharedPreferences.getBoolean(PROMO_ELIGIBLE, true)

    override fun getLastUpdatedMillis(): Long = sharedPreferences.getLong(CONSENT_UPDATED_MILLIS, 0)

    /**
     * These strings are the stored preference keys; renaming one means values saved under the old
     * name are no longer read.
     */
    private companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val NEXT_PAGE_ENABLED = "NEXT_PAGE_ENABLED"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val IS_REGISTERED = "IS_REGISTERED"
        const val TOKEN_EXPIRATION_TIMESTAMP_SECONDS = "TOKEN_EXPIRATION_TIMESTAMP_SECONDS"
        const val USER_QUEUE_ACCESS_TIME = "USER_QUEUE_ACCESS_TIME"
        const val ACCOUNT_USERNAME = "ACCOUNT_USERNAME"
        const val RESET_PASSWORD_EMAIL = "RESET_PASSWORD_EMAIL"
        const val HAS_DISPLAYED_BASKET_FULFILMENT_POSTCODE_DIALOG = "HAS_DISPLAYED_BASKET_FULFILMENT_POSTCODE_DIALOG"
        const val USER_AGREED_TO_SHARE_ANALYTICS = "USER_AGREED_TO_SHARE_ANALYTICS"
        const val PING_FED = "PING_FED"
        const val POSTCODE = "POSTCODE"
        const val ON_BOARDING_FLOW_SHOWN = "ON_BOARDING_FLOW_SHOWN"
        const val ORIGIN_BASKET_ID = "ORIGIN_BASKET_ID"
        const val ANALYTICS_SCREEN_TIMESTAMP = "ANALYTICS_SCREEN_TIMESTAMP"
        const val ORIGIN_PROFILE_ID = "ORIGIN_PROFILE_ID"
        const val FAVOURITE_STORE_NAME = "FAVOURITE_STORE_NAME"
        const val FLOW_ID = "FLOW_ID"
        const val MERGE_BASKETS_RESOLUTION = "MERGE_BASKETS_RESOLUTION"
        const val DEEPLINK_CUSTOMER_ID = "DEEPLINK_CUSTOMER_ID"
        const val DEEPLINK_CUSTOMER_ID_EXPIRATION = "DEEPLINK_CUSTOMER_ID_EXPIRATION"
        const val IS_LOGGED_IN_AFTER_ACCOUNT_ACTIVATION = "IS_LOGGED_IN_AFTER_ACCOUNT_ACTIVATION"
        const val SCAN_AND_GO_AUTH_TOKEN = "SCAN_AND_GO_AUTH_TOKEN"
        const val SCAN_AND_GO_FIRST_ENTRANCE = "SCAN_AND_GO_FIRST_ENTRANCE"
        const val FAVOURITE_STORE_ID = "FAVOURITE_STORE_ID"
        const val APP_INSTALLATION_UNIQUE_ID = "APP_INSTALLATION_UNIQUE_ID"
        const val RECENT_SEARCHES = "RECENT_SEARCHES"
        const val CONSENT_UPDATED_MILLIS = "CONSENT_UPDATED_MILLIS"
        const val FULFILMENT_ENABLED = "FULFILMENT_ENABLED"
        const val LOCAL_PRICING_DISMISSED = "LOCAL_PRICING_DISMISSED"
        const val CLUB_CARD_LINKED = "CLUB_CARD_LINKED"
        const val PROMO_ELIGIBLE = "PROMO_ELIGIBLE"
    }
}
