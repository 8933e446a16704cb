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
}
