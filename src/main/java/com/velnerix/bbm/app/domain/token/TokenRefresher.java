/*
 * Refreshes OAuth2 tokens synchronously for callers that need an access token. getAccessToken2
 * blocks on the refresh request built by requestTokens, which saves the new tokens in the session
 * as registered or unregistered. Any failure yields null, and HTTP 400, 401 or 403 also clear the
 * stored tokens.
 */
package com.velnerix.bbm.app.domain.token;

import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;
import com.velnerix.bbm.app.repository.AuthService;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.view.LogoutNotifier;

import timber.log.Timber;

import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class TokenRefresher implements AccessTokenProvider {

  private final SessionStore session;
  private final LogoutNotifier loginNavigator;
  private final Scheduler subscribeScheduler;
  private final Scheduler observeScheduler;
  private final AuthService authService;

  private Subscription subscription = Subscriptions.empty();

  TokenRefresher(AuthService authService,
      SessionStore sessionStore,
      LogoutNotifier loginNavigator,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    this.authService = authService;
    this.session = sessionStore;
    this.loginNavigator = loginNavigator;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  /**
   * Example: a 401 is logged, the tokens are cleared and null is returned. A 500 or a network
   * error is logged and null is returned with the stored tokens left in place.
   */
  @Override public String getAccessToken2() {
    try {
      return fetchAccessToken();
    } catch (Exception e) {
      if (e instanceof RetrofitException) {
        RetrofitException apiException = ((RetrofitException) e);
        if (apiException.getKind() == RetrofitException.ErrorKind.HTTP) {
          switch (apiException.getResponse().code()) {
            case 400:
            case 401:
            case 403:
              Timber.e(e, "Server error when refreshing token. Clearing logged in user.");
              logOut();
              break;
          }
        }
      }

      // Reached for every failure, including the 400, 401 and 403 cases, which are therefore
      // logged twice.
      Timber.e(e, "Could not refresh token.");
    }

    return null;
  }

  /**
   * The forced-logout notice goes out only for a logged-in session, but the tokens are cleared
   * either way.
   */
  private void logOut() {
    if (session.isLoggedIn()) {
      loginNavigator.notifyForcedLogout();
    }
    session.clearAuthTokens();
  }

  private Single<OAuth2Response> requestTokens() {
    String refreshToken = session.getRefreshToken();
    // An empty refresh token fails without a request. That error is not a RetrofitException, so it
    // never triggers a logout.
    if ("".equals(refreshToken)) return Single.error(new IllegalArgumentException("Invalid refresh token."));
    // Registration state is read before the request is sent, so the new tokens are stored under
    // the state the session had when the refresh started.
    boolean isAnonymous = !session.isRegistered();

    return authService.refreshToken(refreshToken).doOnSuccess(tokens -> {
      storeTokens(isAnonymous, tokens);
    });
  }

  private void storeTokens(boolean isAnonymous, OAuth2Response tokens) {
    if (isAnonymous) {
      session.storeUnregisteredTokens(tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiresIn());
    } else {
      session.storeRegisteredTokens(tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiresIn());
    }
  }

  /**
   * toBlocking().value() holds the calling thread until the request finishes. storeTokens runs in
   * doOnSuccess before the value is returned, so the session already holds the new tokens when the
   * caller gets the access token. Errors surface as exceptions that getAccessToken2 catches.
   */
  private String fetchAccessToken() throws Exception {
    OAuth2Response tokens = requestTokens()
      .toBlocking()
      .value();
    return tokens.getAccessToken();
  }
}
