package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import org.json.JSONException
import org.json.JSONObject

internal class UserIdProvider(private val preferencesStore: PreferencesStore) {

    private val logger = Logger("UserId")

    // Returned when no user id is stored.
    private val defaultUserId = ""

    /**
     * Returns the stored user id, or an empty string if none is stored or it cannot be parsed.
     */
    fun getUserId(): String {
        return try {
            val userIdMeta = preferencesStore.getString(PreferencesKey.USER_ID, defaultUserId)
            // The stored value is JSON and the id is its "uid" field; null or empty skips parsing,
            // and a missing uid also gives the empty default.
            val dataJson =
                if (userIdMeta.isNullOrEmpty()) null else JSONObject(userIdMeta)
            dataJson?.optString("uid", defaultUserId) ?: defaultUserId
        } catch (e: JSONException) {
            logger.e(e, "Cannot parse the user id.")
            defaultUserId
        }
    }
}
