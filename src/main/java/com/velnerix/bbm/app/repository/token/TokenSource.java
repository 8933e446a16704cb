package com.velnerix.bbm.app.repository.token;

import kotlin.coroutines.Continuation;

import rx.Observable;

public interface TokenSource {

    Observable<String> deleteToken();

    /**
     * The only suspending method here; the others return Observable directly.
     */
    Object refreshToken(Continuation continuation);

    Observable observeToken();

    Observable getRefreshToken();

    Observable<String> getToken();
}
