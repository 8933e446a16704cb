/*
 * Re-authorizes challenged requests. It resends with the stored token when a refresh happened
 * after the request was sent, and signs in anonymously when the body reports an insufficient
 * security level. Otherwise it refreshes the token. lastRefresh is shared across calls, and the
 * synchronized authenticate lets a request sent before the latest refresh skip a second refresh.
 */
package app.usecase.factory

import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenUseCase
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.storage.PreferencesManager

class TokenAuthenticator(
  private val preferencesManager: PreferencesManager,
  private val refreshTokenUseCase: RefreshTokenUseCase,
  private val loginOnlyUseCase: AuthUseCase
) :
  Authenticator {

  /**
   * Wall-clock time of the last refresh through the use case, 0 until the first one.
   */
  private var lastRefresh : Long = 0

  private companion object

  private fun Response.countResponse(): Int {
    var count = 0
    var currentResponse = priorResponse
    while (currentResponse != null) {
      count++
      currentResponse = currentResponse.priorResponse
    }
    return count
  }

  @Synchronized
  override fun authenticate(route: Route?, response: Response): Request? {
    if (response.countResponse() >= 3) {
      // We've failed 3 times, giving up
      return null
    }
    val newRequestBuilder = response.request.newBuilder()

    // Example: after a refresh at t=1000, a request sent at t=900 reuses the stored token, but one
    // sent at t=1100 refreshes again.
    val token = if (lastRefresh > response.sentRequestAtMillis) {
      (preferencesManager.getAuthToken())
    } else {
      when {
        response.body != null -> {
          // string() consumes the body, so it is read only once here.
          if (response.body?.string()?.contains("TOKEN_HAS_INSUFFICIENT_SECURITY_LEVEL") == true) {
            loginOnlyUseCase.authenticateSync("ANON", "ANON")?.accessToken
          } else {
            refreshTokenUseCase.execute().also {
              lastRefresh = System.currentTimeMillis()
            }
          }
        }
        else -> {
          refreshTokenUseCase.execute().also {
            lastRefresh = System.currentTimeMillis()
          }
        }
      }
    }

    return if (token != null) {
      newRequestBuilder
        .header("Authorization", "Bearer $token")
        .build()
    } else {
      return null
    }
  }
}
