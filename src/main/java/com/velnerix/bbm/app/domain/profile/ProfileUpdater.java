/*
 * Keeps the locally stored customer in step with the session. updateProfile clears it for an
 * unregistered session and leaves an existing one alone; otherwise it subscribes to the customer
 * stream and saves each emitted value.
 */
package com.velnerix.bbm.app.domain.profile;

import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.repository.CustomerLocalSource;
import com.velnerix.bbm.app.l.SessionStore;

import timber.log.Timber;

import rx.Scheduler;

public class ProfileUpdater {

  private final CustomerLocalSource userService;

  private final SessionStore session;

  private final Scheduler subscribeScheduler;

  private final Scheduler observeScheduler;

  public ProfileUpdater(CustomerLocalSource userService, SessionStore session, Scheduler subscribeScheduler, Scheduler observeScheduler) {
    this.userService = userService;
    this.session = session;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  public void updateProfile() {
    if (!session.isRegistered()) {
      // Stores null so that no customer stays saved while the session is unregistered.
      userService.saveCustomer(null);
      return;
    }
    // A customer that is already cached means no load is started.
    if (userService.getCustomer() != null) return;

    // Work runs on subscribeScheduler and results arrive on observeScheduler. Errors are only
    // logged, which leaves the stored customer unchanged.
    userService.observeCustomer()
      .subscribeOn(subscribeScheduler)
      .observeOn(observeScheduler)
      .subscribe(userData -> this.onProfileUpdated(userData), e -> onProfileUpdateError(e));
  }

  private void onProfileUpdated(CustomerData user) {
    userService.saveCustomer(user);
    Timber.d("Updated user data.");
  }

  private static void onProfileUpdateError(Throwable e) {
    Timber.e("Failed to update user data");
  }
}
