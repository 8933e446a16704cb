/*
 * Creates a new TokenRefresher on each get(), resolving the auth service, session store, logout
 * notifier and two schedulers from their providers at call time.
 */
package com.velnerix.bbm.app.domain.token;

import com.velnerix.bbm.app.repository.AuthService;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.view.LogoutNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TokenRefresherFactory implements Factory<TokenRefresher> {
  private final Provider<AuthService> authService;

  private final Provider<SessionStore> session;

  private final Provider<LogoutNotifier> loginNavigator;

  private final Provider<Scheduler> subscribeScheduler;

  private final Provider<Scheduler> observeScheduler;

  /**
   * The two Scheduler providers are told apart only by position, with subscribe before observe.
   * Passing them in the other order still compiles but swaps them.
   */
  public TokenRefresherFactory(Provider<AuthService> authService, Provider<SessionStore> session, Provider<LogoutNotifier> loginNavigator, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler) {
    this.authService = authService;
    this.session = session;
    this.loginNavigator = loginNavigator;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  @Override
  public TokenRefresher get() {
    // TokenRefresher's constructor is package-private, so this factory has to stay in the same
    // package to call it.
    return new TokenRefresher(authService.get(), session.get(), loginNavigator.get(), subscribeScheduler.get(), observeScheduler.get());
  }

  public static TokenRefresherFactory create(Provider<AuthService> authService, Provider<SessionStore> session, Provider<LogoutNotifier> loginNavigator, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler) {
    return new TokenRefresherFactory(authService, session, loginNavigator, subscribeScheduler, observeScheduler);
  }
}
