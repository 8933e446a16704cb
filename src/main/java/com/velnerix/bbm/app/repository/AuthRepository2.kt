/*
 * Obtains AuthResult values from a token endpoint by password or by refresh token, attaching the
 * fixed client credentials and the matching grant type to each request. Both paths use the same
 * mapper, so a response is converted the same way whichever grant was used. The optional tenant
 * prefix affects only the password path.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.mapper.AuthResultMapper
import com.velnerix.bbm.app.net.api.AuthApi
import rx.Observable

class AuthRepository2
constructor(private val authenticationApi: AuthApi,
            private val authMapper: AuthResultMapper,
            private val tenantPrefix: String?)
    : AuthRepository {
  override fun authenticateByToken(refreshToken: String): Observable<AuthResult> {
    return authenticationApi.refreshToken(refreshToken, CLIENT_ID, CLIENT_SECRET, GRANT_TYPE_REFRESH_TOKEN)
        .map { authMapper.toAuthResult(it) }
  }

  override fun authenticate(username: String, password: String, request: String?): Observable<AuthResult> {
    // apply the tenant prefix if available else continue as normal
    val emailAddress: String = if (tenantPrefix.isNullOrEmpty()) {
      username
    } else {
      // For example, prefix "t1" and username "ann" give "t1/ann"; a null or empty prefix leaves
      // the username unchanged.
      tenantPrefix + "/" + username
    }

    return authenticationApi.requestToken(
        emailAddress,
        password,
        CLIENT_ID,
        CLIENT_SECRET,
        GRANT_TYPE_PASSWORD)
        .map { authMapper.toAuthResult(it) }
  }

  companion object {
    private const val CLIENT_ID = "YOUR_CLIENT_ID"
    private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    private const val GRANT_TYPE_PASSWORD = "password"
  }
}
