package app.storage

import com.velnerix.bbm.app.net.model.recent.RecentSearch

/**
 * The app's persisted user state: tokens, store and postcode choices, onboarding and analytics
 * flags. [UserPreferencesStore] keeps it in SharedPreferences.
 */
interface PreferencesManager {

    val accountUsername: String

    val appInstallationUniqueId: String

    fun isLoggedIn(): Boolean

    fun isRegistered(): Boolean

    fun hasAuthToken(): Boolean

    fun getAuthToken(): String

    fun getRefreshToken(): String

    fun getTokenExpirationTimestampSeconds(): Long

    fun storeRegisteredTokens(authToken: String?, refreshToken: String?, expiresInSeconds: Long)

    fun storeUnregisteredTokens(authToken: String?, refreshToken: String?, expiresInSeconds: Long)

    fun clearAuthTokens()

    fun setAccountUsername(name: String)

    fun clearAccountUsername()

    fun getUserQueueAccessTime(): Long

    fun setUserQueueAccessTime(timestamp: Long)

    fun getAnalyticsScreenTimestamp(): Long

    fun setAnalyticsScreenTimestamp()

    fun getResetPasswordEmail(): String

    fun setResetPasswordEmail(email: String)

    fun hasDisplayedBasketFulfilmentPostcodeDialog(): Boolean

    fun setDisplayedBasketFulfilmentPostcodeDialog(displayed: Boolean)

    fun isUserAgreedToShareAnalytics(): Boolean

    fun setUserAgreedToShareAnalytics(agree: Boolean)

    fun getPingFed(): String

    fun setPingFed(pf: String)

    fun getPostcode(): String

    fun setPostcode(postcode: String)

    fun hasPostcode(): Boolean

    fun clearPostcode()

    fun isOnBoardingFlowShown(): Boolean

    fun setOnBoardingFlowShown()

    /** Whether the onboarding consent step moves on to its injected next step (default true). */
    fun isNextPageEnabled(): Boolean

    fun getOriginBasketId(): String

    fun setOriginBasketId(id: String?)

    fun clearOriginBasketId()

    fun getOriginProfileId(): String

    fun setOriginProfileId(id: String?)

    fun clearOriginProfileId()

    fun getFavouriteStoreId(): String

    fun getFavouriteStoreName(): String

    fun hasFavouriteStoreId(): Boolean

    /**
     * Prices are local (those of the favourite store) once a favourite store is chosen, and
     * national before.
     */
    fun isLocalPricingEnabled(): Boolean

    fun setFavouriteStore(storeId: String, storeName: String)

    fun getFlowId(): String

    fun setFlowId(flowId: String)

    fun getMergeBasketsResolution(): Int

    fun setMergeBasketsResolution(resolution: Int)

    fun getDeeplinkCustomerId(): String?

    fun setDeeplinkCustomerId(id: String)

    fun setLoggedInAfterAccountActivation(isLoggedIn: Boolean)

    fun getFendeMexAuthToken(): String

    fun setFendeMexAuthToken(token: String)

    fun isFendeMexFirstEntrance(): Boolean

    fun setFendeMexFirstEntrance(firstEntrance: Boolean)

    fun getRecentSearches(): MutableList<RecentSearch>

    fun addRecentSearch(term: String)

    /** A session on an unregistered (guest or anonymous) token: a token is stored but not a registered one. */
    val isGuestSession: Boolean

    /** The guest basket counts as merged once no origin basket id is left to merge. */
    fun isBasketMerged(): Boolean

    /** Logs the user out: tokens and the account's own values. */
    fun clearUser()

    /** Drops the session tokens (app and scan-and-go) and the queue access time. */
    fun clearSession()

    /** Drops cached values: recent searches and the analytics screen timestamp. */
    fun clearCache()

    /** Drops the origin (guest) basket, its profile and any merge resolution. */
    fun clearBasket()

    /** Drops what one checkout kept: the session-affinity value, the postcode-dialog and fulfilment flags. */
    fun clearCheckoutSession()

    /** For a guest: drops the unregistered tokens and the guest basket. */
    fun clearGuestData()

    /** Writes pending changes to disk now. */
    fun commitChanges()

    /** false drops the tokens, so the user reads as logged out; true marks the stored token registered. */
    fun setLoggedIn(loggedIn: Boolean)

    fun setFulfilmentEnabled(enabled: Boolean)

    fun isLocalPricingDismissed(): Boolean

    fun isClubCardLinked(): Boolean

    /** Whether the signed-in customer's data, as last loaded or saved, holds a club card. */
    fun setClubCardLinked(linked: Boolean)

    fun isPromoEligible(): Boolean

    /** When the analytics consent was last stored (epoch millis), 0 if never. */
    fun getLastUpdatedMillis(): Long
}
