package com.brabelia.mobilesdk

/**
 * This interface is used by [BrabeliaSDK]
 * to get access tokens of mobile accounts
 */
interface AccessTokenProvider {

    /**
     * Provide mobile account access token
     *
     * @param serverId Identifier of [Server]
     * @return Access token value, or null
     */
    fun getAccessToken(serverId: String): String?
}
