/*
 * Reports the session's token state through a Callback once the token source emits. loadUserInfo
 * subscribes to that source on subscribeScheduler and delivers results on observeScheduler, and
 * execute() cancels the stored subscription.
 */
package com.velnerix.bbm.app.domain.token;

import com.velnerix.bbm.app.domain.core.UseCaseAction;
import com.velnerix.bbm.app.domain.model.TokenDetails;
import com.velnerix.bbm.app.repository.token.TokenSource;
import com.velnerix.bbm.app.l.SessionStore;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class UserInfoLoader implements UseCaseAction {

  private final Scheduler observeScheduler;
  private final Scheduler subscribeScheduler;
  private final SessionStore session;
  private final TokenSource userInfoRepository;

  private Subscription subscription = Subscriptions.empty();

  public UserInfoLoader(Scheduler observeScheduler, Scheduler subscribeScheduler, SessionStore sessionStore,
      TokenSource userInfoRepository) {
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
    this.session = sessionStore;
    this.userInfoRepository = userInfoRepository;
  }

  public void loadUserInfo(final Callback callback) {
    // Skips the call while the stored subscription is still active. It frees up once the stream
    // terminates or execute() unsubscribes it.
    if (!subscription.isUnsubscribed()) return;

    String token = session.getAuthToken();
    // An empty auth token reports not-logged-in without querying the token source.
    if (token.isEmpty()) {
      callback.onNotLoggedIn();
      return;
    }

    subscription = ((Observable<TokenDetails>) userInfoRepository.observeToken())
      .subscribeOn(subscribeScheduler)
      .observeOn(observeScheduler)
      .subscribe(tokenDetails -> UserInfoLoader.this.onUserInfoLoaded(callback, tokenDetails), e -> onUserInfoError(callback, e));
  }

  /**
   * The emitted details are not read. The callback gets the token and expiry seconds from the
   * session as they stand at delivery time.
   */
  private void onUserInfoLoaded(Callback callback, TokenDetails tokenDetails) {
    callback.onUserLoaded(session.getAuthToken(), session.getTokenExpirationTimestampSeconds());
  }

  /**
   * The error itself is dropped; the callback only learns that loading failed.
   */
  private static void onUserInfoError(Callback callback, Throwable e) {
    callback.onLoadError();
  }

  public interface Callback {
    void onUserLoaded(String authToken, long tokenExpiryTimestamp);

    void onNotLoggedIn();

    void onLoadError();
  }

  @Override
  public void execute() {
    subscription.unsubscribe();
  }
}
