/*
 * Answers OkHttp authentication challenges by asking the injected use case for an access token and
 * resending the request with it as a bearer Authorization header, giving up once three earlier
 * responses are chained.
 */
package app.usecase.factory

import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class FendeMexAuthenticator(private val fendeMexAuthUseCase: RegisterDeviceUseCase) :
  Authenticator {
  companion object

  /**
   * Counts the earlier responses in the retry chain, so it is 0 on the first challenge.
   */
  private fun Response.countResponse(): Int {
    var count = 0
    var currentResponse: Response? = this
    while (null != currentResponse?.priorResponse) {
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
    // A non-401 challenge to a request that already carried Authorization gets no retry, and a
    // missing token also ends it.
    val token = if (response.request.header("Authorization") != null &&
      response.code != 401
    ) {
      null
    } else {
      fendeMexAuthUseCase.getAuthResponse()?.accessToken ?: return null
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
