package com.velnerix.bbm.app.repository.fendemex

import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import rx.Observable

interface FendeMexStateSource {
    /**
     * A single state read with no arguments, returned as an Observable.
     */
    fun observeState(): Observable<OAuth2Response>
}
