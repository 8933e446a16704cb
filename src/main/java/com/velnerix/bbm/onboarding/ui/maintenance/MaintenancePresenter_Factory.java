/*
 * Builds a MaintenancePresenterImpl from a MaintenanceCallbacks view, taking the view from the
 * provider on each get() call.
 */
package com.velnerix.bbm.onboarding.ui.maintenance;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MaintenancePresenter_Factory implements Factory<MaintenancePresenterImpl> {
  private final Provider<MaintenanceCallbacks> viewProvider;

  public MaintenancePresenter_Factory(Provider<MaintenanceCallbacks> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MaintenancePresenter_Factory create(Provider<MaintenanceCallbacks> viewProvider) {
    return new MaintenancePresenter_Factory(viewProvider);
  }

  /**
   * Lets callers pass the view directly; get() goes through here too, so both paths construct the
   * presenter the same way and no field injection follows.
   */
  public static MaintenancePresenterImpl newInstance(MaintenanceCallbacks view) {
    return new MaintenancePresenterImpl(view);
  }

  @Override
  public MaintenancePresenterImpl get() {
    return newInstance(viewProvider.get());
  }
}
