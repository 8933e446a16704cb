/*
 * Builds a new ProfileUpdater on each get(), drawing the customer source, session store and two
 * schedulers from their providers at that moment.
 */
package com.velnerix.bbm.app.domain.profile;

import com.velnerix.bbm.app.repository.CustomerLocalSource;
import com.velnerix.bbm.app.l.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProfileUpdaterFactory implements Factory<ProfileUpdater> {
  private final Provider<CustomerLocalSource> userService;

  private final Provider<SessionStore> session;

  /**
   * The two Scheduler providers share a type and are told apart only by position.
   * subscribeScheduler must come before observeScheduler in both the constructor and create;
   * otherwise the updater's work thread and result thread are swapped.
   */
  private final Provider<Scheduler> subscribeScheduler;

  private final Provider<Scheduler> observeScheduler;

  public ProfileUpdaterFactory(Provider<CustomerLocalSource> userService, Provider<SessionStore> session, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler) {
    this.userService = userService;
    this.session = session;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  @Override
  public ProfileUpdater get() {
    return new ProfileUpdater(userService.get(), session.get(), subscribeScheduler.get(), observeScheduler.get());
  }

  public static ProfileUpdaterFactory create(Provider<CustomerLocalSource> userService, Provider<SessionStore> session, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler) {
    return new ProfileUpdaterFactory(userService, session, subscribeScheduler, observeScheduler);
  }
}
