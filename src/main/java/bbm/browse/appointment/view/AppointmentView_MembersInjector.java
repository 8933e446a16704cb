/*
 * Static helpers that write dependencies into an AppointmentBookingFragment. The AccountSettings
 * goes into appConfig, the RefreshCallback into presenter and the MainToolbarSet into
 * toolbarSetter. Each helper touches a single field, so their order does not matter.
 */
package bbm.browse.appointment.view;

import bbm.browse.view.MainToolbarSet;

import callbacks.RefreshCallback;

import dagger.MembersInjector;

import app.config2.AccountSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class AppointmentView_MembersInjector implements MembersInjector<AppointmentBookingFragment> {
  public static void injectSessionStore(AppointmentBookingFragment instance,
      AccountSettings sessionStore) {
    instance.appConfig = sessionStore;
  }

  public static void injectTracker(AppointmentBookingFragment instance,
      RefreshCallback tracker) {
    instance.presenter = tracker;
  }

  public static void injectPresenter(AppointmentBookingFragment instance,
      MainToolbarSet presenter) {
    instance.toolbarSetter = presenter;
  }
}
