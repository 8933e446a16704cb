/*
 * On each refresh, checks whether the stored auth token's JWT payload carries a userType claim and
 * compares that with what the config expects. On a mismatch, it clears tokens, user and session,
 * then signals a forced logout through the notifier. An empty token skips the check.
 */
package com.velnerix.bbm.app.base

import android.util.Base64
import com.velnerix.bbm.app.view.ChangeNotifier
import com.velnerix.bbm.extension.isNotNull
import config.ConfigPersistentRepository
import org.json.JSONObject
import app.storage.PreferencesManager

/**
 * Ensures current token and config remain in sync, forces user to logout if not appropriate.
 */
internal class SessionValidator(
    private val config: ConfigPersistentRepository,
    private val preferencesManager: PreferencesManager,
    private val forcedLogoutNotifier: ChangeNotifier
) : Refreshable {

    private fun parseJwtPayload(token: String): JSONObject {
        // The second dot-separated part is taken as the payload and decoded as URL-safe Base64; a
        // token with no dot makes split[1] throw.
        val split = token.split('.')
        val tokenBody = Base64.decode(split[1], Base64.URL_SAFE)
        return JSONObject(String(tokenBody))
    }

    private fun hasUserType(token: String): Boolean {
        // The claim counts as present when opt finds the key.
        return parseJwtPayload(token).opt("userType").isNotNull()
    }

    override fun refresh() {
        // True whenever any token is stored; the userType claim itself is read by hasUserType.
        val isUserTypePresentInToken = preferencesManager.getAuthToken().length > 0
        if (isUserTypePresentInToken && config.isUserTypeExpected() != hasUserType(preferencesManager.getAuthToken())) {
            preferencesManager.clearAuthTokens()
            preferencesManager.clearUser()
            preferencesManager.clearSession()
            forcedLogoutNotifier.dispatchChange(true)
        }
    }
}
