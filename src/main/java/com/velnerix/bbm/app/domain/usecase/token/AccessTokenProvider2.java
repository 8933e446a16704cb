/*
 * Returns an access token synchronously; RefreshTokenUseCase returns null when the refresh fails.
 */
package com.velnerix.bbm.app.domain.usecase.token;

public interface AccessTokenProvider2 {
    String execute();
}
