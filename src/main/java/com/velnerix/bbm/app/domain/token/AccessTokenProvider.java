/*
 * Contract for obtaining an access token string on demand.
 */
package com.velnerix.bbm.app.domain.token;

public interface AccessTokenProvider {

  String getAccessToken2();
}
