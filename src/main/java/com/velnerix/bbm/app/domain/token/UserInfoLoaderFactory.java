/*
 * Creates a new UserInfoLoader on each get(), resolving two schedulers, the session store and the
 * token source from their providers at call time.
 */
package com.velnerix.bbm.app.domain.token;

import com.velnerix.bbm.app.repository.token.TokenSource;
import com.velnerix.bbm.app.l.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserInfoLoaderFactory implements Factory<UserInfoLoader> {
  private final Provider<Scheduler> observeScheduler;

  private final Provider<Scheduler> subscribeScheduler;

  private final Provider<SessionStore> session;

  private final Provider<TokenSource> userInfoRepository;

  /**
   * Unlike ProfileUpdaterFactory and TokenRefresherFactory, this constructor takes
   * observeScheduler before subscribeScheduler. The two share a type, so mixing up the order still
   * compiles, but loading then runs on the observe scheduler and results arrive on the subscribe
   * one.
   */
  public UserInfoLoaderFactory(Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<SessionStore> session, Provider<TokenSource> userInfoRepository) {
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
    this.session = session;
    this.userInfoRepository = userInfoRepository;
  }

  @Override
  public UserInfoLoader get() {
    return new UserInfoLoader(observeScheduler.get(), subscribeScheduler.get(), session.get(), userInfoRepository.get());
  }

  public static UserInfoLoaderFactory create(Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<SessionStore> session, Provider<TokenSource> userInfoRepository) {
    return new UserInfoLoaderFactory(observeScheduler, subscribeScheduler, session, userInfoRepository);
  }
}
