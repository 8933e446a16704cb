/*
 * Keeps an access token with an expiry computed ahead of time, and builds the authorization header
 * from it. The response constructor stores the expiry as a formatted string, and getExpireDate
 * parses that string back in UTC.
 */
package com.brabelia.mobilesdk.sync.domain.infos

import com.brabelia.mobilesdk.core.framework.extmodules.wrapDate
import com.brabelia.mobilesdk.sync.responsemodels.AuthTokenResponse
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Example: an expiresIn of 3600 seconds gives 3600/60 - 15 = 45 minutes from now. An expiresIn of
 * 600 gives -5, so the expiry is already in the past.
 */
internal class AuthTokenInfo(
    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("expireAtString")
    private val expireAtString: String,

    @SerializedName("tokenType")
    private val tokenType: String
) {
    // expiresIn is converted to minutes and the expiry is set 15 minutes earlier
    constructor(model: AuthTokenResponse) : this(
        model.accessToken,
        wrapDate(wrapDate(Date()).plusMinutes(model.expiresIn / 60 - 15)).format(),
        model.tokenType
    )

    /**
     * Throws ParseException when the stored string does not fit this pattern.
     */
    fun getExpireDate(): Date {
        val tz = TimeZone.getTimeZone("UTC")
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        df.timeZone = tz
        return df.parse(expireAtString)
    }

    /**
     * With tokenType Bearer and token abc, this returns "Bearer abc".
     */
    fun getAuthorizationHeader(): String {
        return "$tokenType $accessToken"
    }
}
