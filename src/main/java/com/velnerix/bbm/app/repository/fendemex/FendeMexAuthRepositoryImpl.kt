/*
 * Exposes an OAuth2 token request as the state stream of FendeMexStateSource.
 */
package com.velnerix.bbm.app.repository.fendemex

import com.velnerix.bbm.app.net.api.OAuth2Service
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import rx.Observable

class FendeMexAuthRepositoryImpl(private val fendeMexAuthApi: OAuth2Service) : FendeMexStateSource {
    override fun observeState(): Observable<OAuth2Response> {
        // Each call asks the service afresh with the client_credentials grant; no response is
        // cached here.
        return fendeMexAuthApi.requestOAuth2Token("YOUR_CLIENT_ID","YOUR_CLIENT_SECRET", "client_credentials")
    }
}
