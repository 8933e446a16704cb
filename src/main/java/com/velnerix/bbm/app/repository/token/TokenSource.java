package com.velnerix.bbm.app.repository.token;

import kotlin.coroutines.Continuation;

import rx.e_2;

public interface TokenSource {

    e_2 deleteToken();

    /**
     * The only suspending method here; the others return e_2 directly.
     */
    Object refreshToken(Continuation continuation);

    e_2 observeToken();

    e_2 getRefreshToken();

    e_2 getToken();
}
