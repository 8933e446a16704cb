/*
 * Dagger members injector that sets MaintenanceActivity's two package-private fields,
 * broadcastManager and presenter, from providers. The setters write the fields directly, which
 * works only because this class shares the activity's package.
 */
package bbm.browse.maintenance;

import com.velnerix.bbm.app.broadcast.MaintenanceReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private Provider<MaintenanceReceiver> broadcastManagerProvider;

  private Provider<MaintenanceContract.Presenter> presenterProvider;

  public MaintenanceActivity_MembersInjector(Provider<MaintenanceReceiver> broadcastManagerProvider,
      Provider<MaintenanceContract.Presenter> presenterProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MaintenanceActivity maintenanceActivity) {
    injectFields((MaintenanceActivity) maintenanceActivity);
  }

  public void injectFields(MaintenanceActivity maintenanceActivity) {
    // Each injection takes a fresh value from each provider; broadcastManager is set before
    // presenter.
    setBroadcastManager(maintenanceActivity, broadcastManagerProvider.get());
    setPresenter(maintenanceActivity, presenterProvider.get());
  }

  /**
   * Public and static, so other injectors can set the same field without an instance of this
   * class.
   */
  public static void setBroadcastManager(MaintenanceActivity instance, MaintenanceReceiver broadcastManager) {
    instance.broadcastManager = broadcastManager;
  }

  public static void setPresenter(MaintenanceActivity instance, MaintenanceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
