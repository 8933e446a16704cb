/*
 * Static setters that each write one field of a MaintenanceActivity: an IntentFactory, a
 * ReceiverFactory and a MaintenanceView presenter.
 */
package com.velnerix.bbm.onboarding.ui.maintenance;

import app.broadcast.ReceiverFactory;
import app.navigation2.IntentFactory;
import dagger.MembersInjector;

public abstract class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  /**
   * Go by the field each method writes: injectSettings sets intentFactory, injectRouter sets
   * maintenanceReceiverFactory and injectView sets presenter.
   */
  public static void injectSettings(MaintenanceActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectRouter(MaintenanceActivity instance, ReceiverFactory maintenanceReceiverFactory) {
    instance.maintenanceReceiverFactory = maintenanceReceiverFactory;
  }

  public static void injectView(MaintenanceActivity instance, MaintenanceView presenter) {
    instance.presenter = presenter;
  }
}
